/*
 * Row holder whose size and visibility are fixed when it is built, based on the expandView flag.
 * ButterKnife fills clComplete; bindView does nothing with its argument.
 */
package com.bridalor.elearning.view_holder;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridalor.elearning.R;

public class ViewHolderCompleteCourse extends RecyclerView.ViewHolder {

    @BindView(R.id.clComplete)
    public ConstraintLayout clComplete;

    public ViewHolderCompleteCourse(View itemView, boolean expandView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // With expandView true the row gets zero height and GONE, so it takes no space in the
        // list. With false it wraps its content, padding is cleared to 0 on all sides, and it is
        // shown.
        if (expandView) {
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            itemView.setVisibility(View.GONE);
        } else {
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            itemView.setPadding(0,0,0,0);
            itemView.setVisibility(View.VISIBLE);
        }
    }

    public void bindView(boolean expandView) {
    }
}
