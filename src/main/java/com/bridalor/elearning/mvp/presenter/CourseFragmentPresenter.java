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
   * @param categoryId the ID of the category whose courses are pulled from the server.
   * @param queryParam the query parameter to be added.
   */
  void fetchCourseFromServer(String categoryId, String[] queryParam, Object tag);

  /**
   * Mark content list item as favourite.
   *
   * @param courseId the course ID the item belongs to.
   * @param toggleValue the new favourite state, "true" or "false".
   * @param position the item's position in the list, handed back with the reply.
   */
  void toggleFavourite(String courseId, String toggleValue, int position, Object tag);

  /**
   * Destroy the View hold reference.
   */
  void onDestroy();
}
