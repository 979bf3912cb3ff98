/*
 * Declares fetching and marking notifications on the server, and onDestroy to detach the view.
 */
package com.bridalor.elearning.mvp.presenter;

public interface NotificationsFragmentPresenter {

    void fetchNotificationsFromServer(String distributorId, String... filter);

    void markNotificationsFromServer(String notificationsString);

    void onDestroy();
}
