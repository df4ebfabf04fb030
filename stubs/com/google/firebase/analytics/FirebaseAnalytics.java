package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for analytics: logs each event with its parameters.
 */
public final class FirebaseAnalytics {
    public final Events a_5 = new Events();

    public static FirebaseAnalytics getInstance(Context context) {
        // Each call gives a new instance, unlike Firebase, which returns one shared instance.
        return new FirebaseAnalytics();
    }

    public static final class Events {
        public void e(String origin, String name, Bundle params, boolean a, boolean b, Long timestamp) {
            Log.i("FA", "Logging event: origin=" + origin + ", name=" + name + ", params=" + params);
        }
    }
}
