package b.b.c.m;

/**
 * Stand-in for an instance id result: carries this install's token.
 */
public class v {
    private final String token;

    public v(String token) {
        this.token = token;
    }

    public String a() {
        return token;
    }
}
