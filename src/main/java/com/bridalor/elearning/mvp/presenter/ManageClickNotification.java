package com.bridalor.elearning.mvp.presenter;

/**
 * Various Options to handle the click event from the Notification feed.
 *
 */
public interface ManageClickNotification {


  /**
   * Mark selected IDs as read on the server.
   *
   * @param notificationIds the feed Ids to mark.
   */
  void markNotificationsFromServer(String notificationIds);
}
