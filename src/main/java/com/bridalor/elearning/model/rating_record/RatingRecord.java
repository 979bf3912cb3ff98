/*
 * Holds one rating entry as Gson fills it from the JSON keys named in @SerializedName, and exposes
 * it to Android data binding. Only the title, date and rating value are @Bindable, and only their
 * setters call notifyPropertyChanged, so a bound layout refreshes when those three change. The ids
 * and RatedBy are plain fields that a layout reads once and does not watch.
 */
package com.bridalor.elearning.model.rating_record;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.google.gson.annotations.SerializedName;
import com.bridalor.elearning.BR;

public class RatingRecord extends BaseObservable {

    @SerializedName("contentDistributorRatingId")
    private Long ContentDistributorRatingId;

    @SerializedName("contentId")
    private Long ContentId;

    @SerializedName("contentTitle")
    private String ContentTitle;

    @SerializedName("courseId")
    private Long CourseId;

    @SerializedName("ratedBy")
    private String RatedBy;

    @SerializedName("ratedOn")
    private String RatedOn;

    /**
     * Primitive float, so a record whose JSON lacks ratingValue reads as 0.0 rather than null.
     */
    @SerializedName("ratingValue")
    private float RatingValue;

    public Long getContentDistributorRatingId() {
        return ContentDistributorRatingId;
    }

    public void setContentDistributorRatingId(Long contentDistributorRatingId) {
        ContentDistributorRatingId = contentDistributorRatingId;
    }

    public Long getContentId() {
        return ContentId;
    }

    public void setContentId(Long contentId) {
        ContentId = contentId;
    }

    @Bindable
    public String getContentTitle() {
        return ContentTitle;
    }

    public void setContentTitle(String contentTitle) {
        ContentTitle = contentTitle;
        // Setting the field alone would leave bound views showing the old title; this call tells
        // observers to read getContentTitle again.
        notifyPropertyChanged(BR.contentTitle);
    }

    public Long getCourseId() {
        return CourseId;
    }

    public void setCourseId(Long courseId) {
        CourseId = courseId;
    }

    public String getRatedBy() {
        return RatedBy;
    }

    public void setRatedBy(String ratedBy) {
        RatedBy = ratedBy;
    }

    @Bindable
    public String getRatedOn() {
        return RatedOn;
    }

    public void setRatedOn(String ratedOn) {
        RatedOn = ratedOn;
        notifyPropertyChanged(BR.ratedOn);
    }

    @Bindable
    public float getRatingValue() {
        return RatingValue;
    }

    public void setRatingValue(float ratingValue) {
        RatingValue = ratingValue;
        notifyPropertyChanged(BR.ratingValue);
    }
}
