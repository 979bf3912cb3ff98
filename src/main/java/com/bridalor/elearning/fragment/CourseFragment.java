/*
 * Shows the courses of one category in a list and lets the user filter them by language and toggle
 * favourites. When the view is created it binds views, injects services, builds the presenter and
 * requests the category's courses using the languages saved in preferences. The presenter answers
 * through the view callbacks, which either fill the adapter or show the empty text. The language
 * dialog and the adapter's favourite button call back into this fragment.
 */
package com.bridalor.elearning.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridalor.elearning.R;
import com.bridalor.elearning.activity.MainActivity;
import com.bridalor.elearning.adapter.CourseRvAdapter;
import com.bridalor.elearning.app.ELearningApp;
import com.bridalor.elearning.dialog.LanguageFilterDialog;
import com.bridalor.elearning.listener.OnFavouriteClicked;
import com.bridalor.elearning.listener.OnLanguageFilter;
import com.bridalor.elearning.model.common_response.CommonResponse;
import com.bridalor.elearning.model.course_details.CourseDetails;
import com.bridalor.elearning.mvp.model.ApiServiceImpl;
import com.bridalor.elearning.mvp.presenter.CourseFragmentPresenter;
import com.bridalor.elearning.mvp.presenter.CourseFragmentPresenterImpl;
import com.bridalor.elearning.mvp.view.CourseFragmentView;
import com.bridalor.elearning.storage.SharedPreference;

import java.util.ArrayList;

import javax.inject.Inject;

public class CourseFragment extends Fragment implements CourseFragmentView, OnFavouriteClicked, OnLanguageFilter {

    @BindView(R.id.courseListRv)
    RecyclerView courseRecyclerView;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;

    CourseFragmentPresenter courseFragmentPresenter;
    @Inject
    ApiServiceImpl apiService;

    CourseRvAdapter courseRvAdapter;
    ProgressDialog progressDialog;

    @Inject
    SharedPreference sharedPreference;
    private MainActivity mainActivity;
    /**
     * Holds the state of the last favourite click until its reply arrives; a second click before
     * the first reply overwrites it.
     */
    private boolean favourite;

    public CourseFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The fragment relies on a MainActivity host: mainActivity stays null otherwise and is
        // dereferenced in onCreateView and initAdapter.
        if (context instanceof MainActivity) {
            mainActivity = (MainActivity) context;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.course_frament, container, false);
        setHasOptionsMenu(true);
        // Order matters here: injection must come before initMvp, which reads sharedPreference and
        // hands apiService to the presenter.
        initView(view);
        initDagger();
        initMvp();
        mainActivity.setTitle(getString(R.string.course));
        return view;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.main_menu_language, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.search:
                mainActivity.loadFragment(new SearchFragment(), "search_fragment");
                break;

