/*
 * Drives the course detail screen. fetchCourseFromServer and toggleFavourite each show loading and
 * give ApiService a new anonymous callback, which hides loading and forwards the parsed reply or
 * an error message to the view. The class also implements OnNetworkResponse itself and tells
 * replies apart by comparing the operation value with CourseNetworkOperation ordinals, but both
 * request methods pass their own callbacks instead of this. onDestroy nulls the shared view
 * reference, and every path checks it first.
 */
package com.bridalor.elearning.mvp.presenter;

import com.google.gson.Gson;
import com.bridalor.elearning.model.common_response.CommonResponse;
import com.bridalor.elearning.model.course_details.CourseDetails;
import com.bridalor.elearning.mvp.view.CourseFragmentView;
import com.bridalor.elearning.network.service.ApiService;

/**
 * The implementation of {@link CourseFragmentPresenter}. Triggers the network operation through
 * the {@link ApiService} and notifies the view of the changes.
 */
public class CourseFragmentPresenterImpl implements CourseFragmentPresenter, ApiService.OnNetworkResponse {

  /**
   * Holds the reference to the {@link CourseFragmentView} class instance.
   */
  private CourseFragmentView courseFragmentView;

  /**
   * Holds the reference to the {@link ApiService} class instance.
   */
  private ApiService apiService;

  /**
   * Creates the presenter with its required dependencies.
   *
   * @param courseFragmentView the view to be used to communicate with the views.
   * @param apiService the apiservice to help provide instance to the network call.
   */
  public CourseFragmentPresenterImpl(CourseFragmentView courseFragmentView,
      ApiService apiService) {
    this.courseFragmentView = courseFragmentView;
    this.apiService = apiService;
  }

  @Override
  public void onDestroy() {
    courseFragmentView = null;
  }

  @Override
  public void fetchCourseFromServer(String categoryId, String[] queryParam, Object tag) {
    if (courseFragmentView != null) {
      courseFragmentView.showLoading();
      // The callback reads courseFragmentView when the reply arrives, not when the request starts,
      // so it sees a later onDestroy. Its operation argument is ignored because this callback
      // serves only this one request.
      apiService.getCourseDetails(new ApiService.OnNetworkResponse() {
        @Override
        public void onSuccessResponse(Object response, Object operation) {
          if (courseFragmentView != null) {
            courseFragmentView.hideLoading();

            Gson gson = new Gson();
            // The whole response text is parsed as a single CourseDetails object.
            CourseDetails courseDetails = gson.fromJson(response.toString(), CourseDetails.class);
            courseFragmentView.onCourseDetailFetched(courseDetails);
          }
        }

        @Override
        public void onFailed(Throwable throwable) {
          if (courseFragmentView != null) {
            courseFragmentView.hideLoading();
            courseFragmentView.onNetworkError(throwable.getMessage());
          }
        }

        @Override
        public void onAuthError(int errorCode) {
          if (courseFragmentView != null) {
            courseFragmentView.hideLoading();
            courseFragmentView.onNetworkError("HTTP " + errorCode);
          }
        }
      }, categoryId, queryParam, tag);
    }
  }

  @Override
  public void toggleFavourite(String courseId, String toggleValue, int position, Object tag) {
    if (courseFragmentView != null) {
      courseFragmentView.showLoading();
      // After the callback, the arguments follow the order courseId, toggleValue, position, tag.
      apiService.favouriteToggle(new ApiService.OnNetworkResponse() {
        @Override
        public void onSuccessResponse(Object response, Object operation) {
          if (courseFragmentView != null) {
            courseFragmentView.hideLoading();

            Gson gson = new Gson();
            CommonResponse commonResponse = gson
                .fromJson(response.toString(), CommonResponse.class);
            // The operation value is unboxed as an Integer and handed to the view with the parsed
            // reply, in the slot the interface describes as the item position given to
            // toggleFavourite. A null or non-Integer value throws here.
            courseFragmentView.onFavouriteToggled(commonResponse, (Integer) operation);
          }
        }

        @Override
        public void onFailed(Throwable throwable) {
          if (courseFragmentView != null) {
            courseFragmentView.hideLoading();
            courseFragmentView.onNetworkError(throwable.getMessage());
          }
        }

        @Override
        public void onAuthError(int errorCode) {
          if (courseFragmentView != null) {
            courseFragmentView.hideLoading();
            courseFragmentView.onNetworkError("HTTP " + errorCode);
          }
        }
      }, courseId, toggleValue, position, tag);
    }
  }

  @Override
  public void onSuccessResponse(Object response, Object operation) {
    // This unboxing throws NullPointerException if operation is null and ClassCastException if it
    // is not an Integer.
    int op = (Integer) operation;
    // Only FETCH_COURSE (ordinal 0) is matched explicitly. Every other value, not just
    // TOGGLE_FAVOURITE's 1, is handled as a favourite toggle and passed to the view as op.
    if (op == CourseNetworkOperation.FETCH_COURSE.ordinal()) {
      if (courseFragmentView != null) {
        courseFragmentView.hideLoading();

        Gson gson = new Gson();
        CourseDetails courseDetails = gson.fromJson(response.toString(), CourseDetails.class);
        courseFragmentView.onCourseDetailFetched(courseDetails);
      }
    } else {
      if (courseFragmentView != null) {
        courseFragmentView.hideLoading();

        Gson gson = new Gson();
        CommonResponse commonResponse = gson.fromJson(response.toString(), CommonResponse.class);
        courseFragmentView.onFavouriteToggled(commonResponse, op);
      }
    }
  }

  @Override
  public void onFailed(Throwable throwable) {
    if (courseFragmentView != null) {
      courseFragmentView.hideLoading();
      courseFragmentView.onNetworkError(throwable.getMessage());
    }
  }

  @Override
  public void onAuthError(int errorCode) {

  }

  /**
   * onSuccessResponse compares these constants by ordinal, so reordering them changes which
   * replies take which branch.
   */
  public enum CourseNetworkOperation {
    FETCH_COURSE,
    TOGGLE_FAVOURITE
  }
}
