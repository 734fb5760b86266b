/*
 * At class load, creates an h30.a_2, passes it to invoke on a d_2 built with 16, then publishes it
 * as store.
 */
package app.boost;

public abstract class SettingsStore {
    public static final h30.a_2 store;

    static {
        androidx.datastore.core.d_2 switchFunction1 = new androidx.datastore.core.d_2(16);
        h30.a_2 settingsBuilder = new h30.a_2();
        switchFunction1.invoke(settingsBuilder);
        store = settingsBuilder;
    }
}
