/*
 * Holds one learning-history entry read from JSON by Gson and exposes it to Android data binding
 * as an observable object. The five getters marked @Bindable are the ones a layout can watch, and
 * each matching setter calls notifyPropertyChanged with the generated BR id of the same name so
 * bound views redraw. The id fields and performedBy are plain properties whose setters notify
 * nothing. Gson writes the fields directly by reflection, not through the setters, so a freshly
 * parsed record raises no change events.
 */
package com.bridalor.elearning.model.my_learning_record;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.google.gson.annotations.SerializedName;
import com.bridalor.elearning.BR;

public class MyLearningRecord extends BaseObservable {
    @SerializedName("categoryId")
    private Long CategoryId;
    @SerializedName("categoryTitle")
    private String CategoryTitle;
    @SerializedName("contentId")
    private Long ContentId;
    @SerializedName("contentTitle")
    private String ContentTitle;
    @SerializedName("courseId")
    private Long CourseId;
    @SerializedName("courseTitle")
    private String CourseTitle;
    @SerializedName("firstVisitedOn")
    private String FirstVisitedOn;
    @SerializedName("id")
    private String Id;
    @SerializedName("lastVisitedOn")
    private String LastVisitedOn;
    @SerializedName("performedBy")
    private String PerformedBy;
    @SerializedName("status")
    private String Status;

    public Long getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(Long categoryId) {
        CategoryId = categoryId;
    }

    @Bindable
    public String getCategoryTitle() {
        return CategoryTitle;
    }

    public void setCategoryTitle(String categoryTitle) {
        CategoryTitle = categoryTitle;
        // The id passed here has to match this getter's property, since a different id would
        // refresh a different binding and leave this title stale on screen.
        notifyPropertyChanged(BR.categoryTitle);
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
        notifyPropertyChanged(BR.contentTitle);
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

    public void setCourseTitle(String courseTitle) {
        CourseTitle = courseTitle;
        notifyPropertyChanged(BR.courseTitle);
    }

    /**
     * Visit times stay as the raw strings from the server, with no parsing or reformatting here.
     */
    @Bindable
    public String getFirstVisitedOn() {
        return FirstVisitedOn;
    }

    public void setFirstVisitedOn(String firstVisitedOn) {
        FirstVisitedOn = firstVisitedOn;
        notifyPropertyChanged(BR.firstVisitedOn);
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    @Bindable
    public String getLastVisitedOn() {
        return LastVisitedOn;
    }

    public void setLastVisitedOn(String lastVisitedOn) {
        LastVisitedOn = lastVisitedOn;
        notifyPropertyChanged(BR.lastVisitedOn);
    }

    public String getPerformedBy() {
        return PerformedBy;
    }

    public void setPerformedBy(String performedBy) {
        PerformedBy = performedBy;
    }

    @Bindable
    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
        notifyPropertyChanged(BR.status);
    }
}
