package app.cropper2

/**
 * The notification that ItemState picks for an item's quality warning or last edit.
 */
enum class NotificationKind {
    A,
    QualityWarning,
    OutOfZoneOfInterestWarningAfterUserFit,
    OutOfZoneOfInterestWarning,
    BoostResolutionWarning,
    SquareConversionSuccess,
    SquareConversion,
    FitSuccess,
    QualitySuccess,
}
