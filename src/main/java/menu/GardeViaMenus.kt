package menu

import app.ui.screens2.ScreensKt

/** The GardeVia menu's effects and remove items under the names the review screen reads: app.cropper2's objects. */
typealias Filters = app.cropper2.Effects
typealias Remove = app.cropper2.Remove

/** The modal shown when the user leaves with items already cropped. */
object LeaveAlreadyCroppedDialog : ScreensKt()

/** The modal with the screen's info message. */
object InfoDialog : ScreensKt()
