/*
 * Binds the recycler view and empty-state text view of a CourseCategoryFragment from an inflated
 * layout and clears them again on unbind. The constructor looks each view up by id and throws if a
 * view is missing or has the wrong type.
 */
package com.bridalor.elearning.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridalor.elearning.R;

public class CourseCategoryFragment_ViewBinding implements Unbinder {
    private CourseCategoryFragment target;

    @UiThread
    public CourseCategoryFragment_ViewBinding(CourseCategoryFragment target, View source) {
        this.target = target;
        target.courseCategoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.courseCategoryListRv, "field 'courseCategoryRecyclerView'", RecyclerView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    }

    @CallSuper
    public void unbind() {
        CourseCategoryFragment target = this.target;
        // The target is nulled on the first unbind, so a second unbind fails here instead of
        // passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.courseCategoryRecyclerView = null;
        target.tvEmpty = null;
    }
}
