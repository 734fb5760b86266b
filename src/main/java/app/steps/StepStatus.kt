package app.steps

/** A loading step's status under the name the loading screen reads: [app.cropper2.LatestOrder]. */
typealias StepStatus = app.cropper2.LatestOrder
