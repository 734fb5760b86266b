/*
 * Builds SettingsStyles once at class load by wrapping an IndexedComposableLambda created with 10
 * in h_2, with false.
 */
package app.styles;

import app.shop.ui.IndexedComposableLambda;

import app.callbacks.h_2;

public abstract class Styles {
    public static final h_2 SettingsStyles;

    static {
        IndexedComposableLambda lambda = new IndexedComposableLambda(10);
        SettingsStyles = new h_2(lambda, -1294586847, false);
    }
}
