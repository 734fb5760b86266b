/*
 * Builds one shared ConfigBuilder when the class is first loaded, by applying a SelectionHelper
 * created with 28 to a new builder.
 */
package app.payment;

import config.ConfigBuilder;
import selection.SelectionHelper;

public abstract class PaymentConfigHolder {
    public static final ConfigBuilder config;

    static {
        SelectionHelper selectionHelper = new SelectionHelper(28);
        ConfigBuilder configBuilder = new ConfigBuilder();
        selectionHelper.invoke(configBuilder);
        config = configBuilder;
    }
}
