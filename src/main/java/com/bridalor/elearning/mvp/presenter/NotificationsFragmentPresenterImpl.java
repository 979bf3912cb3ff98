/*
 * Loads and marks notifications through ApiService for NotificationsListFragmentView. While the
 * view is attached, both request methods show loading and pass this presenter as the callback.
 * Replies hide loading, and only a reply tagged with Integer 0 is parsed with Gson into a list of
 * Notifications for the adapter. Failures and authorisation errors both surface through
 * onNetworkError. onDestroy detaches the view so that later replies are ignored.
 */
package com.bridalor.elearning.mvp.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bridalor.elearning.model.notifications.Notifications;
import com.bridalor.elearning.mvp.view.NotificationsListFragmentView;
import com.bridalor.elearning.network.service.ApiService;

import java.util.ArrayList;
import java.util.List;

public class NotificationsFragmentPresenterImpl implements NotificationsFragmentPresenter, ApiService.OnNetworkResponse {

    /**
     * onDestroy sets it to null, and each method checks it first.
     */
    private NotificationsListFragmentView notificationsListFragmentView;
    private ApiService apiService;

    public NotificationsFragmentPresenterImpl(NotificationsListFragmentView notificationsListFragmentView, ApiService apiService) {
        this.notificationsListFragmentView = notificationsListFragmentView;
        this.apiService = apiService;
    }

    @Override
    public void onDestroy() {
        notificationsListFragmentView = null;
    }

    @Override
    public void fetchNotificationsFromServer(String distributorId, String... filter) {
        if(notificationsListFragmentView != null) {
            notificationsListFragmentView.showLoading();
            apiService.getNotifications( this, distributorId);
        }
    }

    @Override
    public void markNotificationsFromServer(String notificationsString) {
        if(notificationsListFragmentView != null) {
            notificationsListFragmentView.showLoading();
            apiService.markNotifications(this, notificationsString);
        }
    }

    @Override
    public void onSuccessResponse(Object response, Object tag) {
        if(notificationsListFragmentView != null){
            notificationsListFragmentView.hideLoading();
            // equals(0) compares against an Integer, so a Long or String zero does not match, and
            // a null tag throws NullPointerException. Any other tag only hides loading.
            if(tag.equals(0)) {
                // Gson builds an ArrayList for a List type token, which is why the result fits
                // this variable; a JSON "[]" gives an empty list.
                ArrayList<Notifications> notificationsArrayList = new Gson()
                        .fromJson(response.toString(), new TypeToken<List<Notifications>>() {
                        }.getType());
                notificationsListFragmentView.populateDataToAdapter(notificationsArrayList);
            }
        }
    }

    @Override
    public void onFailed(Throwable t) {
        if(notificationsListFragmentView != null){
            notificationsListFragmentView.hideLoading();
            // The message may be null.
            notificationsListFragmentView.onNetworkError(t.getMessage());
        }
    }

    @Override
    public void onAuthError(int responseCode) {
        if(notificationsListFragmentView != null){
            notificationsListFragmentView.hideLoading();
            // Authorisation errors reuse the network error path with the code in the text, so 401
            // becomes "HTTP 401".
            notificationsListFragmentView.onNetworkError("HTTP " + responseCode);
        }
    }
}
