/*
 * Creates one shared h30.a_2 when the class loads, filled in by ValueDecoder(3).
 */
package app.settings3;

import app.gardevia.ui.ValueDecoder;

public abstract class SettingsHolder {

    public static final h30.a_2 SETTINGS;

    static {
        ValueDecoder decoder = new ValueDecoder(3);
        h30.a_2 config = new h30.a_2();
        decoder.invoke(config);
        SETTINGS = config;
    }
}
