/*
 * Fills one shared PresetBuilder at class load by passing a new builder to HomeItem(21).invoke.
 */
package app.presets;

import app.config.PresetBuilder;

import app.home.HomeItem;

public abstract class Presets {

    public static final PresetBuilder defaults;

    static {
        HomeItem setup = new HomeItem(21);
        PresetBuilder builder = new PresetBuilder();
        setup.invoke(builder);
        defaults = builder;
    }

}
