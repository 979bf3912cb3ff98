/*
 * Carries one search hit that Gson parses from the JSON keys named in @SerializedName, with ids,
 * titles, a description, a tag and a type behind plain getters and setters. equals and hashCode
 * are redefined to look at Title alone, which decides how results behave in sets, maps and
 * contains checks.
 */
package com.bridalor.elearning.model.search;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class SearchResult {

    @SerializedName("categoryId")
    private Long CategoryId;

    @SerializedName("contentId")
    private Long ContentId;

    @SerializedName("courseId")
    private Long CourseId;

    @SerializedName("courseTitle")
    private String CourseTitle;

    @SerializedName("description")
    private String Description;

    @SerializedName("tag")
    private String Tag;

    @SerializedName("title")
    private String Title;

    @SerializedName("type")
    private String Type;

    public Long getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(Long categoryId) {
        CategoryId = categoryId;
    }

    public Long getContentId() {
        return ContentId;
    }

    public void setContentId(Long contentId) {
        ContentId = contentId;
    }

    public Long getCourseId() {
        return CourseId;
    }

    public void setCourseId(Long courseId) {
        CourseId = courseId;
    }

    public String getCourseTitle() {
        return CourseTitle;
    }

    public void setCourseTitle(String courseTitle) {
        CourseTitle = courseTitle;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getTag() {
        return Tag;
    }

    public void setTag(String tag) {
        Tag = tag;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    /**
     * Two results with the same title are equal even when their ids or type differ, so adding both
     * to a HashSet keeps only the first. Two results whose titles are both null are also equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SearchResult)) return false;
        SearchResult result = (SearchResult) o;
        return Objects.equals(Title, result.Title);
    }

    @Override
    public int hashCode() {
        // Hashes the single title the way Arrays.hashCode does for one element, so a null title
        // gives 31; it stays consistent with equals because both read only Title.
        return Objects.hash(Title);
    }
}
