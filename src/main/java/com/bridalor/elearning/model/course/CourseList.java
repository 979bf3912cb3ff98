/*
 * Describes one course entry as Gson reads it from JSON; it is the element type of the courseList
 * that Course holds. It is a plain holder with no binding or notification: each getter returns the
 * stored value and each setter replaces it without checks. All fields are boxed or typed Object,
 * so an absent key reads as null rather than a default. Object fields hold Gson's generic types
 * instead of the value's real type.
 */
package com.bridalor.elearning.model.course;

import com.google.gson.annotations.Expose;

/**
 * Unlike the binding-aware CourseList in the course_details package, setting a value here updates
 * no view, though both map the same JSON keys.
 */
public class CourseList {

    @Expose
    private Boolean active;
    /**
     * A JSON number in an Object field arrives as a Double, so a count of 3 reads as 3.0 and
     * casting the result to Long or Integer throws ClassCastException; going through
     * Number.longValue gives 3.
     */
    @Expose
    private Object articleCount;
    @Expose
    private Object attachmentCount;
    @Expose
    private Object audioCount;
    /**
     * Null when the key is absent; callers needing a number must check before unboxing.
     */
    @Expose
    private Double averageRating;
    /**
     * Boxed here while Course keeps categoryId as a primitive long. Comparing against Course
     * unboxes this value and throws on null, and comparing two Long values with == compares
     * references, so use equals.
     */
    @Expose
    private Long categoryId;
    @Expose
    private Boolean completed;
    /**
     * A JSON array becomes a List and a JSON object a Map, each holding Gson's generic values.
     */
    @Expose
    private Object contentList;
    @Expose
    private Long courseId;
    @Expose
    private String description;
    @Expose
    private String descriptionEn;
    @Expose
    private Object descriptionIn;
    @Expose
    private Object descriptionMs;
    @Expose
    private Object descriptionMy;
    @Expose
    private String descriptionZh;
    @Expose
    private Boolean displayNewLabel;
    @Expose
    private Boolean favorite;
    /**
     * Typed Object, unlike Course.imageUrl, so a URL string must be cast or converted with
     * toString before use.
     */
    @Expose
    private Object imageUrl;
    @Expose
    private Boolean inProgress;
    /**
     * A JSON array of language codes arrives as a List of Strings, but the static type still needs
     * a cast.
     */
    @Expose
    private Object langList;
    /**
     * Date-like values sent as JSON strings stay as that raw text; nothing here parses them.
     */
    @Expose
    private Object newLabelDate;
    @Expose
    private Object publishedOn;
    @Expose
    private Object publisherName;
    @Expose
    private Object releaseDate;
    /**
     * Object here while Course holds sortOrder as a long; a numeric value arrives as a Double.
     */
    @Expose
    private Object sortOrder;
    @Expose
    private String title;
    @Expose
    private String titleEn;
    @Expose
    private Object titleIn;
    @Expose
    private Object titleMs;
    @Expose
    private Object titleMy;
    @Expose
    private String titleZh;
    /**
     * Boxed Long: Gson reads a whole number exactly, and the field is null when the key is absent.
     */
    @Expose
    private Long totalRatingCount;
    @Expose
    private Object videoCount;

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    /**
     * For a numeric count this returns the Double that Gson created.
     */
    public Object getArticleCount() {
        return articleCount;
    }

    /**
     * Accepts any object, so code that later casts the getter's result must agree with the type
     * stored here.
     */
    public void setArticleCount(Object articleCount) {
        this.articleCount = articleCount;
    }

    public Object getAttachmentCount() {
        return attachmentCount;
    }

    public void setAttachmentCount(Object attachmentCount) {
        this.attachmentCount = attachmentCount;
    }

    public Object getAudioCount() {
        return audioCount;
    }

    public void setAudioCount(Object audioCount) {
        this.audioCount = audioCount;
    }

