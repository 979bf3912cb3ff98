/*
 * Shows one library entry. The record is bound through the generated variable id, and tapping the
 * course title opens a DetailFragment for that course in the MainActivity the view belongs to.
 */
package com.bridalor.elearning.view_holder;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridalor.elearning.BR;
import com.bridalor.elearning.R;
import com.bridalor.elearning.activity.MainActivity;
import com.bridalor.elearning.databinding.ViewHolderMyLibraryBinding;
import com.bridalor.elearning.fragment.DetailFragment;
import com.bridalor.elearning.model.my_library.MyLibrary;

public class ViewHolderMyLibrary extends RecyclerView.ViewHolder {


    private final ViewHolderMyLibraryBinding viewHolderMyLibraryBinding;
    @BindView(R.id.tvMyLibCourseTitle)
    TextView tvMyLibCourseTitle;

    public ViewHolderMyLibrary(ViewHolderMyLibraryBinding viewHolderMyLibraryBinding) {
        super(viewHolderMyLibraryBinding.getRoot());
        this.viewHolderMyLibraryBinding = viewHolderMyLibraryBinding;
        ButterKnife.bind(this, viewHolderMyLibraryBinding.getRoot());
    }

    public void setRecordData(MyLibrary record) {
        // Sets the record by its BR id instead of a typed setter; the layout must declare a
        // variable named myLib.
        viewHolderMyLibraryBinding.setVariable(BR.myLib, record);
        // Forces the binding now, so the row's views already show this record before RecyclerView
        // measures and draws it.
        viewHolderMyLibraryBinding.executePendingBindings();

        // Replaced on each bind so the click uses this record's course id, with fromSearch false.
        tvMyLibCourseTitle.setOnClickListener(v -> {
            DetailFragment detailFragment = new DetailFragment();
            Bundle bundle = new Bundle();
            bundle.putLong("courseId", record.getCourseId());
            bundle.putBoolean("fromSearch", false);
            detailFragment.setArguments(bundle);
            ((MainActivity) v.getContext()).loadFragment(detailFragment, "content_details_fragment");
        });
    }
}
