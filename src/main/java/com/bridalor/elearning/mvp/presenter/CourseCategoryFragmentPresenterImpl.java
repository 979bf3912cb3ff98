/*
 * Loads the course category list for a list view. fetchCourseCategoryFromServer shows loading and
 * hands itself to ApiService as the callback, and ApiService later calls onSuccessResponse,
 * onFailed or onAuthError, each of which hides loading and passes a result or message to the view.
 * The view reference is the state these methods share: onDestroy clears it, and every method
 * checks it, so replies arriving after destruction are dropped.
 */
package com.bridalor.elearning.mvp.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bridalor.elearning.model.course.Course;
import com.bridalor.elearning.mvp.view.CourseListFragmentView;
import com.bridalor.elearning.network.service.ApiService;

import java.util.ArrayList;
import java.util.List;

/**
 * The implementation of {@link com.bridalor.elearning.mvp.presenter.CourseCategoryFragmentPresenter}
 */
public class CourseCategoryFragmentPresenterImpl implements
    CourseCategoryFragmentPresenter,
    ApiService.OnNetworkResponse {

  /**
   * Holds the reference instance to the {@link CourseListFragmentView}.
   */
  private CourseListFragmentView courseListFragmentView;

  /**
   * Holds the reference to the ApiService.
   */
  private ApiService apiService;

  public CourseCategoryFragmentPresenterImpl(CourseListFragmentView courseListFragmentView,
      ApiService apiService) {
    this.courseListFragmentView = courseListFragmentView;
    this.apiService = apiService;
  }

  @Override
  public void onDestroy() {
    // Once this is null, later fetch calls send no request and late callbacks do nothing.
    courseListFragmentView = null;
  }

  @Override
  public void fetchCourseCategoryFromServer(String... queryParam) {
    // No request is sent without a view, so no loading indicator is left showing with nothing to
    // hide it.
    if (courseListFragmentView != null) {
      courseListFragmentView.showLoading();
      apiService.getAllCourseCategory(this, queryParam);
    }
  }

  @Override
  public void onSuccessResponse(Object response, Object operation) {
    if (courseListFragmentView != null) {
      courseListFragmentView.hideLoading();
      Gson gson = new Gson();
      // The response's toString() text is parsed as a JSON array of Course. The anonymous
      // TypeToken keeps the generic element type, so Gson builds Course objects rather than maps,
      // and it creates an ArrayList for a List type, which fits the declared variable.
      ArrayList<Course> courseList = gson
          .fromJson(response.toString(), new TypeToken<List<Course>>() {
          }.getType());
      courseListFragmentView.populateDataToAdapter(courseList);
    }
  }

  @Override
  public void onFailed(Throwable throwable) {
    if (courseListFragmentView != null) {
      courseListFragmentView.hideLoading();
      // The throwable's message is shown as is and may be null if the throwable carries none.
      courseListFragmentView.onNetworkError(throwable.getMessage());
    }
  }

  @Override
  public void onAuthError(int code) {
    if (courseListFragmentView != null) {
      courseListFragmentView.hideLoading();
      // Auth errors go through the same error path as failures, with the code as text; for
      // example, code 401 shows "HTTP 401".
      courseListFragmentView.onNetworkError("HTTP " + code);
    }
  }
}
