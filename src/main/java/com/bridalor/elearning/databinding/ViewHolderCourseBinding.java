/*
 * Binds one CourseList to a course card layout whose root is a CardView. The inflate and bind
 * factories check the root tag and build the binding, which looks up the views once. setCourse
 * then stores the course, observes it and marks it dirty. Property changes on the observed course
 * come through onFieldChange and onChangeCourse, and each sets one bit in mDirtyFlags.
 * executeBindings takes and clears those bits under a lock, rereads only the course properties
 * whose bits are set, and pushes the values into the image, favourite icon, rating bar and text
 * views.
 */
package com.bridalor.elearning.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bridalor.elearning.BR;
import com.bridalor.elearning.R;

public class ViewHolderCourseBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvMedia, 9);
        sViewsWithIds.put(R.id.tvAttachment, 10);
        sViewsWithIds.put(R.id.tvLanguagesAvailable, 11);
    }

    // views
    @NonNull
    public final android.widget.ImageView ivCourseImage;
    @NonNull
    public final android.widget.ImageView ivFavourite;
    @NonNull
    private final android.support.v7.widget.CardView mboundView0;
    @NonNull
    public final android.widget.RatingBar ratingBar;
    @NonNull
    public final android.widget.TextView tvAttachment;
    @NonNull
    public final android.widget.TextView tvDescription;
    @NonNull
    public final android.widget.TextView tvLanguagesAvailable;
    @NonNull
    public final android.widget.TextView tvMedia;
    @NonNull
    public final android.widget.TextView tvNewBadge;
    @NonNull
    public final android.widget.TextView tvRating;
    @NonNull
    public final android.widget.TextView tvRatingUsers;
    @NonNull
    public final android.widget.TextView tvTitle;
    // variables
    @Nullable
    private com.bridalor.elearning.model.course_details.CourseList mCourse;
    /**
     * Bits: 0x1 course replaced or all its properties changed, 0x2 imageUrl, 0x4 favorite, 0x8
     * title, 0x10 displayNewLabel, 0x20 description, 0x40 averageRating, 0x80 totalRatingCount,
     * 0x100 full invalidation. Every read and write happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ViewHolderCourseBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed fields; the course is local field 0, which matches
        // updateRegistration in setCourse and the case in onFieldChange.
        super(bindingComponent, root, 1);
        // Fills a 12-slot array with the root and each view; the fixed indexes read below decide
        // which view each field gets, so they must match the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.ivCourseImage = (android.widget.ImageView) bindings[1];
        // Clears the tag that was used to find this bound view; the views taken by id
        // (tvAttachment, tvLanguagesAvailable, tvMedia) are left as they are.
        this.ivCourseImage.setTag(null);
        this.ivFavourite = (android.widget.ImageView) bindings[2];
        this.ivFavourite.setTag(null);
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.ratingBar = (android.widget.RatingBar) bindings[6];
        this.ratingBar.setTag(null);
        this.tvAttachment = (android.widget.TextView) bindings[10];
        this.tvDescription = (android.widget.TextView) bindings[5];
        this.tvDescription.setTag(null);
        this.tvLanguagesAvailable = (android.widget.TextView) bindings[11];
        this.tvMedia = (android.widget.TextView) bindings[9];
        this.tvNewBadge = (android.widget.TextView) bindings[4];
        this.tvNewBadge.setTag(null);
        this.tvRating = (android.widget.TextView) bindings[7];
        this.tvRating.setTag(null);
        this.tvRatingUsers = (android.widget.TextView) bindings[8];
        this.tvRatingUsers.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[3];
        this.tvTitle.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Schedules a first full pass; with no course set yet, it shows the null defaults: empty
        // texts, a rating of 0, the badge hidden and the not-favourite icon.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing; 0x100 is part of every mask in executeBindings, so this
            // one bit alone rebinds every view.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means executeBindings has work left.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the course variable is known; any other id returns false and changes nothing.
        if (BR.course == variableId) {
            setCourse((com.bridalor.elearning.model.course_details.CourseList) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCourse(@Nullable com.bridalor.elearning.model.course_details.CourseList Course) {
        // Moves observation from the previous course to this one as local field 0, so its property
        // changes reach onFieldChange.
        updateRegistration(0, Course);
        this.mCourse = Course;
        synchronized (this) {
            // 0x1 is part of every mask in executeBindings, so a new course refreshes all bound
            // views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.course);
        super.requestRebind();
    }

    @Nullable
    public com.bridalor.elearning.model.course_details.CourseList getCourse() {
        return mCourse;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the course registered in setCourse; any other id returns false
                // and triggers no rebind.
                return onChangeCourse((com.bridalor.elearning.model.course_details.CourseList) object, fieldId);
        }
        return false;
    }
    /**
     * Sets only the bit of the property that changed and returns true so a rebind is requested;
     * any property id not listed returns false.
     */
    private boolean onChangeCourse(com.bridalor.elearning.model.course_details.CourseList Course, int fieldId) {
        // BR._all reports that all properties changed, so it is treated like a new course.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.imageUrl) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.favorite) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            // Example: a title change sets 0x8, which only the 0x109 mask below contains, so only
            // tvTitle is reread and set.
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.displayNewLabel) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.description) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.averageRating) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.totalRatingCount) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets a new bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults that stay in place when a mask does not match; each one is only written to a
        // view under the same mask, so an unread default never reaches a view.
        float ratingBarAverageRatingGet = 0f;
        java.lang.String tvRatingUsersJavaLangObjectnullTotalRatingCount = null;
        int tvNewBadgeGoneDisplayNewLabel = 0;
        java.lang.String averageRatingToString = null;
        java.lang.String courseTitle = null;
        java.lang.String courseDescription = null;
        com.bridalor.elearning.model.course_details.CourseList course = mCourse;
        android.graphics.drawable.Drawable ivFavouriteFavoriteIvFavourite = null;
        java.lang.String courseImageUrl = null;

        // 0x1ff covers the course bit, the eight property bits and 0x100. Each inner mask is one
        // property bit plus 0x1 and 0x100, so a property is reread when it changed, when the
        // course was replaced, or on full invalidation.
        if ((dirtyFlags & 0x1ffL) != 0) {


                // Builds the caption as "(count label)": a count of 42 gives "(42 " plus the
                // R.string.rating text plus ")"; a null course gives a count of 0.
                if ((dirtyFlags & 0x181L) != 0) {

                        // read course.totalRatingCount
                        tvRatingUsersJavaLangObjectnullTotalRatingCount = ((("(" + ((course != null) ? course.getTotalRatingCount() : 0l)) + " ") + tvRatingUsers.getResources().getString(R.string.rating)) + ")";
                }
                if ((dirtyFlags & 0x121L) != 0) {

                        // read course.description
                        courseDescription = ((course != null) ? course.getDescription() : null);
                }
                // A null course counts as not favourite, so ivFavourite shows ic_not_favorite.
                if ((dirtyFlags & 0x105L) != 0) {

                        // read course.favorite
                        boolean courseFavorite = ((course != null) ? course.getFavorite() : false);
                    if((dirtyFlags & 0x105L) != 0) {
                        if(courseFavorite) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                        ivFavouriteFavoriteIvFavourite = getDrawableFromResource(ivFavourite, ((courseFavorite) ? R.drawable.ic_favorite : R.drawable.ic_not_favorite));
                }
                // A null course or a false flag hides tvNewBadge with GONE, so it takes no space
                // in the layout; true makes it VISIBLE.
                if ((dirtyFlags & 0x111L) != 0) {

                        // read course.displayNewLabel
                        boolean courseDisplayNewLabel = ((course != null) ? course.getDisplayNewLabel() : false);
                    if((dirtyFlags & 0x111L) != 0) {
                        if(courseDisplayNewLabel) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                        // read displayNewLabel ? View.VISIBLE : View.GONE
                        tvNewBadgeGoneDisplayNewLabel = ((courseDisplayNewLabel) ? View.VISIBLE : View.GONE);
                }
                // One float drives both the rating bar and tvRating; string concatenation gives
                // Float text, e.g. 4.5f becomes "4.5" and a null course gives "0.0".
                if ((dirtyFlags & 0x141L) != 0) {

                        // read course.averageRating
                        ratingBarAverageRatingGet = ((course != null) ? course.getAverageRating() : 0f);
                        averageRatingToString = ratingBarAverageRatingGet + "";
                }
                if ((dirtyFlags & 0x109L) != 0) {

                        // read course.title
                        courseTitle = ((course != null) ? course.getTitle() : null);
                }
                // A null course passes a null url to CourseList.loadImage below.
                if ((dirtyFlags & 0x103L) != 0) {

                        // read course.imageUrl
                        courseImageUrl = ((course != null) ? course.getImageUrl() : null);
                }
        }
        // Views are written only after all reads are done, each under the same mask that computed
        // its value.
        if ((dirtyFlags & 0x103L) != 0) {

            // Image loading goes to the static CourseList.loadImage with the target view and the
            // url.
            com.bridalor.elearning.model.course_details.CourseList.loadImage(this.ivCourseImage, courseImageUrl);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivFavourite, ivFavouriteFavoriteIvFavourite);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            android.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, ratingBarAverageRatingGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRating, averageRatingToString);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, courseDescription);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            this.tvNewBadge.setVisibility(tvNewBadgeGoneDisplayNewLabel);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRatingUsers, tvRatingUsersJavaLangObjectnullTotalRatingCount);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, courseTitle);
        }
    }

    @NonNull
    public static ViewHolderCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewHolderCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates view_holder_course and returns it as this binding class.
        return DataBindingUtil.<ViewHolderCourseBinding>inflate(inflater, com.bridalor.elearning.R.layout.view_holder_course, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewHolderCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewHolderCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then runs the tag check in bind.
        return bind(inflater.inflate(com.bridalor.elearning.R.layout.view_holder_course, null, false), bindingComponent);
    }
    @NonNull
    public static ViewHolderCourseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewHolderCourseBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root tag names the layout the view came from; a view from any other layout throws a
        // RuntimeException here, before the constructor casts its child views.
        if (!"layout/view_holder_course_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewHolderCourseBinding(bindingComponent, view);
    }
}
