package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import b.b.c.q.p;

/**
 * Stand-in for the Firebase messaging service. The host delivers each push as an Intent whose
 * extras carry the message, and a new token as an Intent of action NEW_TOKEN with extra "token".
 */
public abstract class FirebaseMessagingService extends Service {
    public static final String NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (NEW_TOKEN.equals(intent.getAction())) {
            g(intent.getStringExtra("token"));
        } else {
            e(new p(intent.getExtras()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** A push message arrived. */
    public abstract void e(p message);

    /** A new token was made. */
    public abstract void g(String token);
}
