/*
 * Holds one course category as Gson reads it from JSON, together with the category's entries as a
 * list of CourseList objects. Every field carries @Expose, so it is still read and written when
 * Gson is built to skip unmarked fields. The class extends BaseObservable so data-binding layouts
 * can watch the image URL and the title, and only those two setters raise change events. A static
 * binding adapter loads an image URL into an ImageView with Glide.
 */
package com.bridalor.elearning.model.course;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.BindingAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.annotations.Expose;

import java.util.List;
import com.bridalor.elearning.BR;

public class Course extends BaseObservable {

    /**
     * Boxed, so an absent key leaves null, and unboxing getActive() straight into a boolean would
     * then throw NullPointerException.
     */
    @Expose
    private Boolean active;
    @Expose
    private String description;
    @Expose
    private String descriptionEn;
    /**
     * Fields typed Object receive whatever Gson builds for the JSON value: a String for text, a
     * Double for a number, a map or list for nested data, or null.
     */
    @Expose
    private Object descriptionIn;
    @Expose
    private Object descriptionMs;
    @Expose
    private Object descriptionMy;
    @Expose
    private String descriptionZh;
    @Expose
    private String imageUrl;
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
     * Primitive, so an absent key leaves 0; categoryId and sortOrder therefore cannot tell a
     * missing value from zero.
     */
    @Expose
    private long categoryId;
    @Expose
    private long sortOrder;
    /**
     * Stays null when the JSON has no courseList key, so callers must check before iterating. The
     * element type is the CourseList of this package, which has no binding support.
     */
    @Expose
    private List<CourseList> courseList = null;

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public List<CourseList> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<CourseList> courseList) {
        this.courseList = courseList;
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

    @Bindable
    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        // Views bound to getImageUrl re-read it only through this call.
        notifyPropertyChanged(BR.imageUrl);
    }

    public long getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(long sortOrder) {
        this.sortOrder = sortOrder;
    }

    /**
     * BR.title, raised in setTitle, exists because of this annotation; the localized title
     * variants below are not observable.
     */
    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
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

    /**
     * Data binding calls this static method for any view whose layout sets the courseCategoryImage
     * attribute; imageUrl is that attribute's bound value, not this object's field.
     */
    @BindingAdapter({"courseCategoryImage"})
    public static void loadImage(ImageView view, String imageUrl){
        // Glide ties the request to the view's context, and the SOURCE strategy keeps the original
        // downloaded data in the disk cache rather than a resized copy, so one download serves
        // views of any size.
        Glide.with(view.getContext()).load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(view);

    }
}
