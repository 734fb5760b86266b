/*
 * Pairs a mutable value with a final Function0 factory; the constructor accepts either argument as
 * null.
 */
package app.di;

import kotlin.jvm.functions.Function0;

public final class Definition {
    public Object value;
    public final Function0 factory;

    public Definition(Object value, Function0 factory) {
        this.factory = factory;
        this.value = value;
    }
}
