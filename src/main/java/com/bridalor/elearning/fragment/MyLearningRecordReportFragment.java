/*
 * Shows the user's learning records in a vertical list and lets a tap on the course title header
 * re-sort them. onCreateView binds the views and creates the adapter, has the app component fill
 * the injected factory, builds the view model from that factory and then observes its records,
 * each delivery replacing the adapter's list. These steps must run in that order: the view model
 * needs the factory, and the observer needs both the view model and the adapter. The sort handler
 * reads the adapter's current list, reorders it and hands it back, toggling direction with a
 * boolean kept for the fragment's lifetime.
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
import com.bridalor.elearning.adapter.MyLearningReportRvAdapter;
import com.bridalor.elearning.app.ELearningApp;
import com.bridalor.elearning.model.my_learning_record.MyLearningRecord;
import com.bridalor.elearning.mvvm.viewmodel.MyLearningRecordViewModel;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class MyLearningRecordReportFragment extends Fragment {

    @BindView(R.id.rvMyLearningRecord)
    RecyclerView rvMyLearningRecord;

    @Inject
    ViewModelProvider.Factory appViewModelProviderFactory;
    MyLearningRecordViewModel myLearningRecordViewModel;
    MyLearningReportRvAdapter myLearningReportRvAdapter;
    private MainActivity mainActivity;
    /**
     * Starts true, and while true the next tap sorts A to Z, so the first tap that finds records
     * gives ascending titles and the second gives descending.
     */
    private boolean descendingOrder = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a MainActivity host is stored; with any other host mainActivity stays null and
        // initView and initDagger dereference it.
        if (context instanceof MainActivity) {
            mainActivity = (MainActivity) context;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_learning_record_report_fragment, container, false);

        initView(view);
        initDagger();
        initMvvm();
        fetchData();
        return view;
    }

    @OnClick(R.id.tvCourseTitle)
    public void onCourseTitleToSort() {
        // The adapter is null until onCreateView has built it, and the empty check means a tap on
        // an empty list does nothing, not even flip the direction.
        if(myLearningReportRvAdapter != null) {
            List<MyLearningRecord> myLearningRecords = myLearningReportRvAdapter.getMyLearningRecords();
            if(myLearningRecords != null && myLearningRecords.size()>0) {
                // Each click flips the sort direction by course title
                if(descendingOrder) {
                    // This sorts in place the list the adapter returned. The list is then handed
                    // back through setMyLearningRecords.
                    Collections.sort(myLearningRecords, (o1, o2) -> o1.getCourseTitle().compareTo(o2.getCourseTitle()));
                    descendingOrder = false;
                } else {
                    // Operands are swapped for the reverse order: titles Biology and Art become
                    // Art, Biology on the first tap and Biology, Art on the second;
                    // String.compareTo is case-sensitive, so Zoology sorts before art.
                    Collections.sort(myLearningRecords, (o1, o2) -> o2.getCourseTitle().compareTo(o1.getCourseTitle()));
                    descendingOrder = true;
                }
                myLearningReportRvAdapter.setMyLearningRecords(myLearningRecords);
            }
        }
    }

    private void fetchData() {
        // The observer is tied to this fragment's view lifecycle, so results are delivered only
        // while it is started.
        myLearningRecordViewModel.getMyLearningRecord(-1).observe(getViewLifecycleOwner(), myLearningRecords -> {
            myLearningReportRvAdapter.setMyLearningRecords(myLearningRecords);
        });
    }

    private void initMvvm() {
        myLearningRecordViewModel = ViewModelProviders.of(this, appViewModelProviderFactory).get(
            MyLearningRecordViewModel.class);
    }

    private void initDagger() {
        ((ELearningApp) mainActivity.getApplication()).getAppComponent().inject(this);
    }

    private void initView(View view) {
        ButterKnife.bind(this, view);
        rvMyLearningRecord.setLayoutManager(new LinearLayoutManager(mainActivity));
        myLearningReportRvAdapter = new MyLearningReportRvAdapter(mainActivity);
        rvMyLearningRecord.setAdapter(myLearningReportRvAdapter);
    }
}
