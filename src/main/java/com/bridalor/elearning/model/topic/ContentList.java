/*
 * Describes one content item inside a topic as Gson maps it from JSON: ids, type, text, title
 * variants, completion and new-label flags, and rating data. Many fields are declared as Object,
 * so Gson fills them in its generic forms: a JSON object becomes a map, an array becomes a list
 * and a number becomes a Double, while JSON null or a missing key leaves null. Callers must check
 * and cast those values before use. The class implements Serializable, so an item, and a Topics
 * holding a list of them, can go through Java serialization.
 */
package com.bridalor.elearning.model.topic;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Declares no serialVersionUID, so the JVM computes one from the class shape. Adding or removing a
 * field changes it, and copies serialized before the change then fail to read back.
 */
public class ContentList implements Serializable {

    @SerializedName("attachmentList")
    private Object AttachmentList;

    @SerializedName("avgRating")
    private Object AvgRating;

    /**
     * Boxed Boolean, so it is null when the key is missing. Using it directly in an if throws
     * NullPointerException; compare with Boolean.TRUE.equals instead.
     */
    @SerializedName("completed")
    private Boolean Completed;

    @SerializedName("contentId")
    private Long ContentId;

    @SerializedName("contentText")
    private String ContentText;

    @SerializedName("contentType")
    private String ContentType;

    @SerializedName("contentUrl")
    private Object ContentUrl;

    @SerializedName("courseId")
    private Long CourseId;

    @SerializedName("displayNewLabel")
    private Boolean DisplayNewLabel;

    @SerializedName("langCode")
    private String LangCode;

    @SerializedName("newLabelDate")
    private Object NewLabelDate;

    @SerializedName("qnaList")
    private Object QnaList;

    @SerializedName("relatedImageList")
    private Object RelatedImageList;

    @SerializedName("releaseDate")
    private Object ReleaseDate;

    @SerializedName("tagList")
    private Object TagList;

    /**
     * This is the only field with a collection type. Each element still takes Gson's generic form,
     * so a JSON object entry arrives as a map, not as a typed track object.
     */
    @SerializedName("textTrackDataList")
    private List<Object> TextTrackDataList;

    @SerializedName("title")
    private String Title;

    /**
     * Only Title and this En variant are String. The four other suffixed variants below are Object
     * and need a check before being shown as text.
     */
    @SerializedName("titleEn")
    private String TitleEn;

    @SerializedName("titleIn")
    private Object TitleIn;

    @SerializedName("titleMs")
    private Object TitleMs;

    @SerializedName("titleMy")
    private Object TitleMy;

    @SerializedName("titleZh")
    private Object TitleZh;

    /**
     * A count here arrives as a Double such as 12.0 rather than as a long, unlike Topics, where
     * the same key maps to a primitive long.
     */
    @SerializedName("totalRatingCount")
    private Object TotalRatingCount;

    @SerializedName("userRating")
    private Object UserRating;

    public Object getAttachmentList() {
        return AttachmentList;
    }

    public void setAttachmentList(Object attachmentList) {
        AttachmentList = attachmentList;
    }

    public Object getAvgRating() {
        return AvgRating;
    }

    public void setAvgRating(Object avgRating) {
        AvgRating = avgRating;
    }

    public Boolean getCompleted() {
        return Completed;
    }

    public void setCompleted(Boolean completed) {
        Completed = completed;
    }

    public Long getContentId() {
        return ContentId;
    }

    public void setContentId(Long contentId) {
        ContentId = contentId;
    }

    public String getContentText() {
        return ContentText;
    }

    public void setContentText(String contentText) {
        ContentText = contentText;
    }

    public String getContentType() {
        return ContentType;
    }

    public void setContentType(String contentType) {
        ContentType = contentType;
    }

    public Object getContentUrl() {
        return ContentUrl;
    }

    public void setContentUrl(Object contentUrl) {
        ContentUrl = contentUrl;
    }

    public Long getCourseId() {
        return CourseId;
    }

    public void setCourseId(Long courseId) {
        CourseId = courseId;
    }

    public Boolean getDisplayNewLabel() {
        return DisplayNewLabel;
    }

    public void setDisplayNewLabel(Boolean displayNewLabel) {
        DisplayNewLabel = displayNewLabel;
    }

    public String getLangCode() {
        return LangCode;
    }

    public void setLangCode(String langCode) {
        LangCode = langCode;
    }

    public Object getNewLabelDate() {
        return NewLabelDate;
    }

    public void setNewLabelDate(Object newLabelDate) {
        NewLabelDate = newLabelDate;
    }

    public Object getQnaList() {
        return QnaList;
    }

    public void setQnaList(Object qnaList) {
        QnaList = qnaList;
    }

    public Object getRelatedImageList() {
        return RelatedImageList;
    }

    public void setRelatedImageList(Object relatedImageList) {
        RelatedImageList = relatedImageList;
    }

    public Object getReleaseDate() {
        return ReleaseDate;
    }

    public void setReleaseDate(Object releaseDate) {
        ReleaseDate = releaseDate;
    }

    public Object getTagList() {
        return TagList;
    }

    public void setTagList(Object tagList) {
        TagList = tagList;
    }

    public List<Object> getTextTrackDataList() {
        return TextTrackDataList;
    }

    public void setTextTrackDataList(List<Object> textTrackDataList) {
        TextTrackDataList = textTrackDataList;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getTitleEn() {
        return TitleEn;
    }

    public void setTitleEn(String titleEn) {
        TitleEn = titleEn;
    }

    public Object getTitleIn() {
        return TitleIn;
    }

    public void setTitleIn(Object titleIn) {
        TitleIn = titleIn;
    }

    public Object getTitleMs() {
        return TitleMs;
    }

    public void setTitleMs(Object titleMs) {
        TitleMs = titleMs;
    }

    public Object getTitleMy() {
        return TitleMy;
    }

    public void setTitleMy(Object titleMy) {
        TitleMy = titleMy;
    }

    public Object getTitleZh() {
        return TitleZh;
    }

    public void setTitleZh(Object titleZh) {
        TitleZh = titleZh;
    }

    public Object getTotalRatingCount() {
        return TotalRatingCount;
    }

    public void setTotalRatingCount(Object totalRatingCount) {
        TotalRatingCount = totalRatingCount;
    }

    public Object getUserRating() {
        return UserRating;
    }

    public void setUserRating(Object userRating) {
        UserRating = userRating;
    }
}
