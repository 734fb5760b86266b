package app.backpress

/**
 * androidx.activity's back callbacks under the names the decompiled back handlers give them:
 * - OnBackPressedCallback = androidx.activity.OnBackPressedCallback (`super(enabled)`, `handleOnBackPressed`,
 *   `handleOnBackStarted/Progressed/Cancelled`, `isEnabled`).
 * - BackEventData = androidx.activity.BackEventCompat (the predictive-back event handed to those callbacks).
 */
typealias OnBackPressedCallback = androidx.activity.OnBackPressedCallback

typealias BackEventData = androidx.activity.BackEventCompat
