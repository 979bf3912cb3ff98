package com.bridalor.elearning.mvp.presenter;

/**
 * Presenter for the CourseCategoryFragment.
 *
 */
public interface CourseCategoryFragmentPresenter {

  /**
   * Pull all course category from server through the ApiService.
   *
   * @param queryParam the query parameters to append.
   */
  void fetchCourseCategoryFromServer(String... queryParam);

  /**
   * Destroy the reference to the view.
   */
  void onDestroy();

}
