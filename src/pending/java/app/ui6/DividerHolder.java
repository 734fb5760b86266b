/*
 * Holds one shared ComposableLambda2, built in the class initializer from ButtonTheme.instance
 * with a fixed key and false as the third argument.
 */
package app.ui6;

import app.callbacks.ComposableLambda2;

public abstract class DividerHolder {

    static {
        ButtonTheme btn = ButtonTheme.instance;
        ComposableLambda2 c = new ComposableLambda2(btn, -1548712596, false);
        dividerContent = c;

    }
    public static final ComposableLambda2 dividerContent;
}
