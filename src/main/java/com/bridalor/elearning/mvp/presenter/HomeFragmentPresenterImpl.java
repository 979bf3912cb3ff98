package com.bridalor.elearning.mvp.presenter;

import com.bridalor.elearning.mvp.view.HomeFragmentView;

/**
 * The implementation of {@link HomeFragmentPresenter} for the {@link HomeFragmentView} class.
 */
public class HomeFragmentPresenterImpl implements HomeFragmentPresenter {

  /**
   * Holds the reference instance of the interface {@link HomeFragmentView} to be used as
   * communication link with the view of the HomeFragment.
   */
  private HomeFragmentView homeFragmentView;

  /**
   * Creates the presenter for the given view.
   *
   * @param homeFragmentView the View instance to be used as a communication link.
   */
  public HomeFragmentPresenterImpl(HomeFragmentView homeFragmentView) {
    this.homeFragmentView = homeFragmentView;
  }

  @Override
  public void onSystemLeaderMessageClicked() {
    // Clicks after onDestroy are ignored because the view reference is null.
    if (homeFragmentView != null) {
      homeFragmentView.showVideoMessage();
    }
  }

  @Override
  public void onDestroy() {
    // Drops the view reference so the presenter no longer calls into it.
    homeFragmentView = null;
  }
}
