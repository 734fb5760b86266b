/*
 * Holds one static value, set at class initialization from d5_2.j called with AppInitializers(6).
 */
package app.lazy;

import app.coroutines3.AppInitializers;

import b20.v_2;

import com.google.android.gms.internal.measurement.d5_2;

public abstract class LazyHolder {

    public static final v_2 lazyValue = d5_2.j(new AppInitializers(6));
}
