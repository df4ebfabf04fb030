package b.b.c.s;

import android.content.Context;

import b.b.c.s.q.ConfigCache;
import b.b.c.s.q.FetchMetadata;
import b.b.c.s.q.k;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for remote config: the default, fetched and activated values and their handlers.
 */
public class g {
    public final Context a;
    public final Executor c = Executors.newSingleThreadExecutor();
    /** Fetched values. */
    public final ConfigCache d = new ConfigCache();
    /** Activated values. */
    public final ConfigCache e = new ConfigCache();
    /** Default values. */
    public final ConfigCache f = new ConfigCache();
    public final k g;
    public final b.b.c.s.q.l h;

    public g(Context context) {
        a = context;
        g = new k(c, d, new FetchMetadata(
                context.getSharedPreferences("frc_metadata", Context.MODE_PRIVATE)));
        h = new b.b.c.s.q.l(e, f);
    }
}
