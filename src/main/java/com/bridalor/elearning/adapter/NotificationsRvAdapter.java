/*
 * Lists notifications in a RecyclerView, one data-bound row per Notifications entry. The
 * ManageClickNotification given to the constructor goes into every holder as it is created, so all
 * rows report clicks to the same handler. setNotifications replaces the list and redraws every
 * row.
 */
package com.bridalor.elearning.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bridalor.elearning.R;
import com.bridalor.elearning.databinding.ViewHolderNotificationsBinding;
import com.bridalor.elearning.model.notifications.Notifications;
import com.bridalor.elearning.mvp.presenter.ManageClickNotification;
import com.bridalor.elearning.view_holder.ViewHolderNotifications;

import java.util.ArrayList;

public class NotificationsRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ManageClickNotification manageClickNotification;
    private final LayoutInflater layoutInflater;

    /**
     * Empty by default; setNotifications may pass null, which getItemCount treats as zero rows, so
     * no bind happens.
     */
    private ArrayList<Notifications> notifications = new ArrayList<>();

    public NotificationsRvAdapter(Context context, ManageClickNotification manageClickNotification) {
        layoutInflater = LayoutInflater.from(context);
        this.manageClickNotification = manageClickNotification;
    }

    public void setNotifications(ArrayList<Notifications> notifications) {
        this.notifications = notifications;
        notifyDataSetChanged();
    }

    public ArrayList<Notifications> getNotifications() {
        return notifications;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolderNotificationsBinding holderDataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.view_holder_notifications, parent, false);
        return new ViewHolderNotifications(holderDataBinding, manageClickNotification);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever builds ViewHolderNotifications, so this check passes for
        // every holder it made and skips any other type.
        if (holder instanceof ViewHolderNotifications) {
            ((ViewHolderNotifications) holder).bindView(notifications.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both give zero rows.
        return notifications == null ? 0 : notifications.size();
    }
}
