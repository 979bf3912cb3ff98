/*
 * Row holder for giving a rating. The rating bar is public, so an adapter can read it or attach a
 * listener, and bind sets its starting value.
 */
package com.bridalor.elearning.view_holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridalor.elearning.R;

public class ViewHolderGiveFeedback extends RecyclerView.ViewHolder {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ratingBar)
    public RatingBar rateRatingBar;

    public ViewHolderGiveFeedback(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(float feedback) {
        // Sets the bar to the given value, for example a value saved earlier.
        rateRatingBar.setRating(feedback);
    }
}
