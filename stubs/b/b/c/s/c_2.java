package b.b.c.s;

import b.b.b.b.f.a.am1;
import b.b.b.b.j.h;
import b.b.c.s.q.f;

/**
 * Stand-in for activation: the fetched values become the activated ones when they are newer.
 * Finishes with whether they did.
 */
public class c_2 implements h.SuccessContinuation<Object, Boolean> {
    private final g config;

    public c_2(g config) {
        this.config = config;
    }

    @Override
    public h<Boolean> a(Object unused) {
        f fetched = config.d.b().h();
        f activated = config.e.b().h();
        if (fetched == null || (activated != null && fetched.fetchTime <= activated.fetchTime)) {
            return am1.T(false);
        }
        config.e.e(fetched);
        return am1.T(true);
    }
}
