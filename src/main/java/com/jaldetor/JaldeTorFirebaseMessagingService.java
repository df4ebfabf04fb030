/*
 * Builds a notification from a message for one randomly chosen animal, using its image, name and
 * sound, and opens the grid screen when tapped. On API 26 and later it creates a high-importance
 * channel that carries the sound before posting. The title joins text from the message with the
 * animal's name, and the body comes from the message. Token handling only logs: logInstanceToken
 * logs the current token once its task completes, and g logs the token passed to it.
 */
package com.jaldetor;

import a.d.c.e_2;
import a.d.c.g;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import b.b.b.b.j.c_2;
import b.b.b.b.j.f0;
import b.b.b.b.j.h;
import b.b.b.b.j.j;
import b.b.c.m.v;
import b.b.c.q.p;
import app.animal.Animal;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.Random;

public class JaldeTorFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * This string serves as the channel's id, name and description, and the builder posts into the
     * same id, so they must match.
     */
    public String channelId = "JaldeTor";

    // Logs the token
    public static void logInstanceToken() {
        // When j() is false, the listener logs the task's g() and returns, so h() is never read.
        h<v> instanceIdTask = FirebaseInstanceId.g().h();
        c_2 listener = new c_2<v>() {
            @Override
            public void a(h<v> task) {
                if (!task.j()) {
                    Log.w(ZooooHoooo.class.getSimpleName(), "getInstanceId failed", task.g());
                    return;
                }

                // Get new Instance ID token
                String token = task.h().a();

                Log.d(ZooooHoooo.class.getSimpleName(), token);
            }
        };
        ((f0) instanceIdTask).b(j.a, listener);
    }

    @Override
    public void e(p remoteMessage) {
        Intent intent = new Intent(this, ZooooHoooo.class);
        NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

        Random rand = new Random();
        // Ids are drawn from 0 to 2999, and notify with an id already shown replaces that
        // notification.
        int notificationId = rand.nextInt(3000);

        // Choose what animal to play
        Animal animal = Animal.random();

        // debug
        Log.d(JaldeTorFirebaseMessagingService.class.getSimpleName(), "Selected Animal:" + this.getString(animal.nameRes));
        Uri sound = Uri.parse("android.resource://" + getPackageName() + "/"+ animal.soundRes);

        // Channels exist only from API 26. Creating one whose id already exists keeps the settings
        // it already has, including its sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // Build the object
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setLightColor(Color.GRAY);
            notificationChannel.enableLights(true);
            notificationChannel.setDescription(channelId);
            notificationChannel.setSound(sound, new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_UNKNOWN)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build());

            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_ONE_SHOT means this PendingIntent can be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 , intent,PendingIntent.FLAG_ONE_SHOT);
        Bitmap image = BitmapFactory.decodeResource(this.getResources(), animal.imageRes);

        // If field a is null, string concatenation puts the text null in front of the name.
        String title = remoteMessage.c().a + this.getString(animal.nameRes) + "!!";

        g notificationBuilder = new g(this, this.channelId);

        notificationBuilder.e(Notification.FLAG_AUTO_CANCEL, true);
        notificationBuilder.u.when = System.currentTimeMillis();
        notificationBuilder.u.icon = animal.imageRes;
        notificationBuilder.f(image);
        notificationBuilder.e(Notification.FLAG_ONLY_ALERT_ONCE, true);
        notificationBuilder.d(title);

        notificationBuilder.c(remoteMessage.c().b);

        e_2 notificationStyle = new e_2();
        notificationStyle.c = image;
        notificationStyle.d = null;
        notificationStyle.e = true;
        notificationBuilder.h(notificationStyle);

        // Times are in milliseconds: no initial delay, vibrate for 500, then pause for 1000.
        notificationBuilder.u.vibrate = new long[]{0, 500, 1000};
        notificationBuilder.u.defaults = Notification.DEFAULT_LIGHTS;
        notificationBuilder.u.flags |= Notification.FLAG_SHOW_LIGHTS;
        notificationBuilder.g(sound);
        notificationBuilder.f = pendingIntent;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notificationBuilder.n = getResources().getColor(R.color.browser_actions_bg_grey);
        }

        notificationManager.notify(notificationId, notificationBuilder.a());
    }

    @Override
    public void g(String token) {
        Log.d(JaldeTorFirebaseMessagingService.class.getSimpleName(), "Refreshed token: " + token);
        Log.d("Token for server:", token);
    }
}
