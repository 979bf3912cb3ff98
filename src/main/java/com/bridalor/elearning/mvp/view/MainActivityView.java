/*
 * Callbacks for a main screen that show or hide loading and receive fetched user info.
 */
package com.bridalor.elearning.mvp.view;

import com.bridalor.elearning.model.user_info.UserInfo;

public interface MainActivityView {
    void showLoading();
    void hideLoading();
    void onUserInfoFetched(UserInfo userInfo);
}
