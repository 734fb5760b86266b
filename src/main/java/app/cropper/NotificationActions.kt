package app.cropper

/**
 * The actions that an item's quality notification carries (ItemState.event): tapping the zoom
 * quality warning, focusing the crop on the zone of interest again, or converting the crop to
 * a square. Written from ItemState, which names them.
 */
data object QualityWarningAction : EditorCommandBase()

data object TriggerAutoFocus : EditorCommandBase()

data object OfferCropConversionToSquare : EditorCommandBase()
