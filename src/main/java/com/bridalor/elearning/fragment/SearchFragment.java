/*
 * Lets the user search content and shows the results in groups, opening a category, course or
 * content screen when one is tapped. onCreateView injects the API service, builds the presenter
 * with this fragment as its view, then binds the views and wires up the search field. Touching the
 * field's right-hand drawable sends the text to the presenter. The presenter calls back through
 * the SearchFragmentView methods to show or hide a progress dialog, deliver results, open content
 * details or report network and auth failures.
 */
package com.bridalor.elearning.fragment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridalor.elearning.R;
import com.bridalor.elearning.activity.MainActivity;
import com.bridalor.elearning.adapter.SearchResultRvAdapter;
import com.bridalor.elearning.app.ELearningApp;
import com.bridalor.elearning.model.content_details.ContentDetails;
import com.bridalor.elearning.model.search.SearchResult;
import com.bridalor.elearning.mvp.model.ApiServiceImpl;
import com.bridalor.elearning.mvp.presenter.SearchFragmentPresenter;
import com.bridalor.elearning.mvp.presenter.SearchFragmentPresenterImpl;
import com.bridalor.elearning.mvp.view.SearchFragmentView;
import com.bridalor.elearning.storage.SharedPreference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class SearchFragment extends Fragment implements SearchFragmentView {
    private MainActivity mainActivity;
    @BindView(R.id.searchInput)
    EditText searchInput;
    @BindView(R.id.tvResultCount)
    TextView tvResultCount;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    @BindView(R.id.rvSearchResult)
    RecyclerView rvSearchResult;
    @Inject
    SharedPreference sharedPreference;
    ProgressDialog progressDialog;
    @Inject
    ApiServiceImpl apiService;
    SearchFragmentPresenter searchFragmentPresenter;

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
        View view = inflater.inflate(R.layout.search_fragment, container, false);
        // Injection must come before initMvp, because the presenter is built with the injected
        // apiService.
        initDagger();
        initMvp();
        initView(view);
        return view;
    }

    private void initMvp() {
        searchFragmentPresenter = new SearchFragmentPresenterImpl(this, apiService);
    }

    private void initDagger() {
        ELearningApp eLearningApp = (ELearningApp) mainActivity.getApplication();
        eLearningApp.getAppComponent().inject(this);
    }

    private void initView(View view) {
        ButterKnife.bind(this, view);
        mainActivity.setTitle(getString(R.string.search));
        rvSearchResult.setLayoutManager(new LinearLayoutManager(mainActivity));
        initSearch();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initSearch() {
        searchInput.setOnTouchListener(new View.OnTouchListener() {
            // Index into getCompoundDrawables, which returns the left, top, right and bottom
            // drawables in that order.
            final int RIGHT_DRAWABLE = 2;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (searchInput.getCompoundDrawables()[RIGHT_DRAWABLE] != null) {
                        // getX is relative to the view and right minus left is its width, so this
                        // accepts touches within the last drawable-width of pixels. With a
                        // 600-pixel field and a 48-pixel icon, an x of 552 or more counts.
                        if (event.getX() >= (searchInput.getRight() - searchInput.getLeft() - searchInput.getCompoundDrawables()[RIGHT_DRAWABLE].getBounds().width())) {
                            String query = searchInput.getText().toString();
                            // An empty field sends no request.
                            if (!TextUtils.isEmpty(query)) {
                                searchFragmentPresenter.search(query, SearchFragmentPresenterImpl.SearchNetworkOperation.SEARCH.ordinal());
                            }
                        }
                    }
                }
                // Returning false lets the EditText handle the same touch normally, for focus and
                // cursor placement.
                return false;
            }
        });
    }

    @Override
    public void showLoading() {
        // Dismisses any dialog still showing before creating a new one, so repeated calls leave a
        // single dialog on screen.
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
    public void onSearchResultFetched(ArrayList<SearchResult> searchResults) {
        if (searchResults != null && searchResults.size() > 0) {
            // Groups results by SearchResult's own equals and hashCode: equal results share one
            // list, keyed by the first of them. Five results in which two pairs are equal give
            // three groups, and the count shown is 3. A HashMap keeps no order, so the groups
            // reach the adapter in no defined order.
            Map<SearchResult, List<SearchResult>> searchResultListMap = new HashMap<>();
            for (SearchResult searchResult : searchResults) {
                if (searchResultListMap.containsKey(searchResult)) {
                    searchResultListMap.get(searchResult).add(searchResult);
                } else {
                    List<SearchResult> searchResultList = new ArrayList<>();
                    searchResultList.add(searchResult);
                    searchResultListMap.put(searchResult, searchResultList);
                }
            }
            tvResultCount.setText(searchResultListMap.size() + " " + getString(R.string.result_s_found_in_search));
            SearchResultRvAdapter searchResultRvAdapter = new SearchResultRvAdapter(searchResultListMap);
            searchResultRvAdapter.setOnSearchResultClicked(searchResult -> {
                // Only the three type strings below lead anywhere; a tap on any other type does
                // nothing. CATEGORY passes its id as a string, COURSE passes only the course id
                // with fromSearch false, and CONTENT passes both ids with fromSearch true.
                switch (searchResult.getType()) {
                    case "CATEGORY": {
                        CourseFragment courseFragment = new CourseFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("categoryId", String.valueOf(searchResult.getCategoryId()));
                        courseFragment.setArguments(bundle);
                        mainActivity.loadFragment(courseFragment, "course_fragment");
                        break;
                    }
                    case "COURSE": {
                        DetailFragment detailFragment = new DetailFragment();
                        Bundle bundle = new Bundle();
                        bundle.putLong("courseId", searchResult.getCourseId());
                        bundle.putBoolean("fromSearch", false);
                        detailFragment.setArguments(bundle);
                        mainActivity.loadFragment(detailFragment, "content_details_fragment");
                        break;
                    }
                    case "CONTENT": {
                        DetailFragment detailFragment = new DetailFragment();
                        Bundle bundle = new Bundle();
                        bundle.putLong("courseId", searchResult.getCourseId());
                        bundle.putLong("contentId", searchResult.getContentId());
                        bundle.putBoolean("fromSearch", true);
                        detailFragment.setArguments(bundle);
                        mainActivity.loadFragment(detailFragment, "content_details_fragment");
                        break;
                    }
                }
            });
            viewToggle(true);
            // A new adapter is installed for each result set, replacing the previous one.
            rvSearchResult.setAdapter(searchResultRvAdapter);
        } else {
            // A null or empty result hides the list and shows the empty message.
            viewToggle(false);
        }
    }

    private void viewToggle(boolean visibility) {
        if (visibility) {
            rvSearchResult.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.GONE);
        } else {
            rvSearchResult.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onContentDetailFetched(ContentDetails contentDetails) {
        DetailFragment detailFragment = new DetailFragment();
        Bundle bundle = new Bundle();
        // Hands the fetched details to DetailFragment whole, as a Serializable argument, rather
        // than passing ids.
        bundle.putSerializable("contentDetails", contentDetails);
        bundle.putBoolean("fromSearch", true);
        detailFragment.setArguments(bundle);
        mainActivity.loadFragment(detailFragment, "content_details_fragment");
    }

    @Override
    public void onNetworkFailed(String message) {
        // Hides the list and shows the empty message in place of results.
        viewToggle(false);
    }

    @Override
    public void onAuthFailed() {
        // Dismisses the loading dialog before handing off to logout.
        hideLoading();
        mainActivity.logout();
    }
}
