/*
 * Holds one shared ComposableLambda2, built in the class initializer from ListTheme.instance with
 * a fixed key and false as the third argument.
 */
package app.ui6;

import app.callbacks.ComposableLambda2;

public abstract class ScrollbarHolder {

    static {
        ListTheme sbl = ListTheme.instance;
        ComposableLambda2 scb = new ComposableLambda2(sbl, 984817901, false);
        scrollbarContent = scb;

    }
    public static final ComposableLambda2 scrollbarContent;
}
