/*
 * Builds one shared ConfigBuilder when the class is first loaded, by applying a SelectionHelper
 * created with 25 to a new builder.
 */
package app.cart3;

import config.ConfigBuilder;
import selection.SelectionHelper;

public abstract class ConfigHolder {
    public static final ConfigBuilder config;

    static {
        SelectionHelper selectionHelper = new SelectionHelper(25);
        ConfigBuilder configBuilder = new ConfigBuilder();
        selectionHelper.invoke(configBuilder);
        config = configBuilder;
    }
}
