/*
 * Builds a static default configuration once, when the class loads. A new a_2 is passed to a
 * PluginConfigBlock created with 17, which fills it in, and the result is then stored in
 * defaultConfig.
 */
package app.config3;

import app.pluginconfig.PluginConfigBlock;

import h30.a_2;

public abstract class ConfigHolder {
    public static final a_2 defaultConfig;

    static {
        PluginConfigBlock block = new PluginConfigBlock(17);
        a_2 config = new a_2();
        block.invoke(config);
        defaultConfig = config;
    }
}
