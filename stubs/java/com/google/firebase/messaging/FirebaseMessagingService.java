// Stand-in for Firebase's FirebaseMessagingService: a Service handed each push message as an Intent.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.firebase.iid.FirebaseInstanceId;

/**
 * No server pushes anything here: whoever plays Google's part starts the service with an Intent
 * of action com.google.firebase.MESSAGING_EVENT whose extras hold the message (see
 * RemoteMessage). It reaches onMessageReceived on the main thread, then the service stops itself.
 * When the service is created, the token gets the app's storage, and a token new to this install
 * reaches onNewToken.
 */
public class FirebaseMessagingService extends Service {
    private static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseInstanceId instanceId = FirebaseInstanceId.getInstance();
        if (instanceId.attachContext(this)) {
            onNewToken(instanceId.getToken());
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_MESSAGING_EVENT.equals(intent.getAction())) {
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }
}
