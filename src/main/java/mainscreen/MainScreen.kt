package mainscreen

/** Told when the device's network connection comes back or goes away (the app's network callback). */
interface ConnectivityListener {
    fun onConnectivityChanged(isConnected: Boolean)
}

/** The main host's tab navigation (gallery, catalog, cart, order history), as the tab screens see it. */
interface NavigationViewModel

/** The main host, as the screens that collect its flows see it. */
interface FlowProvider
