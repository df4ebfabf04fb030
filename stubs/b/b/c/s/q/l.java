package b.b.c.s.q;

import android.util.Log;

import java.util.regex.Pattern;

/**
 * Stand-in for the remote config get handler: reads the activated and the default values.
 */
public class l {
    /** Words read as true. */
    public static final Pattern c = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    /** Words read as false. */
    public static final Pattern d = Pattern.compile("^(|0|false|f|no|n|off)$", Pattern.CASE_INSENSITIVE);

    /** Activated values. */
    public final ConfigCache a;
    /** Default values. */
    public final ConfigCache b_4;

    public l(ConfigCache a, ConfigCache b_4) {
        this.a = a;
        this.b_4 = b_4;
    }

    /** The string the cache holds under the key, or null. */
    public static String a(ConfigCache cache, String key) {
        f held = cache.b().h();
        return held == null ? null : held.values.optString(key, null);
    }

    public static void b(String key, String type) {
        Log.w("FirebaseRemoteConfig", "No value of type '" + type + "' exists for parameter key '" + key + "'.");
    }
}
