/*
 * Shows one course's content. It loads the course's topic list, starts the course on the server if
 * it is not already in progress, then loads one content item and shows it in a child fragment.
 * That item is the first in the list, or the content id passed in the arguments when the fragment
 * was opened from search. Video and audio use a media fragment and other types use an article
 * fragment. A topics dialog jumps to another item, and language filtering reloads the list.
 */
package com.bridalor.elearning.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridalor.elearning.R;
import com.bridalor.elearning.activity.MainActivity;
import com.bridalor.elearning.app.ELearningApp;
import com.bridalor.elearning.dialog.LanguageFilterDialog;
import com.bridalor.elearning.dialog.TopicsDialog;
import com.bridalor.elearning.listener.OnLanguageFilter;
import com.bridalor.elearning.listener.OnTopicSelected;
import com.bridalor.elearning.model.common_response.CommonResponse;
import com.bridalor.elearning.model.content_details.ContentDetails;
import com.bridalor.elearning.model.topic.ContentList;
import com.bridalor.elearning.model.topic.Topics;
import com.bridalor.elearning.mvp.model.ApiServiceImpl;
import com.bridalor.elearning.mvp.presenter.DetailFragmentPresenter;
import com.bridalor.elearning.mvp.presenter.DetailFragmentPresenterImpl;
import com.bridalor.elearning.mvp.view.DetailFragmentView;
import com.bridalor.elearning.storage.SharedPreference;

import java.util.ArrayList;

import javax.inject.Inject;

public class DetailFragment extends Fragment implements DetailFragmentView, OnLanguageFilter {

    @BindView(R.id.media_detail_child_fragment_container)
    FrameLayout childFragmentLayout;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;

    @Inject
    ApiServiceImpl apiService;
    @Inject
    SharedPreference sharedPreference;

    ProgressDialog progressDialog;

    private DetailFragmentPresenter detailFragmentPresenter;
    /**
     * Read from the arguments in initData and reused for every reload and for the start-course
     * request.
     */
    private long courseId = 0;

    private MainActivity mainActivity;
    /**
     * Content type of the child being shown, used as its tag so removeFragment can find it; null
     * until the first content loads.
     */
    private String fragmentTag;
    private String currentContentTitle = null; // saves the currently viewing content title and is helpful in the dialog fragment
    /**
     * Last topic list from the server, which may be null; it is passed to the topics dialog and
     * supplies the first content id.
     */
    private Topics topics;

