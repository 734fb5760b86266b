package app.analytics;

import app.ui3.LambdaDispatcher;

import config.ConfigBuilder;

/**
 * One shared ConfigBuilder, set up by dispatcher variant 1 during class initialization.
 */
public abstract class Startup {
    public static final ConfigBuilder cache;

    static {
        final LambdaDispatcher dispatcher = new LambdaDispatcher(1);
        final ConfigBuilder builder = new ConfigBuilder();
        // The dispatcher fills in the fresh builder before it is published.
        dispatcher.invoke(builder);
        cache = builder;
    }
}
