package com.bridalor.elearning.mvp.presenter;

/**
 * The presenter for the MainActivity. All the presenter logic like network management are handled
 * here.
 */
public interface MainActivityPresenter {

  /**
   * Destroys the referece to the view.
   */
  void onDestroyActivity();

  /**
   * Fetch the user from the server.
   */
  void fetchUserInfo();

}
