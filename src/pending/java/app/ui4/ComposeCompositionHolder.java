package app.ui4;

import app.ui3.LambdaDispatcher;

import app.state.CompositionLocal;

public abstract class ComposeCompositionHolder {
    public static final CompositionLocal compositionHolder;

    static {
        // Created once when the class loads, so every reader shares this single local.
        LambdaDispatcher defaultFactory = new LambdaDispatcher(8);
        compositionHolder = new CompositionLocal(defaultFactory);
    }
}
