/*
 * Drives JaldeTorFirebaseMessagingService the way the platform delivers messages: an Intent with a
 * messaging action is started against a service built by Robolectric. The tests then inspect the
 * notifications posted and the log. One test checks that a notification push becomes a
 * high-importance notification shown as one of the animals, with that animal's icon, picture and
 * sound, and a tap that opens the grid. The other checks that a refreshed token is logged.
 */
package com.jaldetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import app.animal.Animal;

import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class JaldeTorFirebaseMessagingServiceTest {
    /**
     * Binds the intent to the service class so that startCommand hands it to this service.
     * create() has to run first, as it would on a device.
     */
    private static void deliver(Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), JaldeTorFirebaseMessagingService.class);
        Robolectric.buildService(JaldeTorFirebaseMessagingService.class, intent).create().startCommand(0, 1);
    }

    private static void push() {
        deliver(new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("gcm.notification.title", "Hear the ")
                .putExtra("gcm.notification.body", "A new sound"));
    }

    @Test
    public void pushesBecomeAnimalNotifications() {
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        push();

        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel("JaldeTor").getImportance());
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("JaldeTor", notification.getChannelId());
        String title = notification.extras.getString(Notification.EXTRA_TITLE);
        // The title does not say in advance which animal was chosen, so the animal is found by
        // matching "Hear the " + name + "!!" against each one, for example "Hear the Cow!!".
        // orElseThrow fails the test when no animal matches.
        Animal animal = Arrays.stream(Animal.values())
                .filter(a -> title.equals("Hear the " + app.getString(a.nameRes) + "!!"))
                .findFirst().orElseThrow();
        assertEquals("A new sound", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals((int) animal.imageRes, notification.getSmallIcon().getResId());
        assertNotNull(notification.extras.get(Notification.EXTRA_PICTURE));
        assertEquals("android.resource://com.jaldetor/" + animal.soundRes, notification.sound.toString());
        Intent onTap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(ZooooHoooo.class.getName(), onTap.getComponent().getClassName());

        // A second push has to add a notification rather than replace the first, so the two posts
        // cannot share an id and tag.
        push();
        assertEquals(2, shadowOf(manager).getAllNotifications().size());
    }

    @Test
    public void aNewTokenIsLogged() {
        deliver(new Intent(FirebaseMessagingService.NEW_TOKEN).putExtra("token", "token-42"));
        assertTrue(ShadowLog.getLogsForTag("JaldeTorFirebaseMessagingService").stream()
                .anyMatch(log -> log.msg.equals("Refreshed token: token-42")));
    }
}
