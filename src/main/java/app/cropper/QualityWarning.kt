package app.cropper

/**
 * An item's print-quality warning, in ordinal order (ResolutionSwitchMap indexes by it).
 * ProductItemHelper picks one from the item's DPI and crop; ItemState maps each to its notification.
 */
enum class QualityWarning {
    LowResolution,
    ZoomQuality,
    OutOfCropZoneOfInterest,
    OutOfCropZoneOfInterestAfterUserFit,
    BoostResolution,
}
