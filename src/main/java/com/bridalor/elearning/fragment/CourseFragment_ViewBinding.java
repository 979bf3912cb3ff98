/*
 * Looks up the course list recycler view and the empty-state text in a CourseFragment's layout and
 * writes them into its fields; unbind nulls them again. A missing view, or a view of another type,
 * makes the constructor throw.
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

public class CourseFragment_ViewBinding implements Unbinder {
    private CourseFragment target;

    @UiThread
    public CourseFragment_ViewBinding(CourseFragment target, View source) {
        this.target = target;
        target.courseRecyclerView = Utils.findRequiredViewAsType(source, R.id.courseListRv, "field 'courseRecyclerView'", RecyclerView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    }

    @CallSuper
    public void unbind() {
        CourseFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields so that a repeated unbind hits the check above.
        this.target = null;
        target.courseRecyclerView = null;
        target.tvEmpty = null;
    }
}
