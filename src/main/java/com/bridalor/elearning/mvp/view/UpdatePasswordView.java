/*
 * Callbacks for an update-password screen: loading state, network or authentication failure, and
 * the server reply on success.
 */
package com.bridalor.elearning.mvp.view;

import com.bridalor.elearning.model.common_response.CommonResponse;

public interface UpdatePasswordView {
    void showLoading();
    void hideLoading();
    void onNetworkFailed(String message);
    void onAuthFailed();
    void onUpdatePasswordSuccessful(CommonResponse commonResponse);
}
