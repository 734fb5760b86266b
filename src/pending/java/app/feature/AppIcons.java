/*
 * Builds one shared AppIconsConfig when the class loads. A new config is passed to a StateMapper
 * built with 17, and is stored in appIconsConfig once that call returns.
 */
package app.feature;

import config.AppIconsConfig;
import mapping.StateMapper;

public abstract class AppIcons {
    public static final AppIconsConfig appIconsConfig;

    static {
        StateMapper mapper = new StateMapper(17);
        AppIconsConfig config = new AppIconsConfig();
        mapper.invoke(config);
        appIconsConfig = config;
    }
}
