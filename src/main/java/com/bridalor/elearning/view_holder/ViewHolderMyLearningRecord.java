/*
 * Shows one learning-record row. The record goes into the data binding, and both the course title
 * and the content title open the same DetailFragment for the record's course id through the
 * MainActivity the view lives in.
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
import com.bridalor.elearning.databinding.ViewHolderMyLearningRecordBinding;
import com.bridalor.elearning.fragment.DetailFragment;
import com.bridalor.elearning.model.my_learning_record.MyLearningRecord;

public class ViewHolderMyLearningRecord extends RecyclerView.ViewHolder {


    private final ViewHolderMyLearningRecordBinding viewHolderMyLearningRecordBinding;
    @BindView(R.id.tvMyLrCourseTitle)
    TextView tvMyLrCourseTitle;
    @BindView(R.id.tvMyLrContentTitle)
    TextView tvMyLrContentTitle;

    public ViewHolderMyLearningRecord(ViewHolderMyLearningRecordBinding viewHolderMyLearningRecordBinding) {
        super(viewHolderMyLearningRecordBinding.getRoot());
        this.viewHolderMyLearningRecordBinding = viewHolderMyLearningRecordBinding;
        // ButterKnife binds to the same root as the data binding, so the title fields are views
        // inside that layout.
        ButterKnife.bind(this, viewHolderMyLearningRecordBinding.getRoot());
    }

    public void setRecordData(MyLearningRecord record) {
        // No executePendingBindings call follows, so the new values reach the views on the next
        // data-binding pass, not at once.
        viewHolderMyLearningRecordBinding.setMyLearningRecord(record);
        // The context is cast only when tapped, so a non-MainActivity context fails only when
        // clicked. Listeners are replaced on each bind, so they use the current record.
        tvMyLrContentTitle.setOnClickListener(v -> {
            DetailFragment detailFragment = new DetailFragment();
            Bundle bundle = new Bundle();
            bundle.putLong("courseId", record.getCourseId());
            bundle.putBoolean("fromSearch", false);
            detailFragment.setArguments(bundle);
            ((MainActivity) v.getContext()).loadFragment(detailFragment, "content_details_fragment");
        });
        // Same action as the content-title listener: both titles lead to the same course detail,
        // with fromSearch false.
        tvMyLrCourseTitle.setOnClickListener(v -> {
            DetailFragment detailFragment = new DetailFragment();
            Bundle bundle = new Bundle();
            bundle.putLong("courseId", record.getCourseId());
            bundle.putBoolean("fromSearch", false);
            detailFragment.setArguments(bundle);
            ((MainActivity) v.getContext()).loadFragment(detailFragment, "content_details_fragment");
        });
    }
}
