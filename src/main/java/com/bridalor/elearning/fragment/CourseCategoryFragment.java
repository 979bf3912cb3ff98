/*
 * Lists course categories for the languages the user has turned on, and shows an empty-state text
 * when there is nothing to show. On view creation it binds views, gets apiService and
 * sharedPreference from Dagger, builds the presenter and asks for categories in the stored
 * languages. Results come back through populateDataToAdapter or onNetworkError. The menu opens
 * search or a language filter dialog, and the dialog's result starts a new fetch with the chosen
 * languages.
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
import com.bridalor.elearning.adapter.CourseCategoryRvAdapter;
import com.bridalor.elearning.app.ELearningApp;
import com.bridalor.elearning.dialog.LanguageFilterDialog;
import com.bridalor.elearning.listener.OnLanguageFilter;
import com.bridalor.elearning.model.course.Course;
import com.bridalor.elearning.mvp.model.ApiServiceImpl;
import com.bridalor.elearning.mvp.presenter.CourseCategoryFragmentPresenter;
import com.bridalor.elearning.mvp.presenter.CourseCategoryFragmentPresenterImpl;
import com.bridalor.elearning.mvp.view.CourseListFragmentView;
import com.bridalor.elearning.storage.SharedPreference;

import java.util.ArrayList;

import javax.inject.Inject;

public class CourseCategoryFragment extends Fragment implements CourseListFragmentView, OnLanguageFilter {
    @BindView(R.id.courseCategoryListRv)
    RecyclerView courseCategoryRecyclerView;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;

    @Inject
    ApiServiceImpl apiService;

    @Inject
    SharedPreference sharedPreference;

    CourseCategoryFragmentPresenter courseCategoryFragmentPresenter;
    CourseCategoryRvAdapter courseCategoryRvAdapter;
    ProgressDialog progressDialog;

    private MainActivity mainActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host leaves mainActivity null, and the methods below dereference it, so this
        // fragment needs a MainActivity host.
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
        View view = inflater.inflate(R.layout.course_category_frament, container, false);
        setHasOptionsMenu(true);
        // initView runs first so the adapter exists before results arrive; initDagger must come
        // before initMvp, which reads sharedPreference and fetches at once.
        initView(view);
        initDagger();
        initMvp();
        mainActivity.setTitle(getString(R.string.course_category));
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main_menu_language, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int menuItemId = item.getItemId();
        switch (menuItemId) {
            case R.id.search:
                mainActivity.loadFragment(new SearchFragment(), "search_fragment");
                break;
            case R.id.filter_language:
                onFilterLanguageClicked();
                break;
        }
        // Both handled items still fall through to super, whose result is returned.
        return super.onOptionsItemSelected(item);
    }

    private void initMvp() {
        courseCategoryFragmentPresenter = new CourseCategoryFragmentPresenterImpl(this, apiService);
        ArrayList<String> langCodes = getFilteredLanguages();
        fetchCourseCategory(langCodes.toArray(new String[langCodes.size()]));
    }

    @NonNull
    private ArrayList<String> getFilteredLanguages() {
        // Codes are added in the fixed order en, zh, id, my from the stored flags; for example,
        // English and Malay on gives ["en", "my"]. With no flag set, the list is empty and an
        // empty array is sent.
        ArrayList<String> langList = new ArrayList<>();
        if (sharedPreference.getEnglishSelected()) {
            langList.add("en");
        }
        if (sharedPreference.getChineseSelected()) {
            langList.add("zh");
        }
        if (sharedPreference.getIndonesiaSelected()) {
            langList.add("id");
        }
        if (sharedPreference.getMalaySelected()) {
            langList.add("my");
        }
        return langList;
    }

    private void fetchCourseCategory(String[] langs) {
        courseCategoryFragmentPresenter.fetchCourseCategoryFromServer(langs);
    }

    private void initDagger() {
        ((ELearningApp) mainActivity.getApplication()).getAppComponent().inject(this);
    }

    private void initView(View view) {
        ButterKnife.bind(this, view);
        initAdapter();
    }

    private void initAdapter() {
        courseCategoryRecyclerView.setLayoutManager(new LinearLayoutManager(mainActivity));
        courseCategoryRvAdapter = new CourseCategoryRvAdapter(mainActivity);
        courseCategoryRecyclerView.setAdapter(courseCategoryRvAdapter);
    }

    public void onFilterLanguageClicked() {
        // The bundle is empty; this fragment registers itself to get the chosen languages in
        // onLanguageFiltered.
        LanguageFilterDialog languageFilterDialog = new LanguageFilterDialog();
        Bundle bundle = new Bundle();
        languageFilterDialog.setArguments(bundle);
        languageFilterDialog.addOnLanguageFilter(this);
        languageFilterDialog.show(mainActivity.getSupportFragmentManager(), "Filter_Language_Fragment");
    }

    @Override
    public void onLanguageFiltered(ArrayList<String> languages) {
        // Uses the dialog's list as given, not the stored flags.
        fetchCourseCategory(languages.toArray(new String[languages.size()]));
    }

    @Override
    public void showLoading() {
        hideLoading();
        progressDialog = ProgressDialog.show(mainActivity, getString(R.string.loading_message), getString(R.string.please_wait_message), true);
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void populateDataToAdapter(ArrayList<Course> courses) {
        // The list is shown first, then the empty state replaces it for null or empty results, so
        // exactly one of the list and the empty text ends up visible.
        viewToggle(true);
        if (courses != null && courses.size() > 0) {
            courseCategoryRvAdapter.setCourses(courses);
        } else {
            viewToggle(false);
        }
    }

    @Override
    public void onNetworkError(String message) {
        viewToggle(false);
    }

    private void viewToggle(boolean hasData) {
        if (hasData) {
            courseCategoryRecyclerView.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.GONE);
        } else {
            courseCategoryRecyclerView.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
        }
    }
}
