/*
 * Creates one shared h30.a_2 when the class loads, filled in by ValueDecoder(2).
 */
package app.config5;

import app.gardevia.ui.ValueDecoder;

public abstract class ConfigHolder {

    public static final h30.a_2 CONFIG;

    static {
        ValueDecoder decoder = new ValueDecoder(2);
        h30.a_2 config = new h30.a_2();
        decoder.invoke(config);
        CONFIG = config;
    }
}
