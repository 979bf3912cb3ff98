package com.bridalor.elearning.mvp.presenter;

/**
 * The presenter for the LoginActivity. The presenter handles all the network operation and
 * communicate the view states.
 */
public interface LoginActivityPresenter {

  /**
   * Destroy the view attach to the presenter.
   */
  void onDestroy();

  /**
   * Start the login proces and make a request to the server for token generation.
   *
   * @param distributorCode the distributor code.
   * @param password the password.
   */
  void doLogin(String distributorCode, String password, Object tag);

  /**
   * Requests a password reset for the user from the server.
   *
   * @param distributorCode the distributor code to identify the user.
   * @param email the client email.
   */
  void forgetPassword(String distributorCode, String email, Object tag);

  /**
   * Show the password layout if clicked.
   */
  void showForgetPwdClicked();

  /**
   * Show the login layout if clicked.
   */
  void showLoginClicked();
}