            case R.id.filter_language:
                onFilterLanguageClicked();
                break;

        }
        // Handled items are not consumed here; the superclass result is returned for every item.
        return super.onOptionsItemSelected(item);
    }

    private void initMvp() {
        courseFragmentPresenter = new CourseFragmentPresenterImpl(this, apiService);
        ArrayList<String> languages = getFilteredLanguages();
        // Saved preference languages are used only for this first load; later filters come from
        // the dialog callback.
        fetchCourses(languages.toArray(new String[languages.size()]));
    }

    @NonNull
    private ArrayList<String> getFilteredLanguages() {
        // Adds language codes in the fixed order en, zh, id, my for each flag set; with all four
        // flags off the list is empty, and an empty array is sent.
        ArrayList<String> languageList = new ArrayList<>();
        if (sharedPreference.getEnglishSelected()) {
            languageList.add("en");
        }
        if (sharedPreference.getChineseSelected()) {
            languageList.add("zh");
        }
        if (sharedPreference.getIndonesiaSelected()) {
            languageList.add("id");
        }
        if (sharedPreference.getMalaySelected()) {
            languageList.add("my");
        }
        return languageList;
    }

    private void fetchCourses(String[] languages) {
        // Requires a "categoryId" string in the arguments and passes the FETCH_COURSE ordinal as
        // the operation code.
        courseFragmentPresenter.fetchCourseFromServer(getArguments().getString("categoryId"), languages,
                CourseFragmentPresenterImpl.CourseNetworkOperation.FETCH_COURSE.ordinal());
    }

    private void initDagger() {
        ((ELearningApp) mainActivity.getApplication()).getAppComponent().inject(this);
    }

    private void initView(View view) {
        ButterKnife.bind(this, view);
        initAdapter();
    }

    public void onFilterLanguageClicked() {
        LanguageFilterDialog languageFilterDialog = new LanguageFilterDialog();
        languageFilterDialog.setArguments(new Bundle());
        languageFilterDialog.addOnLanguageFilter(this);
        languageFilterDialog.show(mainActivity.getSupportFragmentManager(), "Filter_Language_Fragment");
    }

    @Override
    public void onLanguageFiltered(ArrayList<String> filteredLanguages) {
        fetchCourses(filteredLanguages.toArray(new String[filteredLanguages.size()]));
    }

    private void initAdapter() {
        // Uses the activity as context, so this must run after onAttach has set mainActivity.
        courseRecyclerView.setLayoutManager(new LinearLayoutManager(mainActivity));
        courseRvAdapter = new CourseRvAdapter(mainActivity);
        courseRvAdapter.addOnFavouriteClicked(this);
        courseRecyclerView.setAdapter(courseRvAdapter);
    }

    /**
     * The real id is read from the course at the given adapter position. The clicked state is kept
     * so the reply can flip it.
     */
    @Override
    public void onFavouriteClicked(boolean favourite, int position) {
        this.favourite = favourite;
        courseFragmentPresenter.toggleFavourite(String.valueOf(courseRvAdapter.getCourses().get(position).getCourseId()),
                getToggleValue(favourite), position, CourseFragmentPresenterImpl.CourseNetworkOperation.TOGGLE_FAVOURITE.ordinal());
    }

    /**
     * Returns the requested new state as text: a course shown as favourite (true) is sent "false",
     * and a non-favourite is sent "true".
     */
    private String getToggleValue(boolean favourite) {
        return favourite ? "false" : "true";
    }

    @Override
    public void onFavouriteToggled(CommonResponse commonResponse, int pos) {
        // Only a successful reply changes the row; the new state is the inverse of the stored
        // click state, which matches the value sent.
        if (commonResponse.getSuccess()) {
            courseRvAdapter.getCourses().get(pos).setFavorite(!favourite);
            courseRvAdapter.notifyItemChanged(pos);
        }
    }

    @Override
    public void showLoading() {
        // Dismisses any dialog still showing, so overlapping requests leave at most one open.
        hideLoading();
        progressDialog = ProgressDialog.show(mainActivity, getString(R.string.loading_message),
                getString(R.string.please_wait_message), true);
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onNetworkError(String failedMessage) {
        // Any network failure swaps the list for the empty text; the message itself is not shown.
        viewToggle(false);
    }

    @Override
    public void onCourseDetailFetched(CourseDetails courseDetails) {
        // Shows the list first, then falls back to the empty text if the course list is null or
        // empty. A null courseDetails leaves the list visible with its previous contents.
        viewToggle(true);
        if (courseDetails != null) {
            if (courseDetails.getCourseList() != null && courseDetails.getCourseList().size() > 0) {
                // The title changes from the generic course label to the fetched title only when
                // courses exist.
                mainActivity.setTitle(courseDetails.getTitle());
                courseRvAdapter.setCourses(courseDetails.getCourseList());
            } else {
                viewToggle(false);
            }
        }
    }

    private void viewToggle(boolean isVisible) {
        if (isVisible) {
            courseRecyclerView.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.GONE);
        } else {
            courseRecyclerView.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
        }
    }
}
