/*
 * Shows one learning record in a row of five text views: the course title, the content title, the
 * first and last visit, and a YES/NO completion mark. The static inflate and bind methods lead to
 * the constructor, which maps the views and marks the whole row dirty. setMyLearningRecord and the
 * record's property callbacks set bits in mDirtyFlags. executeBindings then calls only the getters
 * whose views those bits touch. Bit 0x1 (a new record) and bit 0x40 (a full refresh) lie in every
 * view mask, so either one redraws the whole row.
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
import com.bridalor.elearning.model.my_learning_record.MyLearningRecord;

public class ViewHolderMyLearningRecordBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvMyLrComplete;
    @NonNull
    public final android.widget.TextView tvMyLrContentTitle;
    @NonNull
    public final android.widget.TextView tvMyLrCourseTitle;
    @NonNull
    public final android.widget.TextView tvMyLrLastView;
    @NonNull
    public final android.widget.TextView tvMyLrStartView;
    // variables
    @Nullable
    private MyLearningRecord mMyLearningRecord;

    public ViewHolderMyLearningRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed slot: slot 0 holds the record and is shared by the setter and
        // onFieldChange.
        super(bindingComponent, root, 1);
        // Six slots by binding index: 0 is the root layout, 1 the course title, 2 the content
        // title, 3 the start view, 4 the last view and 5 the completion mark.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMyLrComplete = (android.widget.TextView) bindings[5];
        this.tvMyLrComplete.setTag(null);
        this.tvMyLrContentTitle = (android.widget.TextView) bindings[2];
        this.tvMyLrContentTitle.setTag(null);
        this.tvMyLrCourseTitle = (android.widget.TextView) bindings[1];
        this.tvMyLrCourseTitle.setTag(null);
        this.tvMyLrLastView = (android.widget.TextView) bindings[4];
        this.tvMyLrLastView.setTag(null);
        this.tvMyLrStartView = (android.widget.TextView) bindings[3];
        this.tvMyLrStartView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with 0x40, which every view mask contains, so the
        // first pass fills all five cells.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left by a setter, a field change or invalidateAll counts as pending until
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id is rejected with false and leaves the record untouched.
        if (BR.myLearningRecord == variableId) {
            setMyLearningRecord((MyLearningRecord) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMyLearningRecord(@Nullable MyLearningRecord MyLearningRecord) {
        // Moves the change listener of slot 0 from the previous record to this one, so that edits
        // to the new record's fields reach onChangeMyLearningRecord.
        updateRegistration(0, MyLearningRecord);
        this.mMyLearningRecord = MyLearningRecord;
        synchronized(this) {
            // 0x1 lies in all five view masks, so replacing the record, even with null, rewrites
            // every cell.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.myLearningRecord);
        super.requestRebind();
    }
    @Nullable
    public MyLearningRecord getMyLearningRecord() {
        return mMyLearningRecord;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMyLearningRecord((MyLearningRecord) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property id of the record to its dirty bit: 0 whole object, 6 courseTitle 0x2, 3
     * contentTitle 0x4, 10 firstVisitedOn 0x8, 13 lastVisitedOn 0x10, 22 status 0x20. Unknown ids
     * return false.
     */
    private boolean onChangeMyLearningRecord(MyLearningRecord MyLearningRecord, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.courseTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.contentTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.firstVisitedOn) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.lastVisitedOn) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.status) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a copy of the flags and clears them under the lock, so a change arriving
            // mid-pass sets new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bridalor.elearning.model.my_learning_record.MyLearningRecord myLearningRecord = mMyLearningRecord;
        java.lang.String myLearningRecordCourseTitle = null;
        java.lang.String myLearningRecordFirstVisitedOn = null;
        java.lang.String myLearningRecordStatusEqualsCompleteMyLearningRecordComplete = null;
        java.lang.String myLearningRecordStatus = null;
        java.lang.String myLearningRecordContentTitle = null;
        java.lang.String myLearningRecordLastVisitedOn = null;
        boolean myLearningRecordStatusEqualsComplete = false;

        // 0x7f covers bits 0 through 6, which is every bit a setter, callback or invalidateAll can
        // set.
        if ((dirtyFlags & 0x7fL) != 0) {


                // 0x51 is 0x40 | 0x10 | 0x1: a full refresh, a lastVisitedOn change or a new
                // record.
                if ((dirtyFlags & 0x51L) != 0) {
                        if (myLearningRecord != null) {
                            // read MyLearningRecord.lastVisitedOn
                            myLearningRecordLastVisitedOn = myLearningRecord.getLastVisitedOn();
                        }
                }
                // 0x49 is 0x40 | 0x8 | 0x1, so a firstVisitedOn change (0x8) reaches only the
                // start view.
                if ((dirtyFlags & 0x49L) != 0) {
                        if (myLearningRecord != null) {
                            // read MyLearningRecord.firstVisitedOn
                            myLearningRecordFirstVisitedOn = myLearningRecord.getFirstVisitedOn();
                        }
                }
                // 0x43 is 0x40 | 0x2 | 0x1, so a courseTitle change (0x2) reaches only the course
                // title cell.
                if ((dirtyFlags & 0x43L) != 0) {
                        if (myLearningRecord != null) {
                            // read MyLearningRecord.courseTitle
                            myLearningRecordCourseTitle = myLearningRecord.getCourseTitle();
                        }
                }
                // 0x61 is 0x40 | 0x20 | 0x1. A status change sets 0x20, and 0x20 & 0x61 = 0x20, so
                // the mark is recomputed.
                if ((dirtyFlags & 0x61L) != 0) {

                        if (myLearningRecord != null) {
                            // read MyLearningRecord.status
                            myLearningRecordStatus = myLearningRecord.getStatus();
                        }


                        // With no record or a null status, the boolean stays false and the mark
                        // becomes "NO".
                        if (myLearningRecordStatus != null) {
                            // read MyLearningRecord.status.equalsIgnoreCase("complete")
                            myLearningRecordStatusEqualsComplete = myLearningRecordStatus.equalsIgnoreCase("complete");
                        }
                    if((dirtyFlags & 0x61L) != 0) {
                        if(myLearningRecordStatusEqualsComplete) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                        // read MyLearningRecord.status.equalsIgnoreCase("complete") ? "YES" : "NO"
                        myLearningRecordStatusEqualsCompleteMyLearningRecordComplete = ((myLearningRecordStatusEqualsComplete) ? ("YES") : ("NO"));
                }
                // 0x45 = record | contentTitle (0x4) | full refresh.
                if ((dirtyFlags & 0x45L) != 0) {
                        if (myLearningRecord != null) {
                            // read MyLearningRecord.contentTitle
                            myLearningRecordContentTitle = myLearningRecord.getContentTitle();
                        }
                }
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // This cell shows "NO" when there is no record, while the other four cells get null
            // text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMyLrComplete, myLearningRecordStatusEqualsCompleteMyLearningRecordComplete);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMyLrContentTitle, myLearningRecordContentTitle);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMyLrCourseTitle, myLearningRecordCourseTitle);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // The last-view cell shows lastVisitedOn, and the start-view cell below shows
            // firstVisitedOn.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMyLrLastView, myLearningRecordLastVisitedOn);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMyLrStartView, myLearningRecordFirstVisitedOn);
        }
    }

    @NonNull
    public static ViewHolderMyLearningRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewHolderMyLearningRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.view_holder_my_learning_record, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewHolderMyLearningRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewHolderMyLearningRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then builds the binding through bind, which checks the root
        // tag.
        return bind(inflater.inflate(R.layout.view_holder_my_learning_record, null, false), bindingComponent);
    }
    @NonNull
    public static ViewHolderMyLearningRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewHolderMyLearningRecordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout's _0 variant is accepted. Any other tag, or none,
        // throws a RuntimeException.
        if (!"layout/view_holder_my_learning_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewHolderMyLearningRecordBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): MyLearningRecord
        flag 1 (0x2L): MyLearningRecord.courseTitle
        flag 2 (0x4L): MyLearningRecord.contentTitle
        flag 3 (0x8L): MyLearningRecord.firstVisitedOn
        flag 4 (0x10L): MyLearningRecord.lastVisitedOn
        flag 5 (0x20L): MyLearningRecord.status
        flag 6 (0x40L): null
        flag 7 (0x80L): MyLearningRecord.status.equalsIgnoreCase("complete") ? "YES" : "NO"
        flag 8 (0x100L): MyLearningRecord.status.equalsIgnoreCase("complete") ? "YES" : "NO"
    flag mapping end*/
}
