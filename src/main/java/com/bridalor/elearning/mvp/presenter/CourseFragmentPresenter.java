package com.bridalor.elearning.mvp.presenter;

/**
 * The CourseFragmentPresenter, which communicates with the view and triggers when the user makes
 * any events. This handles all network operations for CourseFragment too.
 *
 */
public interface CourseFragmentPresenter {

  /**
   * Pull the course detail from server.
   *
   * @param courseId the course ID to be pulled from the server.
   * @param queryParam the query parameter to be added.
   */
  void fetchCourseFromServer(String courseId, String[] queryParam, Object tag);

  /**
   * Mark content list item as favourite.
   *
   * @param courseId the course ID the item belongs to.
   * @param contentId the content ID to be marked.
   * @param valueToSet the value to set.
   */
  void toggleFavourite(String courseId, String contentId, int valueToSet, Object tag);

  /**
   * Destroy the View hold reference.
   */
  void onDestroy();
}
