/*
 * Binds one rating record to a row layout holding a date text, a content title, a rating bar and a
 * rating text. setRatingRecord or setVariable stores a record, registers it for change callbacks
 * and marks it dirty. Property changes arrive through onFieldChange, which sets one bit for each
 * property. executeBindings then reads only the getters whose bits are set and writes their values
 * into the views. The static inflate and bind methods build an instance from the layout, and the
 * constructor's invalidateAll schedules a full first pass.
 */
package com.bridalor.elearning.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bridalor.elearning.BR;
import com.bridalor.elearning.model.rating_record.RatingRecord;

public class ViewHolderMyRatingRecordBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RatingBar ratingBar;
    @NonNull
    public final TextView tvMyContentTitle;
    @NonNull
    public final TextView tvMyRating;
    @NonNull
    public final TextView tvMyRatingDate;
    @Nullable
    private RatingRecord mRatingRecord;
    /**
     * Bit layout: 0x1 is record replaced or all its properties changed, 0x2 is ratedOn, 0x4 is
     * contentTitle, 0x8 is ratingValue and 0x10 is full invalidation. The initial -1 sets every
     * bit, but the constructor's invalidateAll overwrites it with 0x10.
     */
    private long mDirtyFlags = -1L;

    public ViewHolderMyRatingRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Five views are collected by position: 0 the root layout, 1 the date text, 2 the title
        // text, 3 the rating bar and 4 the rating text. The casts below depend on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ratingBar = (RatingBar) bindings[3];
        this.ratingBar.setTag(null);
        this.tvMyContentTitle = (TextView) bindings[2];
        this.tvMyContentTitle.setTag(null);
        this.tvMyRating = (TextView) bindings[4];
        this.tvMyRating.setTag(null);
        this.tvMyRatingDate = (TextView) bindings[1];
        this.tvMyRatingDate.setTag(null);
        // Stores this binding on the root view after the layout marker tags have been cleared from
        // the mapped views.
        setRootTag(root);
        // Marks every view for the first pass and schedules it, so a newly built row shows its
        // record without an explicit rebind call.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 alone is part of every mask tested in
                // executeBindings, so it already refreshes all four views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left set, including 0x10 from invalidateAll, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the ratingRecord id is accepted. Any other id returns false, telling the caller the
        // variable does not belong to this layout.
        if (BR.ratingRecord == variableId) {
            setRatingRecord((RatingRecord) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRatingRecord(@Nullable RatingRecord RatingRecord) {
        // Registers the new record as local field 0, replacing the previous registration, so the
        // record's property notifications reach onFieldChange.
        updateRegistration(0, RatingRecord);
        this.mRatingRecord = RatingRecord;
        synchronized(this) {
            // Bit 0x1 refreshes all four views because it is part of each mask in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ratingRecord);
        super.requestRebind();
    }
    @Nullable
    public RatingRecord getRatingRecord() {
        return mRatingRecord;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed object. Any other id returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeRatingRecord((RatingRecord) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRatingRecord(RatingRecord RatingRecord, int fieldId) {
        // Each property bit feeds only its own views. For example, a ratingValue change sets 0x8,
        // which matches mask 0x19 but not 0x13 or 0x15, so only the rating bar and rating text are
        // rewritten.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.ratedOn) {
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
        else if (fieldId == BR.ratingValue) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Other properties of the record are ignored and trigger no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while the views are
            // being set marks a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the record is null: the rating is 0, the rating text becomes
        // "0.0", and the title and date are null.
        float ratingRecordRatingValue = 0f;
        java.lang.String ratingValueTvMyRatingAndroidStringPercentSLjavaLangStringRatingValue = null;
        java.lang.String ratingRecordRatedOn = null;
        java.lang.String ratingRecordContentTitle = null;
        com.bridalor.elearning.model.rating_record.RatingRecord ratingRecord = mRatingRecord;

        // 0x1f is the union of every bit. The masks below are 0x19 for the rating views
        // (0x1|0x8|0x10), 0x13 for the date (0x1|0x2|0x10) and 0x15 for the title (0x1|0x4|0x10).
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (ratingRecord != null) {
                    // read ratingRecord.ratingValue
                    ratingRecordRatingValue = ratingRecord.getRatingValue();
                }
                // Concatenation gives Java's float text, so 4.5f becomes "4.5" and 4f becomes
                // "4.0". This line runs even when the record is null.
                ratingValueTvMyRatingAndroidStringPercentSLjavaLangStringRatingValue = "" + ratingRecordRatingValue;
            }
            if ((dirtyFlags & 0x13L) != 0) {
                if (ratingRecord != null) {
                    // read ratingRecord.ratedOn
                    ratingRecordRatedOn = ratingRecord.getRatedOn();
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (ratingRecord != null) {
                    // read ratingRecord.contentTitle
                    ratingRecordContentTitle = ratingRecord.getContentTitle();
                }
            }
        }
        // Views are written only when their mask matches, so unrelated views keep their current
        // content.
        if ((dirtyFlags & 0x19L) != 0) {
            android.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, ratingRecordRatingValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMyRating, ratingValueTvMyRatingAndroidStringPercentSLjavaLangStringRatingValue);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMyContentTitle, ratingRecordContentTitle);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMyRatingDate, ratingRecordRatedOn);
        }
    }
    @NonNull
    public static ViewHolderMyRatingRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewHolderMyRatingRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ViewHolderMyRatingRecordBinding>inflate(inflater, com.bridalor.elearning.R.layout.view_holder_my_rating_record, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewHolderMyRatingRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewHolderMyRatingRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then validates the result through bind.
        return bind(inflater.inflate(com.bridalor.elearning.R.layout.view_holder_my_rating_record, null, false), bindingComponent);
    }
    @NonNull
    public static ViewHolderMyRatingRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewHolderMyRatingRecordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must carry this layout's marker. A view from any other layout fails here
        // with a RuntimeException.
        if (!"layout/view_holder_my_rating_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewHolderMyRatingRecordBinding(bindingComponent, view);
    }
}
