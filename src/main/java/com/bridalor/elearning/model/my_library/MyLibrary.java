/*
 * Holds one course entry of a user's library, read from JSON by Gson, with an observable side for
 * Android data binding. Only the course title and the two visit times are @Bindable, and only
 * their setters call notifyPropertyChanged. The id, distributor code, favorite flag and
 * last-updated time change silently. Gson fills the fields by reflection, so parsing raises no
 * change events.
 */
package com.bridalor.elearning.model.my_library;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.google.gson.annotations.SerializedName;
import com.bridalor.elearning.BR;

public class MyLibrary extends BaseObservable {
    @SerializedName("courseDistributorFavoriteId")
    private Long CourseDistributorFavoriteId;
    @SerializedName("courseId")
    private Long CourseId;
    @SerializedName("courseTitle")
    private String CourseTitle;
    @SerializedName("distributorCode")
    private String DistributorCode;
    /**
     * Boxed Boolean, so it stays null when the JSON omits the key, and unboxing that null into a
     * boolean throws NullPointerException.
     */
    @SerializedName("favorite")
    private Boolean Favorite;
    @SerializedName("firstVisitedOn")
    private String FirstVisitedOn;
    @SerializedName("lastUpdatedOn")
    private String LastUpdatedOn;
    @SerializedName("lastVisitedOn")
    private String LastVisitedOn;

    public Long getCourseDistributorFavoriteId() {
        return CourseDistributorFavoriteId;
    }

    public void setCourseDistributorFavoriteId(Long courseDistributorFavoriteId) {
        CourseDistributorFavoriteId = courseDistributorFavoriteId;
    }

    public Long getCourseId() {
        return CourseId;
    }

    public void setCourseId(Long courseId) {
        CourseId = courseId;
    }

    @Bindable
    public String getCourseTitle() {
        return CourseTitle;
    }

    /**
     * BR ids are generated per property name across the module, so this shares BR.courseTitle with
     * any other observable that has a courseTitle property.
     */
    public void setCourseTitle(String courseTitle) {
        CourseTitle = courseTitle;
        notifyPropertyChanged(BR.courseTitle);
    }

    public String getDistributorCode() {
        return DistributorCode;
    }

    public void setDistributorCode(String distributorCode) {
        DistributorCode = distributorCode;
    }

    public Boolean getFavorite() {
        return Favorite;
    }

    public void setFavorite(Boolean favorite) {
        Favorite = favorite;
    }

    @Bindable
    public String getFirstVisitedOn() {
        return FirstVisitedOn;
    }

    public void setFirstVisitedOn(String firstVisitedOn) {
        FirstVisitedOn = firstVisitedOn;
        notifyPropertyChanged(BR.firstVisitedOn);
    }

    /**
     * Last-updated time is not bindable, so a layout cannot observe it, even though it sits beside
     * the bindable visit times.
     */
    public String getLastUpdatedOn() {
        return LastUpdatedOn;
    }

    public void setLastUpdatedOn(String lastUpdatedOn) {
        LastUpdatedOn = lastUpdatedOn;
    }

    @Bindable
    public String getLastVisitedOn() {
        return LastVisitedOn;
    }

    public void setLastVisitedOn(String lastVisitedOn) {
        LastVisitedOn = lastVisitedOn;
        notifyPropertyChanged(BR.lastVisitedOn);
    }
}
