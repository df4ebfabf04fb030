package b.b.c.s;

import java.util.concurrent.Callable;

/**
 * Stand-in for applying remote config settings: stores the minimum fetch interval in the fetch
 * handler's metadata.
 */
public class f implements Callable<Void> {
    private final g config;
    private final l settings;

    public f(g config, l settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.g.h.a.edit().putLong("minimum_fetch_interval_in_seconds", settings.c).commit();
        return null;
    }
}
