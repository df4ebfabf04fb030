package b.b.c.s.q;

import android.content.SharedPreferences;

/**
 * Stand-in for the fetch handler's metadata, kept in SharedPreferences.
 */
public class FetchMetadata {
    public final SharedPreferences a;

    public FetchMetadata(SharedPreferences a) {
        this.a = a;
    }
}