    /**
     * Returns null when the rating was absent; unboxing it straight into a double throws
     * NullPointerException.
     */
    public Double getAverageRating() {
        return averageRating;
    }

    public void setAverageRating(Double averageRating) {
        this.averageRating = averageRating;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Boolean getCompleted() {
        return completed;
    }

    public void setCompleted(Boolean completed) {
        this.completed = completed;
    }

    public Object getContentList() {
        return contentList;
    }

    public void setContentList(Object contentList) {
        this.contentList = contentList;
    }

    public Long getCourseId() {
        return courseId;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescriptionEn() {
        return descriptionEn;
    }

    public void setDescriptionEn(String descriptionEn) {
        this.descriptionEn = descriptionEn;
    }

    public Object getDescriptionIn() {
        return descriptionIn;
    }

    public void setDescriptionIn(Object descriptionIn) {
        this.descriptionIn = descriptionIn;
    }

    public Object getDescriptionMs() {
        return descriptionMs;
    }

    public void setDescriptionMs(Object descriptionMs) {
        this.descriptionMs = descriptionMs;
    }

    public Object getDescriptionMy() {
        return descriptionMy;
    }

    public void setDescriptionMy(Object descriptionMy) {
        this.descriptionMy = descriptionMy;
    }

    public String getDescriptionZh() {
        return descriptionZh;
    }

    public void setDescriptionZh(String descriptionZh) {
        this.descriptionZh = descriptionZh;
    }

    public Boolean getDisplayNewLabel() {
        return displayNewLabel;
    }

    public void setDisplayNewLabel(Boolean displayNewLabel) {
        this.displayNewLabel = displayNewLabel;
    }

    public Boolean getFavorite() {
        return favorite;
    }

    public void setFavorite(Boolean favorite) {
        this.favorite = favorite;
    }

    public Object getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(Object imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Boolean getInProgress() {
        return inProgress;
    }

    public void setInProgress(Boolean inProgress) {
        this.inProgress = inProgress;
    }

    public Object getLangList() {
        return langList;
    }

    public void setLangList(Object langList) {
        this.langList = langList;
    }

    public Object getNewLabelDate() {
        return newLabelDate;
    }

    public void setNewLabelDate(Object newLabelDate) {
        this.newLabelDate = newLabelDate;
    }

    public Object getPublishedOn() {
        return publishedOn;
    }

    public void setPublishedOn(Object publishedOn) {
        this.publishedOn = publishedOn;
    }

    public Object getPublisherName() {
        return publisherName;
    }

    public void setPublisherName(Object publisherName) {
        this.publisherName = publisherName;
    }

    public Object getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(Object releaseDate) {
        this.releaseDate = releaseDate;
    }

    public Object getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(Object sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleEn() {
        return titleEn;
    }

    public void setTitleEn(String titleEn) {
        this.titleEn = titleEn;
    }

    public Object getTitleIn() {
        return titleIn;
    }

    public void setTitleIn(Object titleIn) {
        this.titleIn = titleIn;
    }

    public Object getTitleMs() {
        return titleMs;
    }

    public void setTitleMs(Object titleMs) {
        this.titleMs = titleMs;
    }

    public Object getTitleMy() {
        return titleMy;
    }

    public void setTitleMy(Object titleMy) {
        this.titleMy = titleMy;
    }

    public String getTitleZh() {
        return titleZh;
    }

    public void setTitleZh(String titleZh) {
        this.titleZh = titleZh;
    }

    public Long getTotalRatingCount() {
        return totalRatingCount;
    }

    public void setTotalRatingCount(Long totalRatingCount) {
        this.totalRatingCount = totalRatingCount;
    }

    /**
     * The video count follows the same Double-for-numbers rule as the other counts.
     */
    public Object getVideoCount() {
        return videoCount;
    }

    public void setVideoCount(Object videoCount) {
        this.videoCount = videoCount;
    }

}
