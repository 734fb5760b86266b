package app.cropper2

/**
 * A loading step's status ([TextStep.status]; the loading screen names it `app.steps.StepStatus`): written from the
 * screen's steps, which go from pending to active to completed.
 */
enum class LatestOrder { Pending, Active, Completed }
