/*
 * Shows one rating record in a RecyclerView row through a data-binding object and makes its title
 * open that course's detail screen. The constructor gives the binding's root to the base holder
 * and then lets ButterKnife fill tvMyContentTitle from that same root, so both work on one view
 * tree.
 */
package com.bridalor.elearning.view_holder;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridalor.elearning.R;
import com.bridalor.elearning.activity.MainActivity;
import com.bridalor.elearning.databinding.ViewHolderMyRatingRecordBinding;
import com.bridalor.elearning.fragment.DetailFragment;
import com.bridalor.elearning.model.rating_record.RatingRecord;

public class ViewHolderMyRatingRecord extends RecyclerView.ViewHolder {
  @BindView(R.id.tvMyContentTitle) TextView tvMyContentTitle;
  private final ViewHolderMyRatingRecordBinding viewHolderMyRatingRecordBinding;

  public ViewHolderMyRatingRecord(ViewHolderMyRatingRecordBinding viewHolderMyRatingRecordBinding) {
    super(viewHolderMyRatingRecordBinding.getRoot());
    this.viewHolderMyRatingRecordBinding = viewHolderMyRatingRecordBinding;
    ButterKnife.bind(this, viewHolderMyRatingRecordBinding.getRoot());
  }

  /**
   * Runs on each bind and replaces the title's listener, so a recycled row opens the course of the
   * record it shows now.
   */
  public void setRecordData(RatingRecord record) {
    viewHolderMyRatingRecordBinding.setRatingRecord(record);
    // The click casts the view's context to MainActivity, so the row must be inflated with a
    // MainActivity context or the tap throws ClassCastException.
    tvMyContentTitle.setOnClickListener((View v) -> {
      DetailFragment detailFragment = new DetailFragment();
      Bundle bundle = new Bundle();
      // Arguments carry the course id and fromSearch=false to the new DetailFragment.
      bundle.putLong("courseId", record.getCourseId());
      bundle.putBoolean("fromSearch", false);
      detailFragment.setArguments(bundle);
      ((MainActivity) v.getContext()).loadFragment(detailFragment, "content_details_fragment");
    });
  }
}
