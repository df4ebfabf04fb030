package b.b.c.s;

import b.b.b.b.j.h;

/**
 * Stand-in for a continuation that drops the result of the task before it, as a_2 does.
 */
public class e_2 {
    public static final h.SuccessContinuation<Object, Void> a = a_2.a;
}
