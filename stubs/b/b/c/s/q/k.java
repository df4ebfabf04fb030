package b.b.c.s.q;

import b.b.b.b.j.h;

import java.util.concurrent.Executor;

/**
 * Stand-in for the remote config fetch handler.
 */
public class k {
    /** The minimum fetch interval when none is set: twelve hours, in seconds. */
    public static final long j = 12 * 60 * 60;

    public final Executor c;
    /** Fetched values. */
    public final ConfigCache f;
    public final FetchMetadata h;

    public k(Executor c, ConfigCache f, FetchMetadata h) {
        this.c = c;
        this.f = f;
        this.h = h;
    }

    /**
     * The cached container while it is younger than the interval (seconds), else a fresh fetch from
     * the server, stored in the fetched cache.
     */
    public static h<f> b(k handler, long interval, h<f> cached) {
        f held = cached.h();
        if (held != null && System.currentTimeMillis() - held.fetchTime < interval * 1000) {
            return cached;
        }
        b.b.c.s.q.f.b_2 builder = b.b.c.s.q.f.b();
        builder.a = RemoteConfigServer.fetch();
        return handler.f.e(builder.a());
    }
}
