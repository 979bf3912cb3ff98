/*
 * Describes one topic as Gson builds it from JSON: active, completed, favorite and in-progress
 * flags, counts of articles, attachments, audio and video, rating data, publishing dates, suffixed
 * title and description variants, and the list of ContentList items it contains. Gson writes the
 * fields directly, so the setters do not run during parsing, none of them holds logic, and values
 * stay exactly as the JSON gave them. Because this class and its nested items implement
 * Serializable, a topic and its contents can pass through Java serialization as one object graph.
 */
package com.bridalor.elearning.model.topic;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Topics implements Serializable {

    @SerializedName("active")
    private Boolean Active;

    /**
     * Counts such as this one are Strings, while VideoCount and TotalRatingCount are long. Gson's
     * String handling also accepts a JSON number, so the number 5 arrives as the text "5" and must
     * be parsed before any arithmetic.
     */
    @SerializedName("articleCount")
    private String ArticleCount;

    @SerializedName("attachmentCount")
    private String AttachmentCount;

    @SerializedName("audioCount")
    private String AudioCount;

    /**
     * This is text, not a number, so sorting topics by rating compares strings unless the value is
     * parsed first; as text, "10" sorts before "9".
     */
    @SerializedName("averageRating")
    private String AverageRating;

    @SerializedName("categoryId")
    private Long CategoryId;

    @SerializedName("completed")
    private Boolean Completed;

    /**
     * Inside this class the bare name ContentList in an expression refers to this field, not to
     * the class of the same name, because a variable obscures a type. Reach static members of that
     * class through its qualified name.
     */
    @SerializedName("contentList")
    private ArrayList<ContentList> ContentList;

    @SerializedName("courseId")
    private Long CourseId;

    @SerializedName("description")
    private String Description;

    /**
     * Description has five suffixed variants beside it, all Strings here; nothing in this class
     * chooses among them.
     */
    @SerializedName("descriptionEn")
    private String DescriptionEn;

    @SerializedName("descriptionIn")
    private String DescriptionIn;

    @SerializedName("descriptionMs")
    private String DescriptionMs;

    @SerializedName("descriptionMy")
    private String DescriptionMy;

    @SerializedName("descriptionZh")
    private String DescriptionZh;

    @SerializedName("displayNewLabel")
    private Boolean DisplayNewLabel;

    @SerializedName("favorite")
    private Boolean Favorite;

    @SerializedName("imageUrl")
    private String ImageUrl;

    @SerializedName("inProgress")
    private Boolean InProgress;

    @SerializedName("langList")
    private String LangList;

    @SerializedName("newLabelDate")
    private String NewLabelDate;

    @SerializedName("publishedOn")
    private String PublishedOn;

    @SerializedName("publisherName")
    private String PublisherName;

    @SerializedName("releaseDate")
    private String ReleaseDate;

    /**
     * Boxed Long, so it may be null, and a comparator that unboxes it to sort topics throws
     * NullPointerException for any topic lacking the key.
     */
    @SerializedName("sortOrder")
    private Long SortOrder;

    @SerializedName("title")
    private String Title;

    @SerializedName("titleEn")
    private String TitleEn;

    @SerializedName("titleIn")
    private String TitleIn;

    @SerializedName("titleMs")
    private String TitleMs;

    @SerializedName("titleMy")
    private String TitleMy;

    @SerializedName("titleZh")
    private String TitleZh;

    /**
     * Primitive long, so a missing or null key leaves 0, and a topic with no ratings cannot be
     * told apart from one whose count was omitted.
     */
    @SerializedName("totalRatingCount")
    private long TotalRatingCount;

    /**
     * Also a primitive long: JSON 3 reads as 3, but a decimal such as 3.5 makes Gson throw during
     * parsing rather than truncate.
     */
    @SerializedName("videoCount")
    private long VideoCount;

    public Boolean getActive() {
        return Active;
    }

    public void setActive(Boolean active) {
        Active = active;
    }

    public String getArticleCount() {
        return ArticleCount;
    }

    public void setArticleCount(String articleCount) {
        ArticleCount = articleCount;
    }

    public String getAttachmentCount() {
        return AttachmentCount;
    }

    public void setAttachmentCount(String attachmentCount) {
        AttachmentCount = attachmentCount;
    }

    public String getAudioCount() {
        return AudioCount;
    }

    public void setAudioCount(String audioCount) {
        AudioCount = audioCount;
    }

    public String getAverageRating() {
        return AverageRating;
    }

    public void setAverageRating(String averageRating) {
        AverageRating = averageRating;
    }

    public Long getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(Long categoryId) {
        CategoryId = categoryId;
    }

    public Boolean getCompleted() {
        return Completed;
    }

    public void setCompleted(Boolean completed) {
        Completed = completed;
    }

    /**
     * Returns the stored list itself, so adding or removing items through the result changes this
     * topic. It is null when the JSON had no contentList key.
     */
    public ArrayList<ContentList> getContentList() {
        return ContentList;
    }

    public void setContentList(ArrayList<ContentList> contentList) {
        ContentList = contentList;
    }

    public Long getCourseId() {
        return CourseId;
    }

    public void setCourseId(Long courseId) {
        CourseId = courseId;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getDescriptionEn() {
        return DescriptionEn;
    }

    public void setDescriptionEn(String descriptionEn) {
        DescriptionEn = descriptionEn;
    }

    public String getDescriptionIn() {
        return DescriptionIn;
    }

    public void setDescriptionIn(String descriptionIn) {
        DescriptionIn = descriptionIn;
    }

    public String getDescriptionMs() {
        return DescriptionMs;
    }

    public void setDescriptionMs(String descriptionMs) {
        DescriptionMs = descriptionMs;
    }

    public String getDescriptionMy() {
        return DescriptionMy;
    }

    public void setDescriptionMy(String descriptionMy) {
        DescriptionMy = descriptionMy;
    }

    public String getDescriptionZh() {
        return DescriptionZh;
    }

    public void setDescriptionZh(String descriptionZh) {
        DescriptionZh = descriptionZh;
    }

    public Boolean getDisplayNewLabel() {
        return DisplayNewLabel;
    }

    public void setDisplayNewLabel(Boolean displayNewLabel) {
        DisplayNewLabel = displayNewLabel;
    }

    public Boolean getFavorite() {
        return Favorite;
    }

    public void setFavorite(Boolean favorite) {
        Favorite = favorite;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public Boolean getInProgress() {
        return InProgress;
    }

    public void setInProgress(Boolean inProgress) {
        InProgress = inProgress;
    }

    public String getLangList() {
        return LangList;
    }

    public void setLangList(String langList) {
        LangList = langList;
    }

    public String getNewLabelDate() {
        return NewLabelDate;
    }

    public void setNewLabelDate(String newLabelDate) {
        NewLabelDate = newLabelDate;
    }

    public String getPublishedOn() {
        return PublishedOn;
    }

    public void setPublishedOn(String publishedOn) {
        PublishedOn = publishedOn;
    }

    public String getPublisherName() {
        return PublisherName;
    }

    public void setPublisherName(String publisherName) {
        PublisherName = publisherName;
    }

    public String getReleaseDate() {
        return ReleaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        ReleaseDate = releaseDate;
    }

    public Long getSortOrder() {
        return SortOrder;
    }

    public void setSortOrder(Long sortOrder) {
        SortOrder = sortOrder;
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

    /**
     * Returns 0 rather than null when the count is unknown, so callers need no null check but will
     * show 0 for an omitted value.
     */
    public long getTotalRatingCount() {
        return TotalRatingCount;
    }

    public void setTotalRatingCount(long totalRatingCount) {
        TotalRatingCount = totalRatingCount;
    }

    public long getVideoCount() {
        return VideoCount;
    }

    public void setVideoCount(long videoCount) {
        VideoCount = videoCount;
    }
}
