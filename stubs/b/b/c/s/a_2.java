package b.b.c.s;

import b.b.b.b.f.a.am1;
import b.b.b.b.j.h;

/**
 * Stand-in for a continuation that drops the result of the task before it.
 */
public class a_2 {
    public static final h.SuccessContinuation<Object, Void> a = result -> am1.T(null);
}
