package loading

/**
 * The smart-crop loading screen's step under ScreensKt's names (the same classes app.util.createStep builds):
 * LoadingStep(index, progress, textRes, icon) = app.cropper2.TextStep; LoadingProgress = app.cropper2.LatestOrder.
 */
typealias LoadingStep = app.cropper2.TextStep
typealias LoadingProgress = app.cropper2.LatestOrder
