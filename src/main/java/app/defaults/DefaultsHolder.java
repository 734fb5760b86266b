/*
 * Sets defaultValue to 0 and, while the class is first loaded, passes a LambdaDispatcher of kind 7
 * to d5_2.j once.
 */
package app.defaults;

import com.google.android.gms.internal.measurement.d5_2;

import app.ui3.LambdaDispatcher;

public abstract class DefaultsHolder {
    public static final int defaultValue;

    static {
        defaultValue = 0;
        d5_2.j(new LambdaDispatcher(7));
    }
}
