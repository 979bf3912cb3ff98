/*
 * Gson-mapped detail record for one content item. It holds the item's text, URL, type, ratings,
 * completion state, language and per-language titles, plus nested lists of attachments, Q&A
 * entries, related images, tags and text tracks. Every nested class is Serializable as well, so
 * the whole object graph can be written with Java serialization. Primitive fields stay 0 when
 * their JSON key is missing, while boxed and reference fields stay null.
 */
package com.bridalor.elearning.model.content_details;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ContentDetails implements Serializable {

    /**
     * Each list field has the same name as its element class; where a simple name could mean
     * either, Java reads it as the field in expressions and as the class in type positions.
     */
    @SerializedName("attachmentList")
    private ArrayList<AttachmentList> AttachmentList;
    /**
     * A float that defaults to 0.0, so a missing key reads the same as a real average of zero.
     */
    @SerializedName("avgRating")
    private float AvgRating;
    /**
     * Boxed, so it is null when the key is absent; using it directly in a condition would throw a
     * NullPointerException on unboxing.
     */
    @SerializedName("completed")
    private Boolean Completed;
    @SerializedName("contentId")
    private long ContentId;
    @SerializedName("contentText")
    private String ContentText;
    @SerializedName("contentType")
    private String ContentType;
    @SerializedName("contentUrl")
    private String ContentUrl;
    @SerializedName("courseId")
    private long CourseId;
    @SerializedName("displayNewLabel")
    private Boolean DisplayNewLabel;
    @SerializedName("langCode")
    private String LangCode;
    /**
     * Kept as the raw JSON string; nothing in this class parses it or compares it with a date.
     */
    @SerializedName("newLabelDate")
    private String NewLabelDate;
    /**
     * Can still be null after parsing when the key is missing or null; getQnaList covers that
     * case.
     */
    @SerializedName("qnaList")
    private ArrayList<QnaList> QnaList;
    @SerializedName("relatedImageList")
    private ArrayList<RelatedImageList> RelatedImageList;
    @SerializedName("releaseDate")
    private String ReleaseDate;
    @SerializedName("tagList")
    private ArrayList<TagList> TagList;
    @SerializedName("textTrackDataList")
    private ArrayList<TextTrackDataList> TextTrackDataList;
    @SerializedName("title")
    private String Title;
    @SerializedName("titleEn")
    private String TitleEn;
    /**
     * Five title variants are stored next to Title, and nothing in this class picks one by
     * LangCode.
     */
    @SerializedName("titleIn")
    private String TitleIn;
    @SerializedName("titleMs")
    private String TitleMs;
    @SerializedName("titleMy")
    private String TitleMy;
    @SerializedName("titleZh")
    private String TitleZh;
    /**
     * A long count that defaults to 0 when absent, like the rating fields above.
     */
    @SerializedName("totalRatingCount")
    private long TotalRatingCount;
    /**
     * Defaults to 0.0 when absent, so an unrated item and a missing key look the same.
     */
    @SerializedName("userRating")
    private float UserRating;

    /**
     * Returns the stored list itself, which may be null; changes to it are visible through this
     * object.
     */
    public ArrayList<AttachmentList> getAttachmentList() {
        return AttachmentList;
    }

    public void setAttachmentList(ArrayList<AttachmentList> attachmentList) {
        AttachmentList = attachmentList;
    }

    public float getAvgRating() {
        return AvgRating;
    }

    public void setAvgRating(float avgRating) {
        AvgRating = avgRating;
    }

    /**
     * May return null, see the Completed field.
     */
    public Boolean getCompleted() {
        return Completed;
    }

    public void setCompleted(Boolean completed) {
        Completed = completed;
    }

    public long getContentId() {
        return ContentId;
    }

    public void setContentId(long contentId) {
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

    public String getContentUrl() {
        return ContentUrl;
    }

    public void setContentUrl(String contentUrl) {
        ContentUrl = contentUrl;
    }

    public long getCourseId() {
        return CourseId;
    }

    public void setCourseId(long courseId) {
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

    public String getNewLabelDate() {
        return NewLabelDate;
    }

    public void setNewLabelDate(String newLabelDate) {
        NewLabelDate = newLabelDate;
    }

    public ArrayList<com.bridalor.elearning.model.content_details.QnaList> getQnaList() {
        // When the field is null, returns a new empty list so callers can iterate without a null
        // check. Items added to that list are not kept on this object; setQnaList is the only way
        // to attach one.
        return QnaList == null ? new ArrayList<>() : QnaList;
    }

    public void setQnaList(ArrayList<com.bridalor.elearning.model.content_details.QnaList> qnaList) {
        QnaList = qnaList;
    }

    /**
     * Unlike getQnaList, this can return null when the JSON held no related images.
     */
    public ArrayList<com.bridalor.elearning.model.content_details.RelatedImageList> getRelatedImageList() {
        return RelatedImageList;
    }

    public void setRelatedImageList(ArrayList<com.bridalor.elearning.model.content_details.RelatedImageList> relatedImageList) {
        RelatedImageList = relatedImageList;
    }

    public String getReleaseDate() {
        return ReleaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        ReleaseDate = releaseDate;
    }

    /**
     * Returns the raw field, so a missing tag list gives null.
     */
    public ArrayList<com.bridalor.elearning.model.content_details.TagList> getTagList() {
        return TagList;
    }

    public void setTagList(ArrayList<com.bridalor.elearning.model.content_details.TagList> tagList) {
        TagList = tagList;
    }

    /**
     * Returns the raw field, which is null when no text tracks were sent.
     */
    public ArrayList<com.bridalor.elearning.model.content_details.TextTrackDataList> getTextTrackDataList() {
        return TextTrackDataList;
    }

    public void setTextTrackDataList(ArrayList<com.bridalor.elearning.model.content_details.TextTrackDataList> textTrackDataList) {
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

    public String getTitleIn() {
        return TitleIn;
    }

    public void setTitleIn(String titleIn) {
        TitleIn = titleIn;
    }

    public String getTitleMs() {
        return TitleMs;
    }

    public void setTitleMs(String titleMs) {
        TitleMs = titleMs;
    }

    public String getTitleMy() {
        return TitleMy;
    }

    public void setTitleMy(String titleMy) {
        TitleMy = titleMy;
    }

    public String getTitleZh() {
        return TitleZh;
    }

    public void setTitleZh(String titleZh) {
        TitleZh = titleZh;
    }

    public long getTotalRatingCount() {
        return TotalRatingCount;
    }

    public void setTotalRatingCount(long totalRatingCount) {
        TotalRatingCount = totalRatingCount;
    }

    public float getUserRating() {
        return UserRating;
    }

    public void setUserRating(float userRating) {
        UserRating = userRating;
    }
}
