/*
 * Feedback summary row. bindView writes the overall rating as text and into the rating bar, and
 * shows the rater count next to a localized label.
 */
package com.bridalor.elearning.view_holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridalor.elearning.R;

public class ViewHolderFeedback extends RecyclerView.ViewHolder {
    @BindView(R.id.tvRating)
    TextView tvRating;
    @BindView(R.id.tvRatingUsers)
    TextView tvRatingUsers;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;

    public ViewHolderFeedback(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindView(float averageRating, float overallRating, Long totalRatingUsers) {
        // Two decimal places in the default locale; for example, 4.5 becomes "4.50".
        tvRating.setText(String.format("%.2f", overallRating));
        // Example: 12 raters gives "(12 " + the R.string.rating text + ")".
        tvRatingUsers.setText("(" + totalRatingUsers + " " + itemView.getContext().getString(R.string.rating) + ")");
        ratingBar.setRating(overallRating);
    }
}
