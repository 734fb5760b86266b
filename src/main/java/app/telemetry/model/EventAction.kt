package app.telemetry.model

/**
 * The actions that an event value starts with (see EventFactory.buildEventMessage): the SDK's own,
 * the Android activity and fragment lifecycle steps that app.tracking reports, and the Compose destinations
 * that app.navigation.ComposeNavigationObserver reports.
 */
enum class EventAction {
    SDK_ISSUE, SDK_LOG, SDK_PROPERTIES, SDK_PING,
    ANDROID_ACTIVITY_CREATED, ANDROID_ACTIVITY_STARTED, ANDROID_ACTIVITY_RESUMED, ANDROID_ACTIVITY_PAUSED,
    ANDROID_ACTIVITY_STOPPED, ANDROID_ACTIVITY_SAVE_INSTANCE, ANDROID_ACTIVITY_DESTROYED,
    ANDROID_FRAGMENT_ATTACHED, ANDROID_FRAGMENT_CREATED, ANDROID_FRAGMENT_VIEW_CREATED, ANDROID_FRAGMENT_STARTED,
    ANDROID_FRAGMENT_RESUMED, ANDROID_FRAGMENT_PAUSED, ANDROID_FRAGMENT_DESTROYED, ANDROID_FRAGMENT_DETACHED,
    COMPOSE_NAV_START, COMPOSE_NAV_STOP,
}
