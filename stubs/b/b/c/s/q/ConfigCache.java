package b.b.c.s.q;

import b.b.b.b.f.a.am1;
import b.b.b.b.j.h;

/**
 * Stand-in for a remote config cache: holds one container in memory.
 */
public class ConfigCache {
    private f held;

    /** Stores the container; the task gives it back. */
    public synchronized h<f> e(f container) {
        held = container;
        return am1.T(container);
    }

    /** A task of the container held, null when the cache is empty. */
    public synchronized h<f> b() {
        return am1.T(held);
    }
}
