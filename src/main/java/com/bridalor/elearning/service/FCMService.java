/*
 * Firebase messaging service that turns each incoming message with a notification part into a
 * system notification on the channel with id Default; new registration tokens are only logged.
 */
package com.bridalor.elearning.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.bridalor.elearning.R;

import java.util.Objects;

public class FCMService extends FirebaseMessagingService {

    String TAG = "FCM";

    @Override
    public void onNewToken(String token) {
        // Only a fixed text is logged; the token itself is neither logged nor passed on from here.
        Log.e(TAG, "Refreshed token");

    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.e(TAG, "From: " + remoteMessage.getFrom());
        // A data message has no notification part, and so nothing to show.
        if (remoteMessage.getNotification() == null) {
            return;
        }

        // The id Default must match the channel created below, or Android O and later won't show
        // the notification.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "Default")
                .setSmallIcon(R.drawable.app_logo)
                .setContentTitle(Objects.requireNonNull(remoteMessage.getNotification()).getTitle())
                .setContentText(remoteMessage.getNotification().getBody())
                .setAutoCancel(true);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist from API 26; creating one whose id already exists changes nothing, so
        // repeating it per message is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("Default", "Default channel", NotificationManager.IMPORTANCE_DEFAULT);
            Objects.requireNonNull(notificationManager).createNotificationChannel(channel);
        }

        // The fixed id 0 makes each new notification replace the previous one, so at most one is
        // shown.
        Objects.requireNonNull(notificationManager).notify(0 , builder.build());
    }

}
