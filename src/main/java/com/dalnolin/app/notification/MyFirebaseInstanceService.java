/*
 * Turns each incoming Firebase Cloud Messaging message into a system notification.
 * onMessageReceived picks where the title and body come from. Both showNotification overloads then
 * register the same channel on Android O and later, build the notification and post it under a
 * random id. The overloads differ only in their input, so a change to the channel or builder
 * settings has to be made in both. onNewToken only logs that a token arrived.
 */
package com.dalnolin.app.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.dalnolin.app.R;

import java.util.Map;
import java.util.Objects;
import java.util.Random;

public class MyFirebaseInstanceService extends FirebaseMessagingService {

    /**
     * If the data map has entries, it wins. Otherwise the title and body come from getNotification(), and
     * requireNonNull throws NullPointerException when a message has neither.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        if (!remoteMessage.getData().isEmpty())
            showNotification(remoteMessage.getData());
        else showNotification(Objects.requireNonNull(remoteMessage.getNotification()).getTitle(), remoteMessage.getNotification().getBody());

    }

    private void showNotification(Map<String, String> m) {
        // A data map without these keys yields null, which is passed to the builder as is.
        String title = m.get("title");
        String body = m.get("body");

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        String notificationName = "Notification";
        // The channel id comes from a string resource, so every notification posted here shares
        // one channel. The builder below must use the same id, or on Android O and later nothing
        // is shown.
        String channelId = getResources().getString(R.string.package_name);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String notificationDescription = getResources().getString(R.string.notification_channel);
            int important = NotificationManager.IMPORTANCE_DEFAULT;
            // Creating a channel that already exists keeps it as it was, and only the name and
            // description can change. Edits to lights or vibration here therefore do not reach
            // devices that already have the channel.
            NotificationChannel notificationChannel = new NotificationChannel(channelId, notificationName, important);

            notificationChannel.setDescription(notificationDescription);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.BLUE);
            // The pattern alternates off and on in milliseconds: start at once, vibrate 1000,
            // pause 500, vibrate 1000.
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationChannel.enableLights(true);

            notificationManager.createNotificationChannel(notificationChannel);
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);
        // With auto-cancel off a tap does not dismiss the notification. No content intent is set,
        // so a tap opens nothing either.
        notificationBuilder.setAutoCancel(false);
        // DEFAULT_ALL asks for the default sound, vibration and lights; on Android O and later the
        // channel's settings govern instead.
        notificationBuilder.setDefaults(Notification.DEFAULT_ALL);
        notificationBuilder.setWhen(System.currentTimeMillis());
        notificationBuilder.setSmallIcon(R.drawable.ic_notification);
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(body);
        notificationBuilder.setContentInfo("Info");

        // A random id keeps a new message from replacing an earlier one. If two ids collide by
        // chance, the later notification overwrites the earlier.
        notificationManager.notify(new Random().nextInt(), notificationBuilder.build());
    }

    /**
     * Takes its title and body from the notification payload and otherwise repeats the steps of
     * the map overload.
     */
    private void showNotification(String title, String body) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        String notificationName = "Notification";
        String channelId = getResources().getString(R.string.package_name);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String notificationDescription = getResources().getString(R.string.notification_channel);
            int important = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel notificationChannel = new NotificationChannel(channelId, notificationName, important);

            notificationChannel.setDescription(notificationDescription);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.BLUE);
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationChannel.enableLights(true);

            notificationManager.createNotificationChannel(notificationChannel);
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);
        notificationBuilder.setAutoCancel(false);
        notificationBuilder.setDefaults(Notification.DEFAULT_ALL);
        notificationBuilder.setWhen(System.currentTimeMillis());
        notificationBuilder.setSmallIcon(R.drawable.ic_notification);
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(body);
        notificationBuilder.setContentInfo("Info");

        notificationManager.notify(new Random().nextInt(), notificationBuilder.build());
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // The token is only logged, without its value, and is not stored or sent from here.
        Log.d("TOKENFIREBASE", "New token received");
    }
}
