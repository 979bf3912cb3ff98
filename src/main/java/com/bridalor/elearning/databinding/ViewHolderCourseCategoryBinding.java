/*
 * Binds one Course to a card layout with an image and a title, and redraws only what changed by
 * tracking changes as bits in mDirtyFlags. The static inflate and bind methods create the binding,
 * and the constructor then picks the views out of the inflated tree and marks everything dirty.
 * After that, setCourseCategory and the property-change callbacks from the course set bits and ask
 * for a rebind. executeBindings takes and clears those bits and rewrites only the views whose
 * masks they hit. mDirtyFlags is changed under the instance lock, so bits set while a pass runs
 * are kept for the next pass.
 */
package com.bridalor.elearning.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bridalor.elearning.BR;
import com.bridalor.elearning.R;
import com.bridalor.elearning.model.course.Course;

public class ViewHolderCourseCategoryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    private final android.support.v7.widget.CardView mboundView0;
    @NonNull
    public final android.widget.TextView title;
    // variables
    @Nullable
    private Course mCourseCategory;

    public ViewHolderCourseCategoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed slots. Slot 0 holds the course, matching
        // updateRegistration(0, ...) in the setter and case 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // Collects the three tagged views into an array by binding index: 0 is the card root, 1
        // the image and 2 the title.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.imageView = (android.widget.ImageView) bindings[1];
        // The tag was needed only to find the view during mapping, so it is cleared once the field
        // holds the view.
        this.imageView.setTag(null);
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.title = (android.widget.TextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with the single bit 0x8, so the first pass still
        // runs every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x8 is the full-refresh bit. It lies in both view masks (0xb and 0xd), so on its
                // own it redraws both the image and the title.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id changes nothing and returns false, which tells the caller that this layout
        // has no such variable.
        if (BR.courseCategory == variableId) {
            setCourseCategory((Course) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCourseCategory(@Nullable Course CourseCategory) {
        // Moves the change listener of slot 0 onto the new course, so that later changes to its
        // fields reach onFieldChange.
        updateRegistration(0, CourseCategory);
        this.mCourseCategory = CourseCategory;
        synchronized(this) {
            // Bit 0x1 lies in both view masks, so a new course, including null, rewrites both the
            // image and the title.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.courseCategory);
        super.requestRebind();
    }
    @Nullable
    public Course getCourseCategory() {
        return mCourseCategory;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so an event from any other slot is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCourseCategory((Course) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCourseCategory(Course CourseCategory, int fieldId) {
        // BR._all is a change to the whole object; imageUrl and title set their bits of
        // the flag mapping. Other ids return false and are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.imageUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a copy of the flags and clears them under the lock, so a change made during
            // this pass sets fresh bits instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String courseCategoryImageUrl = null;
        com.bridalor.elearning.model.course.Course courseCategory = mCourseCategory;
        java.lang.String courseCategoryTitle = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // Mask 0xb is 0x1 | 0x2 | 0x8: a new course, an imageUrl change or a full refresh.
                // For example, a title-only change sets 0x4, and 0x4 & 0xb = 0, so the image is
                // not reloaded.
                if ((dirtyFlags & 0xbL) != 0) {
                        if (courseCategory != null) {
                            // read CourseCategory.imageUrl
                            courseCategoryImageUrl = courseCategory.getImageUrl();
                        }
                }
                // Mask 0xd is 0x1 | 0x4 | 0x8. A title change gives 0x4 & 0xd = 0x4, so only this
                // branch and the title write run.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (courseCategory != null) {
                            // read CourseCategory.title
                            courseCategoryTitle = courseCategory.getTitle();
                        }
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // When there is no course, the url stays null and is still passed to Course.loadImage.
            Course.loadImage(this.imageView, courseCategoryImageUrl);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, courseCategoryTitle);
        }
    }

    @NonNull
    public static ViewHolderCourseCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewHolderCourseCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.view_holder_course_category, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewHolderCourseCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewHolderCourseCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the new root and builds the
        // binding through bind.
        return bind(inflater.inflate(R.layout.view_holder_course_category, null, false), bindingComponent);
    }
    @NonNull
    public static ViewHolderCourseCategoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewHolderCourseCategoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag ending in _0. Any other view, including one with
        // no tag, gets a RuntimeException before a binding is built.
        if (!"layout/view_holder_course_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewHolderCourseCategoryBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): CourseCategory
        flag 1 (0x2L): CourseCategory.imageUrl
        flag 2 (0x4L): CourseCategory.title
        flag 3 (0x8L): null
    flag mapping end*/
}
