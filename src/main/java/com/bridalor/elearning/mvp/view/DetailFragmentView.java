/*
 * Callbacks a detail screen implements: loading state, separate results for starting a course,
 * fetching the topic list and fetching content details, plus distinct network and authentication
 * failures.
 */
package com.bridalor.elearning.mvp.view;

import com.bridalor.elearning.model.common_response.CommonResponse;
import com.bridalor.elearning.model.content_details.ContentDetails;
import com.bridalor.elearning.model.topic.Topics;

public interface DetailFragmentView {
    void showLoading();
    void hideLoading();
    void onCourseStarted(CommonResponse commonResponse);
    void onContentListFetched(Topics topics);
    void onNetworkFailed(String message);
    void onAuthFailed();
    void onContentDetailsFetched(ContentDetails details);
}
