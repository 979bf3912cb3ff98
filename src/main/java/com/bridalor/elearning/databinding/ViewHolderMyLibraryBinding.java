/*
 * Shows one library entry in a row of text views: the course title, the bookmark date and the
 * first and last visit. It also keeps an optional click listener that no view in this class reads.
 * The static inflate and bind methods reach the constructor, which maps the views (including a
 * header found by its id) and marks the row dirty. setMyLib and the entry's property callbacks set
 * bits in mDirtyFlags. executeBindings then rewrites only the text views whose masks those bits
 * hit. Bit 0x1 (a new entry) and bit 0x20 (a full refresh) lie in every view mask.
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
import com.bridalor.elearning.model.my_library.MyLibrary;

public class ViewHolderMyLibraryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The header has an id but no binding expression. Mapping it to slot 5 lets mapBindings
        // find it by id, which brings the array to six slots.
        sViewsWithIds.put(R.id.header, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout header;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvMyLibBookmarkDate;
    @NonNull
    public final android.widget.TextView tvMyLibCourseTitle;
    @NonNull
    public final android.widget.TextView tvMyLibLastView;
    @NonNull
    public final android.widget.TextView tvMyLibStartView;
    // variables
    @Nullable
    private MyLibrary mMyLib;
    @Nullable
    private android.view.View.OnClickListener mOnClickListener;

    public ViewHolderMyLibraryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Slots by index: 0 is the root, 1 the course title, 2 the bookmark date, 3 the start
        // view, 4 the last view and 5 the header.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // The header was found by its id rather than a binding tag, so no tag is cleared here, and
        // executeBindings never writes to it.
        this.header = (android.widget.LinearLayout) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMyLibBookmarkDate = (android.widget.TextView) bindings[2];
        this.tvMyLibBookmarkDate.setTag(null);
        this.tvMyLibCourseTitle = (android.widget.TextView) bindings[1];
        this.tvMyLibCourseTitle.setTag(null);
        this.tvMyLibLastView = (android.widget.TextView) bindings[4];
        this.tvMyLibLastView.setTag(null);
        this.tvMyLibStartView = (android.widget.TextView) bindings[3];
        this.tvMyLibStartView.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x20 alone, replacing the all-ones start, so the first pass fills
        // every text view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x20 is the full-refresh bit and is part of all four view masks.
                mDirtyFlags = 0x20L;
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
        // Two variables are accepted here. Any other id returns false.
        if (BR.myLib == variableId) {
            setMyLib((MyLibrary) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMyLib(@Nullable MyLibrary MyLib) {
        // Only the library entry is registered in slot 0. The click listener has no slot and is
        // never observed.
        updateRegistration(0, MyLib);
        this.mMyLib = MyLib;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.myLib);
        super.requestRebind();
    }
    @Nullable
    public MyLibrary getMyLib() {
        return mMyLib;
    }

    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        // Only stores the listener. It sets no dirty bit and requests no rebind, so no view
        // changes as a result of this call.
        this.mOnClickListener = OnClickListener;
    }
    @Nullable
    public android.view.View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot, so other slots return false.
                return onChangeMyLib((MyLibrary) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMyLib(MyLibrary MyLib, int fieldId) {
        // The property ids handled below map to bits 0x1, 0x4, 0x8 and 0x10. A lastUpdatedOn
        // change, like any other id, falls through to false and sets no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.courseTitle) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a copy of the flags and clears them under the lock, so bits set during the
            // pass are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String myLibFirstVisitedOn = null;
        java.lang.String myLibLastUpdatedOn = null;
        java.lang.String myLibCourseTitle = null;
        com.bridalor.elearning.model.my_library.MyLibrary myLib = mMyLib;
        java.lang.String myLibLastVisitedOn = null;

        // 0x3d is 0x20 | 0x10 | 0x8 | 0x4 | 0x1, which is every bit this class sets.
        if ((dirtyFlags & 0x3dL) != 0) {


                // 0x29 is 0x20 | 0x8 | 0x1. A firstVisitedOn change reaches only the start view.
                if ((dirtyFlags & 0x29L) != 0) {
                        if (myLib != null) {
                            // read MyLib.firstVisitedOn
                            myLibFirstVisitedOn = myLib.getFirstVisitedOn();
                        }
                }
                // 0x21 holds only the new-entry and full-refresh bits. So the bookmark date is
                // refreshed only when the entry is replaced, when the whole object changes, or
                // when invalidateAll runs.
                if ((dirtyFlags & 0x21L) != 0) {
                        if (myLib != null) {
                            // read MyLib.lastUpdatedOn
                            myLibLastUpdatedOn = myLib.getLastUpdatedOn();
                        }
                }
                // 0x31 is 0x20 | 0x10 | 0x1: a lastVisitedOn change, a new entry or a full
                // refresh.
                if ((dirtyFlags & 0x31L) != 0) {
                        if (myLib != null) {
                            // read MyLib.lastVisitedOn
                            myLibLastVisitedOn = myLib.getLastVisitedOn();
                        }
                }
                // 0x25 is 0x20 | 0x4 | 0x1. For example, a courseTitle change sets 0x4, and 0x4 &
                // 0x25 = 0x4, so only the course title is rewritten.
                if ((dirtyFlags & 0x25L) != 0) {
                        if (myLib != null) {
                            // read MyLib.courseTitle
                            myLibCourseTitle = myLib.getCourseTitle();
                        }
                }
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // The bookmark date cell shows lastUpdatedOn, or null text when there is no entry.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMyLibBookmarkDate, myLibLastUpdatedOn);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMyLibCourseTitle, myLibCourseTitle);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMyLibLastView, myLibLastVisitedOn);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMyLibStartView, myLibFirstVisitedOn);
        }
    }

    @NonNull
    public static ViewHolderMyLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewHolderMyLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.view_holder_my_library, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewHolderMyLibraryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewHolderMyLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the root and builds the
        // binding through bind.
        return bind(inflater.inflate(R.layout.view_holder_my_library, null, false), bindingComponent);
    }
    @NonNull
    public static ViewHolderMyLibraryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewHolderMyLibraryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's _0 tag, or with no tag at all, gets a RuntimeException
        // instead of a binding.
        if (!"layout/view_holder_my_library_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewHolderMyLibraryBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): MyLib
        flag 2 (0x4L): MyLib.courseTitle
        flag 3 (0x8L): MyLib.firstVisitedOn
        flag 4 (0x10L): MyLib.lastVisitedOn
        flag 5 (0x20L): null
    flag mapping end*/
}
