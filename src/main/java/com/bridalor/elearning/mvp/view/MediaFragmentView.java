/*
 * Callbacks for a media screen: loading state, fetched content details, authentication or network
 * failure, and the server reply for asking a question, liking a question, rating content and
 * completing content.
 */
package com.bridalor.elearning.mvp.view;

import com.bridalor.elearning.model.common_response.CommonResponse;
import com.bridalor.elearning.model.content_details.ContentDetails;

public interface MediaFragmentView {
    void showLoading();
    void hideLoading();
    void onContentDetailsFetched(ContentDetails contentDetails);
    void onAuthFailed();
    void onNetworkFailed(String message);
    void onAskQuestion(CommonResponse commonResponse);
    void onLikeQuestion(CommonResponse commonResponse);
    void onRateContent(CommonResponse commonResponse);
    void onCompleteContent(CommonResponse commonResponse);
}
