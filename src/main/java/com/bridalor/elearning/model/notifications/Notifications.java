/*
 * Holds one question-and-answer notification read from JSON by Gson. Every field carries @Expose,
 * so all of them are read and written even when Gson is set to skip fields without that mark. It
 * extends BaseObservable but marks no getter @Bindable, and no setter notifies, so bound views do
 * not refresh when a value changes. Every getter returns its stored value unchanged except
 * getAnsweredOn, which turns the stored timestamp into a short display date and falls back to the
 * raw text when that fails.
 */
package com.bridalor.elearning.model.notifications;

import android.databinding.BaseObservable;

import com.google.gson.annotations.Expose;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Notifications extends BaseObservable {

    @Expose
    private int contentDistributorQnAId;
    @Expose
    private float contentId;
    @Expose
    private String question;
    @Expose
    private String answer;
    @Expose
    private boolean published;
    @Expose
    private boolean reviewed;
    @Expose
    private boolean display;
    @Expose
    private String askedOn;
    @Expose
    private String askedBy;
    @Expose
    private String askedByFullName;
    @Expose
    private String answeredOn;
    @Expose
    private String answeredBy;
    /**
     * Held as a float, so a count in the JSON keeps any fraction instead of failing to parse.
     */
    @Expose
    private float likeCount;
    @Expose
    private boolean userNotified;
    @Expose
    private String userReadOn = null;
    @Expose
    private long courseId;
    @Expose
    private float categoryId;
    @Expose
    private String contentTitle;
    @Expose
    private String courseTitle;
    @Expose
    private String categoryTitle;

    public int getContentDistributorQnAId() {
        return contentDistributorQnAId;
    }


    public float getContentId() {
        return contentId;
    }


    public String getQuestion() {
        return question;
    }


    public String getAnswer() {
        return answer;
    }


    public boolean getPublished() {
        return published;
    }


    public boolean getReviewed() {
        return reviewed;
    }

    public boolean getDisplay() {
        return display;
    }


    public String getAskedOn() {
        return askedOn;
    }


    public String getAskedBy() {
        return askedBy;
    }


    public String getAskedByFullName() {
        return askedByFullName;
    }


    /**
     * Reformats a timestamp in the pattern yyyy-MM-dd'T'HH:mm:ss.SSSZ into day, short month name
     * and four-digit year. It uses the device's default locale and time zone, so an instant near
     * midnight in the source offset can show the next or the previous date.
     */
    public String getAnsweredOn() {
        // A missing answer time comes back as null without any attempt to parse it.
        if (answeredOn == null)
            return answeredOn;
        try {
            // Fresh formatters are built on every call, so no SimpleDateFormat state is shared
            // between calls or threads.
            Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").parse(answeredOn);
            // Only the calendar date survives, and hours, minutes and the zone offset are dropped
            // from the result.
            return new SimpleDateFormat("dd MMM yyyy").format(date);
        } catch (Exception exception) {
            // Returns the raw timestamp in place of a date, so a bad value shows as it came.
            return answeredOn;
        }
    }


    public String getAnsweredBy() {
        return answeredBy;
    }


    public float getLikeCount() {
        return likeCount;
    }


    public boolean getUserNotified() {
        return userNotified;
    }


    /**
     * Null until a setter or the JSON supplies a value, because the field starts as null.
     */
    public String getUserReadOn() {
        return userReadOn;
    }


    public long getCourseId() {
        return courseId;
    }


    public float getCategoryId() {
        return categoryId;
    }


    public String getContentTitle() {
        return contentTitle;
    }


    public String getCourseTitle() {
        return courseTitle;
    }


    public String getCategoryTitle() {
        return categoryTitle;
    }


    public void setContentDistributorQnAId(int contentDistributorQnAId) {
        this.contentDistributorQnAId = contentDistributorQnAId;
    }


    public void setContentId(float contentId) {
        this.contentId = contentId;
    }


    public void setQuestion(String question) {
        this.question = question;
    }


    public void setAnswer(String answer) {
        this.answer = answer;
    }


    public void setPublished(boolean published) {
        this.published = published;
    }


    public void setReviewed(boolean reviewed) {
        this.reviewed = reviewed;
    }


    public void setDisplay(boolean display) {
        this.display = display;
    }


    public void setAskedOn(String askedOn) {
        this.askedOn = askedOn;
    }


    public void setAskedBy(String askedBy) {
        this.askedBy = askedBy;
    }


    public void setAskedByFullName(String askedByFullName) {
        this.askedByFullName = askedByFullName;
    }


    public void setAnsweredOn(String answeredOn) {
        this.answeredOn = answeredOn;
    }


    public void setAnsweredBy(String answeredBy) {
        this.answeredBy = answeredBy;
    }


    public void setLikeCount(float likeCount) {
        this.likeCount = likeCount;
    }


    public void setUserNotified(boolean userNotified) {
        this.userNotified = userNotified;
    }


    public void setUserReadOn(String userReadOn) {
        this.userReadOn = userReadOn;
    }


    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }


    public void setCategoryId(float categoryId) {
        this.categoryId = categoryId;
    }


    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }


    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }


    public void setCategoryTitle(String categoryTitle) {
        this.categoryTitle = categoryTitle;
    }
}
