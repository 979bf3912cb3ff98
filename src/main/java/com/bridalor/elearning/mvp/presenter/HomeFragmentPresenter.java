package com.bridalor.elearning.mvp.presenter;

/**
 * The presenter for the HomeFragment
 *
 */
public interface HomeFragmentPresenter {

  /**
   * Activate the presenter to show the enlarged shown Video message.
   */
  void onSystemLeaderMessageClicked();

  /**
   * Release the reference to the HomeFragmentView.
   */
  void onDestroy();
}
