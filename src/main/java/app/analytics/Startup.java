package app.analytics;

import app.ui3.LambdaDispatcher;

import org.koin.core.module.Module;

/**
 * One shared Koin module, set up by dispatcher variant 1 during class initialization.
 */
public abstract class Startup {
    public static final Module cache;

    static {
        final LambdaDispatcher dispatcher = new LambdaDispatcher(1);
        final Module builder = new Module();
        // The dispatcher fills in the fresh builder before it is published.
        dispatcher.invoke(builder);
        cache = builder;
    }
}