    public DetailFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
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
        super.onCreate(savedInstanceState);
        View view = inflater.inflate(R.layout.detail_fragment, container, false);
        setHasOptionsMenu(true);
        // initView must come before injection, and initMvp before initData, because initData uses
        // the injected preferences and the presenter to start the first load.
        initView(view);
        initDagger();
        initMvp();
        initData();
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
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.tvMenu)
    public void onClickTopic() {
        // The dialog opens only when there is at least one item; otherwise a long toast is shown.
        if (topics != null && topics.getContentList() != null && topics.getContentList().size() > 0) {
            TopicsDialog topicsDialog = new TopicsDialog();
            Bundle bundle = new Bundle();
            bundle.putString("currentContentTitle", currentContentTitle);
            // The topic list travels as a serializable argument, so Topics must be Serializable.
            bundle.putSerializable("topics", topics);
            topicsDialog.setArguments(bundle);
            topicsDialog.setOnTopicSelected(new OnTopicSelected() {
                @Override
                public void onTopicSelected(ContentList contentList) {
                    // Choosing an item loads that content directly, without the start-course step.
                    fetchContentDetails(contentList.getContentId());
                }
            });
            topicsDialog.show(getFragmentManager(), "topic_dialog");
        } else {
            Toast.makeText(mainActivity, getString(R.string.there_is_no_content_available), Toast.LENGTH_LONG).show();
        }
    }

    private void initData() {
        // A missing "courseId" reads as 0, which is the getLong default.
        courseId = getArguments().getLong("courseId");
        ArrayList<String> languages = getFilteredLanguages();
        detailFragmentPresenter.fetchContentList(String.valueOf(courseId),
                languages.toArray(new String[languages.size()]),
                DetailFragmentPresenterImpl.DetailFragmentNetworkOperations.FETCH_CONTENT_LIST.ordinal());
    }

    @NonNull
    private ArrayList<String> getFilteredLanguages() {
        ArrayList<String> languageList = new ArrayList<>();
        // Codes are added in the fixed order en, zh, id, my; when none is selected an empty array
        // is sent.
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

    public void onFilterLanguageClicked() {
        LanguageFilterDialog languageFilterDialog = new LanguageFilterDialog();
        languageFilterDialog.setArguments(new Bundle());
        languageFilterDialog.addOnLanguageFilter(this);
        languageFilterDialog.show(mainActivity.getSupportFragmentManager(), "Filter_Language_Fragment");
    }

    @Override
    public void onLanguageFiltered(ArrayList<String> filteredLanguages) {
        // Reloads the topic list, so the start check and the first-item choice in
        // onContentListFetched run again.
        detailFragmentPresenter.fetchContentList(String.valueOf(courseId),
                filteredLanguages.toArray(new String[filteredLanguages.size()]),
                DetailFragmentPresenterImpl.DetailFragmentNetworkOperations.FETCH_CONTENT_LIST.ordinal()
        );
    }

    private void initMvp() {
        detailFragmentPresenter = new DetailFragmentPresenterImpl(this, apiService);
    }

    private void initDagger() {
        ((ELearningApp) mainActivity.getApplication()).getAppComponent().inject(this);
    }

    private void initView(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void showLoading() {
        hideLoading();
        // Any dialog already showing is dismissed first so that only one stays open.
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
    public void onContentDetailsFetched(ContentDetails contentDetails) {
        viewToggle(true);
        Fragment fragment;
        // The comparison ignores case, so "video" or "Audio" also pick the media fragment; a null
        // content type throws here.
        if (contentDetails.getContentType().equalsIgnoreCase("VIDEO") || contentDetails.getContentType().equalsIgnoreCase("AUDIO")) {
            // The tag is set from the type in both branches, because removeFragment looks the
            // child up by this tag.
            fragmentTag = contentDetails.getContentType();
            fragment = new MediaFragment();
        } else {
            fragmentTag = contentDetails.getContentType();
            fragment = new ArticleFragment();
        }
        currentContentTitle = contentDetails.getTitle();
        Bundle bundle = new Bundle();
        bundle.putLong("contentId", contentDetails.getContentId());
        bundle.putSerializable("contentDetails", contentDetails);
        fragment.setArguments(bundle);
        // replace drops whatever child was in the container, so only the latest content is shown.
        getChildFragmentManager().beginTransaction().replace(R.id.media_detail_child_fragment_container, fragment, fragmentTag).commit();
        // Each content load is logged as a visit with its content id.
        logVisit(contentDetails);
    }

    private void logVisit(ContentDetails contentDetails) {
        mainActivity.logVisitedViews("CONTENT_VISIT", "CONTENT", contentDetails.getContentId());
    }

    public void removeFragment() {
        // Looks the child up by the tag stored when it was shown.
        Fragment fragment = getChildFragmentManager().findFragmentByTag(fragmentTag);
        if (fragment != null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.remove(fragment);
            transaction.commit();
        }
    }

    @Override
    public void onContentListFetched(Topics topics) {
        this.topics = topics;
        if (topics != null && topics.getContentList() != null && topics.getContentList().size() > 0) {
            // A course that is not yet in progress is started on the server first, and
            // onCourseStarted then loads the content.
            if (!topics.getInProgress()) {
                detailFragmentPresenter.startCourse(String.valueOf(courseId), DetailFragmentPresenterImpl.DetailFragmentNetworkOperations.START_COURSE.ordinal());
            } else {
                fetchContentDetails();
            }
        } else {
            // A null or empty topic list shows the empty text, which also removes any shown child.
            viewToggle(false);
        }
    }

    @Override
    public void onCourseStarted(CommonResponse commonResponse) {
        // Moves on to the content load once the start request has answered; the reply's fields are
        // not read.
        fetchContentDetails();
    }

    private void fetchContentDetails() {
        // From search, the requested content id is opened; otherwise the first item of the topic
        // list is opened.
        if (getArguments().getBoolean("fromSearch")) {
            fetchContentDetails(getArguments().getLong("contentId"));
        } else {
            fetchContentDetails(topics.getContentList().get(0).getContentId());
        }
    }

    private void fetchContentDetails(Long contentId) {
        // The id is sent as a string; a null Long becomes "null" through String.valueOf.
        detailFragmentPresenter.fetchContentDetails(String.valueOf(contentId), DetailFragmentPresenterImpl.DetailFragmentNetworkOperations.FETCH_CONTENT_DETAILS.ordinal());
    }

    @Override
    public void onNetworkFailed(String failedMessage) {
        viewToggle(false);
    }

    private void viewToggle(boolean isVisible) {
        if (isVisible) {
            childFragmentLayout.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.GONE);
        } else {
            // Hiding also removes the child fragment, so old content is not kept behind the empty
            // text.
            removeFragment();
            childFragmentLayout.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onAuthFailed() {
        // The loading dialog is closed before the activity logs the user out.
        hideLoading();
        mainActivity.logout();
    }
}
