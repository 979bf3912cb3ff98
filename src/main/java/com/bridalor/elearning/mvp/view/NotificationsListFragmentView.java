/*
 * Callbacks for a notifications list screen: loading on and off, the notifications to show, or a
 * network error message.
 */
package com.bridalor.elearning.mvp.view;

import com.bridalor.elearning.model.notifications.Notifications;

import java.util.ArrayList;

public interface NotificationsListFragmentView {

    void showLoading();

    void hideLoading();

    void populateDataToAdapter(ArrayList<Notifications> notificationList);

    void onNetworkError(String message);
}
