/*
 * Lists the user's library items and re-sorts them by their last-updated timestamp when the
 * bookmark date header is tapped. onCreateView binds the list and adapter, injects the view-model
 * factory, builds the view model and observes its items, and each delivery hands the adapter a new
 * list. Sorting works on the list the adapter returns, parsing each item's timestamp string with a
 * fixed pattern and flipping direction on every tap through a boolean kept for the fragment's
 * lifetime.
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
import com.bridalor.elearning.adapter.MyLibraryRvAdapter;
import com.bridalor.elearning.app.ELearningApp;
import com.bridalor.elearning.model.my_library.MyLibrary;
import com.bridalor.elearning.mvvm.viewmodel.MyLibraryViewModel;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class MyLibraryFragment extends Fragment {

    @BindView(R.id.rvMyLibrary)
    RecyclerView rvMyLibrary;

    @Inject
    ViewModelProvider.Factory appViewModelProviderFactory;
    MyLibraryViewModel myLibraryViewModel;
    MyLibraryRvAdapter myLibraryRvAdapter;
    private MainActivity mainActivity;
    /**
     * Starts true, so the first tap that finds items sorts oldest first and clears it; the next
     * tap sorts newest first and sets it again.
     */
    private boolean descendingOrder = true;
    /**
     * Pattern for the lastUpdatedOn strings: four-digit year, two-digit month and day, then
     * 24-hour time with minutes and seconds.
     */
    public static final String YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a MainActivity host is stored; initView and initDagger use this reference, so with
        // another host it stays null and they fail.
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
        View view = inflater.inflate(R.layout.my_library_fragment, container, false);

        initView(view);
        // Injection must come before initMvvm, which passes the injected factory to
        // ViewModelProviders; fetchData in turn needs both the view model and the adapter made in
        // initView.
        initDagger();
        initMvvm();
        fetchData();
        return view;
    }

    @OnClick(R.id.tvBookmarkDate)
    public void onBookmarkDateToSort() {
        if(myLibraryRvAdapter != null) {
            List<MyLibrary> myLibraries = myLibraryRvAdapter.getMyLibraries();
            if(myLibraries != null && myLibraries.size()>0) {
                // Each click flips the sort direction by last update date; unparsable dates compare as equal
                if(descendingOrder) {
                    Collections.sort(myLibraries, (o1, o2) -> {
                        try {
                            DateFormat formatter = new SimpleDateFormat(YYYY_MM_DD_HH_MM_SS);
                            // Compares the parsed Date values, so the item updated earlier comes
                            // first; for two items on the same day the hours, minutes and seconds
                            // decide.
                            return formatter.parse(o1.getLastUpdatedOn()).compareTo(formatter.parse(o2.getLastUpdatedOn()));
                        } catch (ParseException e) {
                            return 0;
                        }
                    });
                    descendingOrder = false;
                } else {
                    Collections.sort(myLibraries, (o1, o2) -> {
                        try {
                            DateFormat formatter = new SimpleDateFormat(YYYY_MM_DD_HH_MM_SS);
                            // Operands are swapped, so the most recently updated item comes first.
                            return formatter.parse(o2.getLastUpdatedOn()).compareTo(formatter.parse(o1.getLastUpdatedOn()));
                        } catch (ParseException e) {
                            return 0;
                        }
                    });
                    descendingOrder = true;
                }
                // The sorted list goes back through setMyLibraries, the same call that
                // delivers fetched data.
                myLibraryRvAdapter.setMyLibraries(myLibraries);
            }
        }
    }

    private void fetchData() {
        // The observer is bound to this fragment's view lifecycle, so results arrive only while it
        // is started.
        myLibraryViewModel.getMyLibraryRecord(-1).observe(getViewLifecycleOwner(), myLibraries -> {
            // Each delivery hands the adapter the view model's list as received; descendingOrder
            // is not reset, so the next tap continues the toggle from where it was.
            myLibraryRvAdapter.setMyLibraries(myLibraries);
        });
    }

    private void initMvvm() {
        myLibraryViewModel = ViewModelProviders.of(this, appViewModelProviderFactory).get(
                MyLibraryViewModel.class);
    }

    private void initDagger() {
        ((ELearningApp) mainActivity.getApplication()).getAppComponent().inject(this);
    }

    private void initView(View view) {
        ButterKnife.bind(this, view);
        rvMyLibrary.setLayoutManager(new LinearLayoutManager(mainActivity));
        myLibraryRvAdapter = new MyLibraryRvAdapter(mainActivity);
        rvMyLibrary.setAdapter(myLibraryRvAdapter);
    }
}
