/*
 * Loads content details, a course's topic or content list, and the start-course reply for the
 * detail view. Each request method shows loading and passes this presenter to ApiService together
 * with a tag. onSuccessResponse then picks the Gson target type by matching the operation value
 * against DetailFragmentNetworkOperations ordinals. onDestroy clears the shared view reference,
 * and each entry point checks it before acting.
 */
package com.bridalor.elearning.mvp.presenter;

import com.google.gson.Gson;
import com.bridalor.elearning.model.common_response.CommonResponse;
import com.bridalor.elearning.model.content_details.ContentDetails;
import com.bridalor.elearning.model.topic.Topics;
import com.bridalor.elearning.mvp.view.DetailFragmentView;
import com.bridalor.elearning.network.service.ApiService;

/**
 * The implementation of {@link DetailFragmentPresenter}.
 */
public class DetailFragmentPresenterImpl implements DetailFragmentPresenter,
    ApiService.OnNetworkResponse {

  /**
   * Holds the reference to the DetailFragmentView instance.
   */
  private DetailFragmentView detailFragmentView;

  /**
   * Holds the reference instance of the ApiService class.
   */
  private ApiService apiService;

  /**
   * Creates the presenter with the ApiService class instance and the
   * DetailFragmentView instance.
   * @param detailFragmentView the detail fragment view view.
   * @param apiService the api service.
   */
  public DetailFragmentPresenterImpl(DetailFragmentView detailFragmentView, ApiService apiService) {
    this.detailFragmentView = detailFragmentView;
    this.apiService = apiService;
  }

  @Override
  public void onDestroy() {
    detailFragmentView = null;
  }

  @Override
  public void fetchContentDetails(String contentId, Object tag) {
    if (detailFragmentView != null) {
      detailFragmentView.showLoading();
      // This presenter is the callback for all three requests, so each reply must carry an
      // operation value that identifies which request finished.
      apiService.getContentDetails(this, contentId, tag);
    }
  }

  @Override
  public void fetchContentList(String courseId, String[] queryParam, Object tag) {
    if (detailFragmentView != null) {
      detailFragmentView.showLoading();
      // The reply to this request is parsed as Topics in onSuccessResponse.
      apiService.getTopicsOrContentList(this, courseId, queryParam, tag);
    }
  }

  @Override
  public void startCourse(String courseId, Object tag) {
    if (detailFragmentView != null) {
      detailFragmentView.showLoading();
      apiService.startCourse(this, courseId, tag);
    }
  }

  @Override
  public void onSuccessResponse(Object response, Object operation) {
    if (detailFragmentView != null) {
      // Loading is hidden before the operation is inspected, so it is hidden even when the value
      // matches no branch and the view receives nothing else.
      detailFragmentView.hideLoading();

      // The cast unboxes an Integer and throws if operation is null or of another type; for
      // example, a value of 6 selects START_COURSE.
      int action = (int) operation;
      if (action == DetailFragmentNetworkOperations.FETCH_CONTENT_DETAILS.ordinal()) {
        Gson gson = new Gson();
        ContentDetails contentDetails = gson
            .fromJson(response.toString(), ContentDetails.class);
        detailFragmentView.onContentDetailsFetched(contentDetails);

      } else if (action == DetailFragmentNetworkOperations.FETCH_CONTENT_LIST.ordinal()) {
        Gson gson = new Gson();
        Topics topics = gson
            .fromJson(response.toString(), Topics.class);
        detailFragmentView.onContentListFetched(topics);

      } else if (action == DetailFragmentNetworkOperations.START_COURSE.ordinal()) {
        Gson gson = new Gson();
        CommonResponse commonResponse = gson
            .fromJson(response.toString(), CommonResponse.class);
        detailFragmentView.onCourseStarted(commonResponse);
      }
    }
  }

  @Override
  public void onFailed(Throwable throwable) {
    if (detailFragmentView != null) {
      detailFragmentView.hideLoading();
      detailFragmentView.onNetworkFailed(throwable.getMessage());
    }
  }

  @Override
  public void onAuthError(int errorCode) {
    // The error code is not passed on; the view only learns that authorisation failed.
    if (detailFragmentView != null) detailFragmentView.onAuthFailed();
  }

  /**
   * Only FETCH_CONTENT_DETAILS (0), FETCH_CONTENT_LIST (1) and START_COURSE (6) have branches in
   * onSuccessResponse. The other constants still fix those ordinals, so inserting or removing any
   * constant shifts the values that must match.
   */
  public enum DetailFragmentNetworkOperations {

    FETCH_CONTENT_DETAILS,
    FETCH_CONTENT_LIST,
    RATE_CONTENT,
    COMPLETE_COURSE,
    ASK_QUESTIONS,
    LIKE_QUESTIONS,
    START_COURSE
  }
}
