// Stand-in for Firebase's RemoteMessage: a push message read from the extras of the Intent that carried it.
package com.google.firebase.messaging;

import android.os.Bundle;

/**
 * Reads "from", "gcm.notification.title" and "gcm.notification.body". A message with neither
 * title nor body is a data message and has no notification.
 */
public final class RemoteMessage {
    private static final String KEY_FROM = "from";
    private static final String KEY_TITLE = "gcm.notification.title";
    private static final String KEY_BODY = "gcm.notification.body";

    private final Bundle extras;

    public RemoteMessage(Bundle extras) {
        this.extras = extras != null ? new Bundle(extras) : new Bundle();
    }

    public String getFrom() {
        return extras.getString(KEY_FROM);
    }

    /** Null for a data message. */
    public Notification getNotification() {
        String title = extras.getString(KEY_TITLE);
        String body = extras.getString(KEY_BODY);
        if (title == null && body == null) {
            return null;
        }
        return new Notification(title, body);
    }

    public static class Notification {
        private final String title;
        private final String body;

        private Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
