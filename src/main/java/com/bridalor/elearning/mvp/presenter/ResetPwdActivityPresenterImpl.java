/*
 * Drives the password reset screen. onSubmitClicked shows the loading indicator, and the
 * OnNetworkResponse callbacks hide it and report either success or the failure message to
 * ResetPwdActivityView. Each method checks the view first, and onDestroy clears it so that later
 * callbacks do nothing.
 */
package com.bridalor.elearning.mvp.presenter;

import com.bridalor.elearning.mvp.view.ResetPwdActivityView;
import com.bridalor.elearning.network.service.ApiService;

public class ResetPwdActivityPresenterImpl implements ResetPwdActivityPresenter, ApiService.OnNetworkResponse {

    private ResetPwdActivityView resetPwdActivityView;
    private ApiService apiService;

    public ResetPwdActivityPresenterImpl(ResetPwdActivityView resetPwdActivityView, ApiService apiService) {
        this.resetPwdActivityView = resetPwdActivityView;
        this.apiService = apiService;
    }

    @Override
    public void onSubmitClicked() {
        if(resetPwdActivityView != null) {
            resetPwdActivityView.showLoading();
        }
    }

    @Override
    public void onDestroy() {
        // After this call every method returns without touching a view.
        resetPwdActivityView = null;
    }

    @Override
    public void onSuccessResponse(Object response, Object tag) {
        // Any reply counts as success, because neither the response nor the tag is inspected.
        if(resetPwdActivityView != null){
            resetPwdActivityView.hideLoading();
            resetPwdActivityView.onPwdChangedSuccessfully();
        }
    }

    @Override
    public void onFailed(Throwable t) {
        if(resetPwdActivityView != null){
            resetPwdActivityView.hideLoading();
            // The throwable's message, which may be null, goes to the view.
            resetPwdActivityView.onNetworkCallFailed(t.getMessage());
        }
    }

    @Override
    public void onAuthError(int responseCode) {

    }
}
