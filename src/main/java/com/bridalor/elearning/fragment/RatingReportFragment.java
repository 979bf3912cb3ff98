/*
 * Shows the user's rating records in a list and lets a tap on the rating header reorder them.
 * onCreateView binds the list and its adapter, injects the ViewModel factory, gets a
 * RatingRecordViewModel from it and observes the records, so each emission replaces the adapter's
 * data. Sorting works on the list the adapter already holds and hands it back. The descendingOrder
 * flag carries the direction from one tap to the next.
 */
package com.bridalor.elearning.fragment;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridalor.elearning.R;
import com.bridalor.elearning.activity.MainActivity;
import com.bridalor.elearning.adapter.RatingReportRvAdapter;
import com.bridalor.elearning.app.ELearningApp;
import com.bridalor.elearning.model.rating_record.RatingRecord;
import com.bridalor.elearning.mvvm.viewmodel.RatingRecordViewModel;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class RatingReportFragment extends Fragment {
    private MainActivity mainActivity;
    @BindView(R.id.rvRatingReport)
    RecyclerView rvRatingReport;
    @Inject
    ViewModelProvider.Factory appViewModelProviderFactory;
    RatingRecordViewModel ratingRecordViewModel;
    RatingReportRvAdapter ratingReportRvAdapter;
    /**
     * Starts true. While true, the next tap sorts the lowest rating first and clears the flag;
     * while false, the tap sorts the highest first and sets it again. With ratings 4.5, 2.0, 3.0,
     * the first tap gives 2.0, 3.0, 4.5 and the second gives 4.5, 3.0, 2.0.
     */
    public boolean descendingOrder = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivity) {
            this.mainActivity = (MainActivity) context;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rating_record_fragment, container, false);
        // The order matters: the observer can only deliver to the adapter that initView creates,
        // initMvvm reads the factory that initDagger injects, and fetchData needs the ViewModel
        // that initMvvm sets.
        initView(view);
        initDagger();
        initMvvm();
        fetchData();
        return view;
    }

    @OnClick({R.id.tvRating})
    public void onRatingClickedToSort() {
        if (ratingReportRvAdapter != null) {
            List<RatingRecord> ratingRecords = ratingReportRvAdapter.getRatingRecords();
            // A null or empty list is left untouched and the flag does not flip.
            if (ratingRecords != null && ratingRecords.size() > 0) {
                if (descendingOrder) {
                    Collections.sort(ratingRecords, (first, second) -> Float.compare(first.getRatingValue(), second.getRatingValue()));
                    descendingOrder = false;
                } else {
                    Collections.sort(ratingRecords, (first, second) -> Float.compare(second.getRatingValue(), first.getRatingValue()));
                    descendingOrder = true;
                }
                // The adapter's own list is sorted in place, then passed back through
                // setRatingRecords.
                ratingReportRvAdapter.setRatingRecords(ratingRecords);
            }
        }
    }

    private void fetchData() {
        // With the fragment's view as lifecycle owner, updates arrive only while it is started and
        // stop once the view is destroyed.
        ratingRecordViewModel.getRatingRecord(-1).observe(getViewLifecycleOwner(), ratingRecords -> {
            ratingReportRvAdapter.setRatingRecords(ratingRecords);
        });
    }

    private void initMvvm() {
        // The ViewModel is scoped to this fragment, so the same instance comes back when the view
        // is created again while the fragment lives.
        ratingRecordViewModel = ViewModelProviders.of(this, appViewModelProviderFactory).get(RatingRecordViewModel.class);
    }

    private void initDagger() {
        // Relies on mainActivity having been set in onAttach.
        ELearningApp eLearningApp = (ELearningApp) mainActivity.getApplication();
        eLearningApp.getAppComponent().inject(this);
    }

    private void initView(View view) {
        ButterKnife.bind(this, view);
        rvRatingReport.setLayoutManager(new LinearLayoutManager(mainActivity));
        ratingReportRvAdapter = new RatingReportRvAdapter(mainActivity);
        rvRatingReport.setAdapter(ratingReportRvAdapter);
    }
}
