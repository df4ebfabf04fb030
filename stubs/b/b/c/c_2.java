package b.b.c;

import android.app.ActivityThread;
import android.content.Context;

import b.b.c.s.o;

/**
 * Stand-in for the Firebase app: one instance for the running application, holding its components.
 */
public class c_2 {
    private static c_2 instance;

    private final Context context;
    public final Components d = new Components();

    private c_2(Context context) {
        this.context = context;
    }

    /** The single instance, made again when another application runs. */
    public static synchronized c_2 b() {
        Context application = ActivityThread.currentApplication();
        if (instance == null || instance.context != application) {
            instance = new c_2(application);
        }
        return instance;
    }

    /** Checks that the app is usable: it needs a running application. */
    public void a() {
        if (context == null) {
            throw new IllegalStateException("No application is running");
        }
    }

    /** The app's components; remote config is the one this app has. */
    public final class Components {
        private o remoteConfig;

        public synchronized <T> T a(Class<T> type) {
            if (remoteConfig == null) {
                remoteConfig = new o(context);
            }
            return type.cast(remoteConfig);
        }
    }
}
