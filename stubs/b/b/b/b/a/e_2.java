package b.b.b.b.a;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for an ad request: its keywords.
 */
public final class e_2 {
    public final Set<String> a;

    private e_2() {
        a = new LinkedHashSet<>();
    }

    public e_2(a_2 builder, Object unused) {
        a = new LinkedHashSet<>(builder.a.a);
    }

    /** Builder: its field a gathers the request's fields. */
    public static final class a_2 {
        public final e_2 a = new e_2();
    }
}
