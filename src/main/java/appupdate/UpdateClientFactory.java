package appupdate;

import lazy.ComponentHolder;

/**
 * The holder of Play's in-app update component, which app.handlers.UpdateManager creates once (locking on this class)
 * and shares between its managers; the component hands out the client (AppUpdateManagerFactory's).
 */
public final class UpdateClientFactory {
    public static ComponentHolder component;

    private UpdateClientFactory() {}
}
