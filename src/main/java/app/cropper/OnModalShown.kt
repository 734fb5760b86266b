package app.cropper

import app.ui.screens2.ScreensKt

/**
 * Emitted when a modal of [modalType] is shown.
 */
data class OnModalShown(val modalType: ScreensKt) : EditorCommandBase(), BoostActionMarker
