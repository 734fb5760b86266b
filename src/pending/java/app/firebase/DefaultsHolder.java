/*
 * Keeps one Defaults instance, created in the static initializer by applying the j_2 builder to a
 * fresh object before it is published.
 */
package app.firebase;

import com.stripe.android.ui.core.elements.j_2;

import config.Defaults;

public abstract class DefaultsHolder {
    public static final Defaults defaults;

    static {
        j_2 builder = new j_2(29);
        Defaults defaultsBuilder = new Defaults();
        builder.invoke(defaultsBuilder);
        defaults = defaultsBuilder;
    }
}
