/*
 * Maps a course-category JSON object onto typed fields with Gson, each @SerializedName giving the
 * lowercase JSON key for a capitalized field. It carries the category's texts in several
 * languages, its image URL and sort order, a list of course entries of this package's CourseList
 * type, and a nested object of the same type under courseDetails. All fields are boxed or Object,
 * so absent keys leave null. The getters and setters only read and replace fields, with no
 * defaults and no change notification.
 */
package com.bridalor.elearning.model.course_details;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CourseDetails {

    @SerializedName("active")
    private Boolean Active;
    /**
     * Same type nested inside itself: Gson builds one level per nested courseDetails object in the
     * JSON and stops where the key is absent or null. Inside this class the bare name
     * CourseDetails in an expression means this field, because Java prefers a variable over a type
     * there.
     */
    @SerializedName("courseDetails")
    private CourseDetails CourseDetails;
    /**
     * Declared as ArrayList, so Gson creates an ArrayList. The element is the binding-aware
     * CourseList of this package, not the one in model.course.
     */
    @SerializedName("courseList")
    private ArrayList<CourseList> CourseList ;
    @SerializedName("description")
    private String Description;
    @SerializedName("descriptionEn")
    private String DescriptionEn;
    /**
     * Object fields receive Gson's generic value: a String for text, a Double for a number, or
     * null.
     */
    @SerializedName("descriptionIn")
    private Object DescriptionIn;
    @SerializedName("descriptionMs")
    private Object DescriptionMs;
    @SerializedName("descriptionMy")
    private Object DescriptionMy;
    @SerializedName("descriptionZh")
    private String DescriptionZh;
    @SerializedName("imageUrl")
    private String ImageUrl;
    /**
     * Boxed Long, so an absent sortOrder reads as null instead of 0.
     */
    @SerializedName("sortOrder")
    private Long SortOrder;
    @SerializedName("title")
    private String Title;
    @SerializedName("titleEn")
    private String TitleEn;
    @SerializedName("titleIn")
    private Object TitleIn;
    @SerializedName("titleMs")
    private Object TitleMs;
    @SerializedName("titleMy")
    private Object TitleMy;
    @SerializedName("titleZh")
    private String TitleZh;
    /**
     * Boxed Long, so code comparing it with another id must handle null and use equals rather than
     * ==.
     */
    @SerializedName("categoryId")
    private Long CategoryId;


    public Boolean getActive() {
        return Active;
    }

    public void setActive(Boolean active) {
        Active = active;
    }

    public Long getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(Long categoryId) {
        CategoryId = categoryId;
    }

    /**
     * Returns the nested object, which may itself hold another one under the same key.
     */
    public CourseDetails getCourseDetails() {
        return CourseDetails;
    }

    public void setCourseDetails(CourseDetails courseDetails) {
        CourseDetails = courseDetails;
    }

    /**
     * Returns the stored list itself, so changes made through it are seen by this object.
     */
    public ArrayList<CourseList> getCourseList() {
        return CourseList;
    }

    public void setCourseList(ArrayList<CourseList> courseList) {
        CourseList = courseList;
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

    public Object getDescriptionIn() {
        return DescriptionIn;
    }

    public void setDescriptionIn(Object descriptionIn) {
        DescriptionIn = descriptionIn;
    }

    public Object getDescriptionMs() {
        return DescriptionMs;
    }

    public void setDescriptionMs(Object descriptionMs) {
        DescriptionMs = descriptionMs;
    }

    public Object getDescriptionMy() {
        return DescriptionMy;
    }

    public void setDescriptionMy(Object descriptionMy) {
        DescriptionMy = descriptionMy;
    }

    public String getDescriptionZh() {
        return DescriptionZh;
    }

    public void setDescriptionZh(String descriptionZh) {
        DescriptionZh = descriptionZh;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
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

    public String getTitleZh() {
        return TitleZh;
    }

    public void setTitleZh(String titleZh) {
        TitleZh = titleZh;
    }

}
