/*
 * Sends the service two FCM messages: one with a title and body in its data map, and one with a
 * Notification payload and an empty data map. Every posted notification is then read back through
 * the shadow NotificationManager. Each must use the channel named by R.string.package_name, and
 * titles and texts are compared as a map, so their order does not matter.
 */
package com.dalnolin.app.notification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.dalnolin.app.R;
import com.dalnolin.app.TestSupport;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseInstanceServiceTest {
    @Rule
    public final TestRule newProcess = TestSupport.newProcess();

    @Test
    public void dataAndNotificationMessagesArePosted() {
        // setupService creates the service and calls its onCreate before messages arrive.
        MyFirebaseInstanceService service = Robolectric.setupService(MyFirebaseInstanceService.class);
        service.onMessageReceived(new RemoteMessage(Map.of("title", "New book", "body", "Read it"), null));
        service.onMessageReceived(new RemoteMessage(Collections.emptyMap(),
                new RemoteMessage.Notification("New post", "See it")));

        Map<String, String> posted = new HashMap<>();
        for (Notification n : shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications()) {
            assertEquals(service.getString(R.string.package_name), n.getChannelId());
            posted.put(n.extras.getString(Notification.EXTRA_TITLE), n.extras.getString(Notification.EXTRA_TEXT));
        }
        // Keyed by title, the map must hold exactly these two pairs, so each message produced a
        // notification with its own text.
        assertEquals(Map.of("New book", "Read it", "New post", "See it"), posted);
    }
}
