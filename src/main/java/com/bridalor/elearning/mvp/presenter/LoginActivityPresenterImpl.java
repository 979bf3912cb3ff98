package com.bridalor.elearning.mvp.presenter;

import com.google.gson.Gson;
import com.bridalor.elearning.model.common_response.CommonResponse;
import com.bridalor.elearning.model.token.Token;
import com.bridalor.elearning.mvp.view.LoginActivityView;
import com.bridalor.elearning.network.service.ApiService;

/**
 * The implementation of the interface {@link LoginActivityPresenter}. The Presenter listens to
 * event in the view and represent the views accordingly.
 */
public class LoginActivityPresenterImpl implements LoginActivityPresenter,
    ApiService.OnNetworkResponse {

  /**
   * The ApiService class to make any network req.
   */
  private ApiService apiService;

  /**
   * Holds the reference instance of the LoginActivityView.
   */
  private LoginActivityView loginActivityView;

  /**
   * Creates the presenter with the ApiService interface implementation and the
   * LoginActivityView instance.
   *
   * @param apiService the ApiService instance to be used for network calls.
   * @param loginActivityView the LoginActivityView to be used perform operations on the View based
   * on number of happenings.
   */
  public LoginActivityPresenterImpl(ApiService apiService,
      LoginActivityView loginActivityView) {
    this.apiService = apiService;
    this.loginActivityView = loginActivityView;
  }

  @Override
  public void onDestroy() {
    loginActivityView = null;
  }

  @Override
  public void doLogin(String distributorCode, String password, Object tag) {
    if (loginActivityView != null) {
      loginActivityView.showLoading();
      // Tokens are generated from the distributor code and password. The reply comes back through
      // onSuccessResponse with a LoginNetworkOperation ordinal.
      apiService.generateTokenFromServer(this, distributorCode, password, tag);
    }
  }

  @Override
  public void forgetPassword(String distributorCode, String email, Object tag) {
    if (loginActivityView != null) {
      loginActivityView.showLoading();
      // Both values go into one array in the order distributorCode, then email.
      apiService.resetPassword(this, new String[]{distributorCode, email}, tag);
    }
  }

  @Override
  public void showForgetPwdClicked() {
    if (loginActivityView != null) {
      loginActivityView.showForgetPwdView();
    }
  }

  @Override
  public void showLoginClicked() {
    if (loginActivityView != null) {
      loginActivityView.showLoginView();
    }
  }

  @Override
  public void onSuccessResponse(Object response, Object operation) {
    if (loginActivityView != null) {
      loginActivityView.hideLoading();

      // The operation must be an Integer ordinal: LOGIN = 0, FORGET_PWD = 1. Any other value only
      // hides the loader.
      int op = (Integer) operation;
      if (op == LoginNetworkOperation.LOGIN.ordinal()) {
        // The LOGIN response is cast to Token rather than parsed from JSON, so the service must
        // deliver a Token object for this operation.
        Token token = (Token) response;
        loginActivityView.onTokenFetched(token);

      } else if (op == LoginNetworkOperation.FORGET_PWD.ordinal()) {
        Gson gson = new Gson();
        // The FORGET_PWD body is read from toString() as JSON.
        CommonResponse commonResponse = gson.fromJson(response.toString(), CommonResponse.class);
        loginActivityView.forgotPasswordResponse(commonResponse);
      }
    }
  }

  @Override
  public void onFailed(Throwable throwable) {
    if (loginActivityView != null) {
      loginActivityView.hideLoading();
      // The throwable's message is not forwarded. The view receives an empty string.
      loginActivityView.onNetworkCallFailed("");
    }
  }

  @Override
  public void onAuthError(int errorCode) {
    if (loginActivityView != null) {
      loginActivityView.hideLoading();
      // The code is sent as text, for example 401 becomes "401".
      loginActivityView.onNetworkCallFailed("" + errorCode);
    }
  }

  /**
   * Responses are matched by ordinal, so the order of these constants matters.
   */
  public enum LoginNetworkOperation {
    LOGIN,
    FORGET_PWD
  }
}
