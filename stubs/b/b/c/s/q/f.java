package b.b.c.s.q;

import org.json.JSONObject;

/**
 * Stand-in for a remote config container: the values and when they were fetched.
 */
public class f {
    public final JSONObject values;
    public final long fetchTime;

    private f(JSONObject values, long fetchTime) {
        this.values = values;
        this.fetchTime = fetchTime;
    }

    public static b_2 b() {
        return new b_2();
    }

    public static class b_2 {
        public JSONObject a = new JSONObject();

        /** The container of these values, fetched now. */
        public f a() {
            return new f(a, System.currentTimeMillis());
        }
    }
}
