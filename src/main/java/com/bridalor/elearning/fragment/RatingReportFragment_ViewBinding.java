/*
 * Binds RatingReportFragment's views. The constructor looks up the RecyclerView and the rating
 * header, keeps the header and attaches a click listener that calls onRatingClickedToSort; unbind
 * clears those references and the listener.
 */
package com.bridalor.elearning.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridalor.elearning.R;

public class RatingReportFragment_ViewBinding implements Unbinder {
    private RatingReportFragment target;

    private View tvRatingView;

    @UiThread
    public RatingReportFragment_ViewBinding(final RatingReportFragment target, View source) {
        this.target = target;

        View view;
        // The findRequired lookups throw if the id is missing from the layout, naming the field or
        // method in the message.
        target.rvRatingReport = Utils.findRequiredViewAsType(source, R.id.rvRatingReport, "field 'rvRatingReport'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tvRating, "method 'onRatingClickedToSort'");
        tvRatingView = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, so a fast
        // double tap triggers one sort.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRatingClickedToSort();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RatingReportFragment target = this.target;
        // A second unbind call fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvRatingReport = null;

        tvRatingView.setOnClickListener(null);
        tvRatingView = null;
    }
}
