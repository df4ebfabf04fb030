package b.b.c.q;

import android.os.Bundle;

/**
 * Stand-in for a push message, read from the extras of the Intent that delivers it.
 */
public class p {
    private final Bundle extras;

    public p(Bundle extras) {
        this.extras = extras;
    }

    /** The message's notification part. */
    public Notification c() {
        return new Notification(extras.getString("gcm.notification.title"),
                extras.getString("gcm.notification.body"));
    }

    public static class Notification {
        /** The title. */
        public final String a;
        /** The body. */
        public final String b;

        Notification(String a, String b) {
            this.a = a;
            this.b = b;
        }
    }
}
