package b.b.c.s;

import b.b.c.s.q.k;

/**
 * Stand-in for the remote config settings.
 */
public class l {
    /** The minimum fetch interval, in seconds. */
    public final long c;

    public l(b_2 builder, Object unused) {
        c = builder.c;
    }

    public static class b_2 {
        public long c = k.j;
    }
}
