/*
 * Callbacks for a login screen: loading state, a fetched token, switching between login and
 * forgot-password views, the forgot-password reply, or a failed call's message.
 */
package com.bridalor.elearning.mvp.view;

import com.bridalor.elearning.model.common_response.CommonResponse;
import com.bridalor.elearning.model.token.Token;

public interface LoginActivityView {
    void showLoading();
    void hideLoading();

    void onTokenFetched(Token token);

    void showLoginView();

    void showForgetPwdView();

    void forgotPasswordResponse(CommonResponse commonResponse);

    void onNetworkCallFailed(String message);
}
