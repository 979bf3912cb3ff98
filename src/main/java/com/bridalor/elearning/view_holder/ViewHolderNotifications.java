/*
 * Shows one notification in a RecyclerView row and, on a tap, asks the presenter to mark it on the
 * server, logs a course visit, then opens the course's detail fragment. The MainActivity is taken
 * once from the root view's context in the constructor, so the row must be inflated with a
 * MainActivity context; visit logging and navigation both go through it.
 */
package com.bridalor.elearning.view_holder;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bridalor.elearning.activity.MainActivity;
import com.bridalor.elearning.databinding.ViewHolderNotificationsBinding;
import com.bridalor.elearning.fragment.DetailFragment;
import com.bridalor.elearning.model.notifications.Notifications;
import com.bridalor.elearning.mvp.presenter.ManageClickNotification;

public class ViewHolderNotifications extends RecyclerView.ViewHolder {
  private final ViewHolderNotificationsBinding viewHolderNotificationsBinding;
  ManageClickNotification manageClickNotification;
  private MainActivity mainActivity;

  public ViewHolderNotifications(ViewHolderNotificationsBinding viewHolderNotificationsBinding,
      ManageClickNotification manageClickNotification) {
    super(viewHolderNotificationsBinding.getRoot());
    mainActivity = (MainActivity) viewHolderNotificationsBinding.getRoot().getContext();
    this.viewHolderNotificationsBinding = viewHolderNotificationsBinding;
    this.manageClickNotification = manageClickNotification;
  }

  /**
   * Replaces the root's click listener on every bind, so a recycled row acts only on the
   * notification it shows now.
   */
  public void bindView(final Notifications notifications) {
    viewHolderNotificationsBinding.setNotifications(notifications);
    viewHolderNotificationsBinding.getRoot().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The Q&A id goes to the presenter as its decimal text, e.g. 42 becomes "42".
        manageClickNotification.markNotificationsFromServer(notifications.getContentDistributorQnAId() + "");

        DetailFragment detailFragment = new DetailFragment();
        Bundle bundle = new Bundle();
        // The detail fragment gets the notification's course id and fromSearch=false, the same
        // arguments the other rows use.
        bundle.putLong("courseId", notifications.getCourseId());
        bundle.putBoolean("fromSearch", false);
        detailFragment.setArguments(bundle);
        logVisit(notifications.getCourseId());
        mainActivity.loadFragment(detailFragment, "content_details_fragment");
      }
    });
  }

  private void logVisit(long courseId) {
    mainActivity.logVisitedViews("COURSE_VISIT", "COURSE", courseId);
  }
}
