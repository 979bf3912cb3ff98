package com.bridalor.elearning.model.content_details;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * One question-and-answer entry of a content item. Timestamps stay as raw strings and are
 * formatted only on demand.
 */
public class QnaList implements Serializable {

    @SerializedName("answer")
    private String Answer;
    @SerializedName("answeredOn")
    private String AnsweredOn;
    @SerializedName("askedByFullName")
    private String AskedByFullName;
    @SerializedName("askedOn")
    private String AskedOn;
    /**
     * Gson leaves wrapper fields null when a key is missing. Unboxing this into OnQuestionLiked's
     * long parameter would then throw a NullPointerException.
     */
    @SerializedName("contentDistributorQnAId")
    private Long ContentDistributorQnAId;
    @SerializedName("contentId")
    private Long ContentId;
    /**
     * May be null if the key is absent, so check before doing arithmetic on it.
     */
    @SerializedName("likeCount")
    private Long LikeCount;
    @SerializedName("question")
    private String Question;

    public String getAnswer() {
        return Answer;
    }

    public void setAnswer(String answer) {
        Answer = answer;
    }

    public String getAnsweredOn() {
        return AnsweredOn;
    }

    public void setAnsweredOn(String answeredOn) {
        AnsweredOn = answeredOn;
    }

    public String getAskedByFullName() {
        return AskedByFullName;
    }

    public void setAskedByFullName(String askedByFullName) {
        AskedByFullName = askedByFullName;
    }

    public String getAskedOn() {
        return AskedOn;
    }

    /**
     * Parses the argument it is given, not the AskedOn field, so callers must pass the timestamp
     * themselves. A null input returns null.
     */
    public String getAskedDate(String askedOn) {
        if (askedOn == null) return askedOn;
        try {
            // SimpleDateFormat is not thread-safe, so both formatters are built per call rather
            // than shared. The input needs milliseconds and a numeric offset such as +0800,
            // because pattern letter Z does not accept a literal "Z" suffix. The output is day,
            // short month name and four-digit year, with the month name taken from the default
            // locale. A timestamp that does not parse is returned as it is.
            Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").parse(askedOn);
            return new SimpleDateFormat("dd MMM yyyy").format(date);
        } catch (Exception e) {
            return askedOn;
        }
    }

    public void setAskedOn(String askedOn) {
        AskedOn = askedOn;
    }

    public Long getContentDistributorQnAId() {
        return ContentDistributorQnAId;
    }

    public void setContentDistributorQnAId(Long contentDistributorQnAId) {
        ContentDistributorQnAId = contentDistributorQnAId;
    }

    public Long getContentId() {
        return ContentId;
    }

    public void setContentId(Long contentId) {
        ContentId = contentId;
    }

    public Long getLikeCount() {
        return LikeCount;
    }

    public void setLikeCount(Long likeCount) {
        LikeCount = likeCount;
    }

    public String getQuestion() {
        return Question;
    }

    public void setQuestion(String question) {
        Question = question;
    }
}
