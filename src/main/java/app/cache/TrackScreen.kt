/*
 * Tracking action naming a screen by route class name, plus an optional arguments Bundle.
 */
package app.cache

import android.os.Bundle

data class TrackScreen(val routeClassName: String, val arguments: Bundle?) : TrackAction()
