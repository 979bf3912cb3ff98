/*
 * Callbacks for a reset-password screen: loading state, success with no payload, or a failed
 * call's message.
 */
package com.bridalor.elearning.mvp.view;

public interface ResetPwdActivityView {
    void showLoading();
    void hideLoading();
    void onPwdChangedSuccessfully();
    void onNetworkCallFailed(String message);
}
