/*
 * Sends a password change through ApiService for UpdatePasswordView. While the view is attached,
 * updatePassword shows loading and issues the request. The reply is parsed into a CommonResponse
 * and handed to the view, failures only hide loading, and authorisation errors are reported
 * through onAuthFailed. onDestroy clears the view so that late replies are ignored.
 */
package com.bridalor.elearning.mvp.presenter;

import com.google.gson.Gson;
import com.bridalor.elearning.model.common_response.CommonResponse;
import com.bridalor.elearning.mvp.view.UpdatePasswordView;
import com.bridalor.elearning.network.service.ApiService;

public class UpdatePasswordDialogPresenterImpl implements UpdatePasswordDialogPresenter, ApiService.OnNetworkResponse {

    /**
     * onDestroy sets it to null, and it is checked before every use.
     */
    private UpdatePasswordView updatePasswordView;
    private ApiService apiService;

    public UpdatePasswordDialogPresenterImpl(UpdatePasswordView updatePasswordView, ApiService apiService) {
        this.updatePasswordView = updatePasswordView;
        this.apiService = apiService;
    }

    @Override
    public void onDestroy() {
        updatePasswordView = null;
    }

    @Override
    public void updatePassword(String newPassword, String confirmPassword) {
        // After onDestroy no request is sent.
        if(updatePasswordView != null){
            updatePasswordView.showLoading();
            // The new password goes first and its repeat second in the array. The fixed tag 0 is
            // not read back, since onSuccessResponse handles every reply the same way.
            apiService.updatePassword(this, new String[]{newPassword, confirmPassword}, 0);
        }
    }

    @Override
    public void onSuccessResponse(Object response, Object tag) {
        // Every reply takes this path whatever its tag; the view receives the parsed
        // CommonResponse and decides what it means. Gson throws JsonSyntaxException if
        // response.toString() is not valid JSON.
        if(updatePasswordView != null){
            updatePasswordView.hideLoading();
            CommonResponse commonResponse = new Gson().fromJson(response.toString(), CommonResponse.class);
            updatePasswordView.onUpdatePasswordSuccessful(commonResponse);
        }
    }

    @Override
    public void onFailed(Throwable t) {
        // The throwable is not passed on, so the view only sees loading end.
        if(updatePasswordView != null){
            updatePasswordView.hideLoading();
        }
    }

    @Override
    public void onAuthError(int responseCode) {
        // responseCode is not forwarded.
        if (updatePasswordView != null) updatePasswordView.onAuthFailed();
    }
}
