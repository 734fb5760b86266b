package app.backpress

/**
 * androidx.activity's back callback under the name the decompiled back handlers give it:
 * - OnBackPressedCallback = androidx.activity.OnBackPressedCallback (`super(enabled)`, `handleOnBackPressed`,
 *   `handleOnBackStarted/Progressed/Cancelled`, `isEnabled`).
 */
typealias OnBackPressedCallback = androidx.activity.OnBackPressedCallback
