package navigationevent

/**
 * activity 1.12's navigation-event info (`androidx.navigationevent.NavigationEventInfo`, not served at the build's
 * activity version): the base of what a back handler tells about its owner, here app.backpress.OnBackPressedCallbackInfo.
 */
abstract class BackEventInfo
