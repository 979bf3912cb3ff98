/*
 * Shows one article: its title, its HTML body in a WebView, a completion mark and a list from
 * ArticleRvAdapter. The content id and ContentDetails come from the fragment arguments, and the
 * screen is filled in onResume from those details rather than fetched. User actions reported by
 * the adapter go to the presenter as requests tagged with an operation ordinal. The CommonResponse
 * callbacks update the adapter's ContentDetails where needed and show the server message.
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
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridalor.elearning.R;
import com.bridalor.elearning.activity.MainActivity;
import com.bridalor.elearning.adapter.ArticleRvAdapter;
import com.bridalor.elearning.app.ELearningApp;
import com.bridalor.elearning.listener.OnAskQuestion;
import com.bridalor.elearning.listener.OnCompleteCoursePressed;
import com.bridalor.elearning.listener.OnQuestionLiked;
import com.bridalor.elearning.listener.OnRateContent;
import com.bridalor.elearning.model.common_response.CommonResponse;
import com.bridalor.elearning.model.content_details.ContentDetails;
import com.bridalor.elearning.model.topic.Topics;
import com.bridalor.elearning.mvp.model.ApiServiceImpl;
import com.bridalor.elearning.mvp.presenter.MediaDetailFragmentPresenterImpl;
import com.bridalor.elearning.mvp.presenter.MediaFragmentPresenter;
import com.bridalor.elearning.mvp.view.MediaFragmentView;

import javax.inject.Inject;

public class ArticleFragment extends Fragment implements MediaFragmentView, OnAskQuestion, OnCompleteCoursePressed, OnQuestionLiked, OnRateContent {
    @Inject
    ApiServiceImpl apiService;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.rvContents)
    RecyclerView rvContents;
    @BindView(R.id.ivComplete)
    ImageView ivComplete;
    ProgressDialog progressDialog;

    private MainActivity mainActivity;
    private Topics topics;
    /**
     * Read from the "contentId" argument and sent with the ask, complete and rate requests.
     */
    private long contentId;
    private ArticleRvAdapter articleRvAdapter;
    private MediaFragmentPresenter mediaFragmentPresenter;
    /**
     * Rating last sent by onContentRate, kept so onRateContent can add it to the average once the
     * server accepts it.
     */
    private float ratingValue;
    private int adapterPosition = 0;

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
        super.onCreate(savedInstanceState);
        View view = inflater.inflate(R.layout.article_fragment, container, false);
        // Order matters: views are bound before the layout manager is set on rvContents, and
        // Dagger injects apiService before initMvp hands it to the presenter.
        initData();
        initView(view);
        initDagger();
        initMvp();
        return view;
    }

    private void initData() {
        // getArguments() must not be null; a missing "contentId" key yields 0.
        contentId = getArguments().getLong("contentId");
    }

    private void initMvp() {
        mediaFragmentPresenter = new MediaDetailFragmentPresenterImpl(this, apiService);
    }

    /**
     * Needs mainActivity from onAttach to reach the application's component.
     */
    private void initDagger() {
        ((ELearningApp) mainActivity.getApplication()).getAppComponent().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws from the "contentDetails" argument on every resume; onContentDetailsFetched
        // dereferences it, so the argument must be present.
        initData();
        onContentDetailsFetched((ContentDetails) getArguments().getSerializable("contentDetails"));
    }

    private void initView(View view) {
        ButterKnife.bind(this, view);
        rvContents.setLayoutManager(new LinearLayoutManager(mainActivity));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void showLoading() {
        // Any open dialog is dismissed first so repeated calls do not stack dialogs; the final
        // true makes the dialog indeterminate.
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
    public void onContentDetailsFetched(ContentDetails contentDetails) {

        tvTitle.setText(contentDetails.getTitle());
        mainActivity.setTitle(contentDetails.getTitle());

        if (contentDetails.getCompleted()) {
            ivComplete.setVisibility(View.VISIBLE);
        } else {
            ivComplete.setVisibility(View.GONE);
        }

        webView.clearHistory();
        // The charset is given explicitly so non-ASCII article text renders correctly. Loaded with
        // a base URL, the page is read as it is, so '%' and '#' in it are not taken as URL syntax.
        webView.loadDataWithBaseURL(null, contentDetails.getContentText(), "text/html; charset=utf-8", "utf-8", null);

        // A new adapter on each call, holding this contentDetails object; the later callbacks
        // change that same object through getContentDetails().
        articleRvAdapter = new ArticleRvAdapter(contentDetails);
        articleRvAdapter.setListeners(this);
        rvContents.setAdapter(articleRvAdapter);

    }

    @Override
    public void onRateContent(CommonResponse response) {
        if (response.getSuccess()) {
            // The average is recomputed here: old sum = average × count, plus the new rating,
            // divided by count + 1. Example: 4.0 over 3 ratings plus a 2.0 gives (12 + 2) / 4 =
            // 3.5.
            float ratingSum = articleRvAdapter.getContentDetails().getAvgRating() * articleRvAdapter.getContentDetails().getTotalRatingCount() + ratingValue;
            long totalRatingCount = articleRvAdapter.getContentDetails().getTotalRatingCount() + 1;
            articleRvAdapter.getContentDetails().setUserRating(ratingValue);
            articleRvAdapter.getContentDetails().setAvgRating(ratingSum / totalRatingCount);
            articleRvAdapter.getContentDetails().setTotalRatingCount(totalRatingCount);
            articleRvAdapter.notifyDataSetChanged();
            articleRvAdapter.notifyDataSetChanged();
            Toast.makeText(mainActivity, response.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(mainActivity, response.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onCompleteContent(CommonResponse commonResponse) {
        if (commonResponse.getSuccess()) {
            // Both the adapter's data and the header mark are updated, so the list and the mark
            // agree without a refetch.
            articleRvAdapter.getContentDetails().setCompleted(true);
            articleRvAdapter.notifyDataSetChanged();
            ivComplete.setVisibility(View.VISIBLE);
            Toast.makeText(mainActivity, commonResponse.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(mainActivity, commonResponse.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onAskQuestion(CommonResponse commonResponse) {
        if (commonResponse.getSuccess()) {
            // Only the list is refreshed; no question data is changed here.
            articleRvAdapter.notifyDataSetChanged();
            Toast.makeText(mainActivity, commonResponse.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(mainActivity, commonResponse.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onLikeQuestion(CommonResponse commonResponse) {
        if (commonResponse.getSuccess()) {
            Toast.makeText(mainActivity, commonResponse.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(mainActivity, commonResponse.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onNetworkFailed(String message) {
        // The dialog is closed and the message shown.
        hideLoading();
        Toast.makeText(mainActivity, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onAuthFailed() {
        // The dialog is closed before logging out so it does not stay on screen.
        hideLoading();
        mainActivity.logout();
    }

    @Override
    public void onAskQuestionClicked(String question) {
        // Each request passes its MediaDetailNetworkOperations ordinal as the last argument;
        // ordinals follow the enum's declaration order, so reordering that enum changes the values
        // sent.
        mediaFragmentPresenter.askQuestion(question, contentId, MediaDetailFragmentPresenterImpl.MediaDetailNetworkOperations.ASK_QUESTIONS.ordinal());
    }

    @Override
    public void onCompleteCourseClicked() {
        // The completion request takes the id as a String, unlike the other requests, which take
        // the long.
        mediaFragmentPresenter.completeCourse(String.valueOf(contentId), MediaDetailFragmentPresenterImpl.MediaDetailNetworkOperations.COMPLETE_COURSE.ordinal());
    }

    @Override
    public void onLikeQuestion(long questionId, boolean isLiked, int adapterPosition) {
        this.adapterPosition = adapterPosition;
        mediaFragmentPresenter.likeQuestion(questionId, isLiked, MediaDetailFragmentPresenterImpl.MediaDetailNetworkOperations.LIKE_QUESTIONS.ordinal());
    }

    @Override
    public void onContentRate(float ratingValue) {
        // Stored before the request because onRateContent reads it when the reply arrives; a
        // second rating sent before the first reply overwrites it.
        this.ratingValue = ratingValue;
        mediaFragmentPresenter.rateContent(ratingValue, contentId, MediaDetailFragmentPresenterImpl.MediaDetailNetworkOperations.RATE_CONTENT.ordinal());
    }
}
