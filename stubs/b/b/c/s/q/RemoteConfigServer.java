package b.b.c.s.q;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Remote Config server: an in-process store of published values, empty until
 * some are published. A fetch copies what it holds.
 */
public final class RemoteConfigServer {
    private static final Map<String, String> published = new HashMap<>();

    /** Publishes these values in place of those published before. */
    public static synchronized void publish(Map<String, String> values) {
        published.clear();
        published.putAll(values);
    }

    static synchronized JSONObject fetch() {
        return new JSONObject(published);
    }
}
