package app.location

/**
 * The device-location source that the checkout's store selection resolves from Koin
 * (`CheckoutServiceProvider` selector 0); [LocationUpdater] is it. Its callers call no member.
 */
interface CheckoutLauncherState
