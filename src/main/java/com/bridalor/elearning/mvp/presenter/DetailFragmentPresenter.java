package com.bridalor.elearning.mvp.presenter;

/**
 * Dictates the presenter methods to be executed by the {@link DetailFragmentView}.
 */
public interface DetailFragmentPresenter {

  /**
   * Fetches the Content Details from server.
   *
   * @param contentId the content id to be fetched from the server.
   */
  void fetchContentDetails(String contentId, Object tag);

  /**
   * Fetches the Content List from server.
   *
   * @param courseId the ID of the course whose contents are fetched.
   * @param queryParam the query params to be added on the query request.
   * @param tag the tag to be used by the presenter to identify the request.
   */
  void fetchContentList(String courseId, String[] queryParam, Object tag);

  /**
   * Starts the course by querying the server.
   *
   * @param courseId the course ID to be used as a query parameter.
   * @param tag the tag to be used by the presenter to identify the request.
   */
  void startCourse(String courseId, Object tag);

  /**
   * Make reference to the detailFragmentView to be null as it is no longer needed.
   */
  void onDestroy();
}
