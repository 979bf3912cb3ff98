/*
 * Binds one notification to a row layout with a date text and a content text. setNotifications or
 * setVariable stores the item, registers it as local field 0 and marks bit 0x1, while
 * invalidateAll marks bit 0x2. Whenever either bit is set, executeBindings reads answeredOn and
 * contentTitle and writes both texts, because this row has no bits for single properties.
 * Instances come from the static inflate and bind methods, and the constructor schedules a first
 * full pass.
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
import android.widget.TextView;

import com.bridalor.elearning.BR;
import com.bridalor.elearning.model.notifications.Notifications;

public class ViewHolderNotificationsBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvDate;
    @Nullable
    private Notifications mNotifications;
    /**
     * Bits: 0x1 means item set or whole item changed, and 0x2 means full invalidation. The
     * constructor's invalidateAll replaces the initial -1 with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ViewHolderNotificationsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Three views are collected by position: 0 the root layout, 1 the date text and 2 the
        // content text.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent = (TextView) bindings[2];
        this.tvContent.setTag(null);
        this.tvDate = (TextView) bindings[1];
        this.tvDate.setTag(null);
        setRootTag(root);
        // Schedules the first pass so a newly built row shows its item without an explicit rebind
        // call.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough because executeBindings tests the mask 0x3, which covers it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other variable ids return false and leave the row unchanged.
        if (BR.notifications == variableId) {
            setNotifications((Notifications) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNotifications(@Nullable Notifications Notifications) {
        // Registers the item as local field 0, replacing the earlier registration, so whole-item
        // notifications reach onFieldChange.
        updateRegistration(0, Notifications);
        this.mNotifications = Notifications;
        synchronized(this) {
            // Bit 0x1 is inside mask 0x3, so both texts are rewritten on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.notifications);
        super.requestRebind();
    }
    @Nullable
    public Notifications getNotifications() {
        return mNotifications;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object, so any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeNotifications((Notifications) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks the row dirty. A single-property change returns
     * false, so the texts keep their old values until the item is set again or all is invalidated.
     */
    private boolean onChangeNotifications(Notifications Notifications, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving during the pass marks a
            // new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String notificationsAnsweredOn = null;
        java.lang.String notificationsContentTitle = null;
        com.bridalor.elearning.model.notifications.Notifications notifications = mNotifications;

        // Both bits lead to the same work. With a null item the getters are skipped and both views
        // receive null, which clears the row.
        if ((dirtyFlags & 0x3L) != 0) {
                if (notifications != null) {
                    // read notifications.answeredOn
                    notificationsAnsweredOn = notifications.getAnsweredOn();
                    // read notifications.contentTitle
                    notificationsContentTitle = notifications.getContentTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The content view shows contentTitle, and the date view shows answeredOn.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, notificationsContentTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, notificationsAnsweredOn);
        }
    }
    @NonNull
    public static ViewHolderNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewHolderNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ViewHolderNotificationsBinding>inflate(inflater, com.bridalor.elearning.R.layout.view_holder_notifications, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewHolderNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewHolderNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the result through bind.
        return bind(inflater.inflate(com.bridalor.elearning.R.layout.view_holder_notifications, null, false), bindingComponent);
    }
    @NonNull
    public static ViewHolderNotificationsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewHolderNotificationsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must carry this layout's marker. A view from any other layout fails here
        // with a RuntimeException.
        if (!"layout/view_holder_notifications_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewHolderNotificationsBinding(bindingComponent, view);
    }
}
