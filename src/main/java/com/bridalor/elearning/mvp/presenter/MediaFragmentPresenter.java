/*
 * Declares the media detail screen's six network actions, each taking a tag that routes its reply,
 * plus onDestroy to detach the view.
 */
package com.bridalor.elearning.mvp.presenter;

public interface MediaFragmentPresenter {

    void fetchContentDetails(String id, Object tag);

    void fetchContentList(String courseId, String[] languages, Object tag);

    void rateContent(float rating, long contentId, Object tag);

    void completeCourse(String id, Object tag);

    void likeQuestion(long id, boolean isLike, Object tag);

    void askQuestion(String question, long contentId, Object tag);

    void onDestroy();
}
