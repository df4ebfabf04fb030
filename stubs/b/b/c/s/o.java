package b.b.c.s;

import android.content.Context;

/**
 * Stand-in for the remote config component: it holds the default remote config.
 */
public class o {
    private final g config;

    public o(Context context) {
        config = new g(context);
    }

    public g c() {
        return config;
    }
}
