/*
 * Builds one Config at class load by passing it to an InitBlock made with 15.
 */
package settings;

import blocks.InitBlock;
import configuration.Config;

public abstract class ConfigHolder {
    public static final Config config;

    static {
        InitBlock block = new InitBlock(15);
        Config obj = new Config();
        block.invoke(obj);
        // Published only after the block has filled it in.
        config = obj;
    }

}
