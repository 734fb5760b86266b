/*
 * Holds one shared Environment, made once at class load, whose string form is always "PROD".
 */
package app.config;

public final class Environment {
    public final String toString() {
        return "PROD";
    }

    public static final Environment instance;
    static {
        instance = new Environment();
    }
}
