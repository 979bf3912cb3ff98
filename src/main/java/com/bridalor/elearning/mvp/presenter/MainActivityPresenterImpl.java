package com.bridalor.elearning.mvp.presenter;

import com.google.gson.Gson;
import com.bridalor.elearning.model.user_info.UserInfo;
import com.bridalor.elearning.mvp.view.MainActivityView;
import com.bridalor.elearning.network.service.ApiService;

/**
 * The implementation of the MainActivityPresenter. The duty of this presenter is listed in the
 * interface.
 */
public class MainActivityPresenterImpl implements MainActivityPresenter,
    ApiService.OnNetworkResponse {

  /**
   * Holds the reference isntance of the {@link MainActivityView} to interact with the view.
   */
  private MainActivityView mainActivityView;

  /**
   * Holds the reference instance of the {@link ApiService}.
   */
  private ApiService apiService;

  /**
   * Creates the presenter with its required dependencies.
   *
   * @param mainActivityView the View instance to be used as a communication link.
   * @param apiService the ApiService interface to make any network calls.
   */
  public MainActivityPresenterImpl(MainActivityView mainActivityView,
      ApiService apiService) {
    this.mainActivityView = mainActivityView;
    this.apiService = apiService;
  }

  @Override
  public void onDestroyActivity() {
    // After this, fetchUserInfo does nothing and any pending response or failure is ignored.
    mainActivityView = null;
  }

  @Override
  public void fetchUserInfo() {
    if (mainActivityView != null) {
      mainActivityView.showLoading();
      // The operation value is 0. onSuccessResponse does not read it, because this presenter
      // issues only one request.
      apiService.getUserInfo(this, 0);
    }
  }

  @Override
  public void onSuccessResponse(Object response, Object operation) {
    if (mainActivityView != null) {
      mainActivityView.hideLoading();

      Gson gson = new Gson();
      // Every successful response is parsed as UserInfo from its toString() JSON.
      UserInfo userInfo = gson.fromJson(response.toString(), UserInfo.class);
      mainActivityView.onUserInfoFetched(userInfo);
    }
  }

  @Override
  public void onFailed(Throwable throwable) {
    if (mainActivityView != null) {
      // A failure only hides the loader. No error is passed to the view.
      mainActivityView.hideLoading();
    }
  }

  @Override
  public void onAuthError(int errorCode) {
    if (mainActivityView != null) {
      mainActivityView.hideLoading();
    }
  }
}
