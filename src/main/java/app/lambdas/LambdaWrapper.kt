package app.lambdas

/**
 * A merged click lambda, `LambdaWrapper(kind, action)` remembered as a tap action. Kind 27 (the gallery's full-screen
 * photo, app.gallery5.GalleryFullScreenLambda: a tap beside the photo) is the only kind a file gives: it runs [action].
 */
class LambdaWrapper(private val kind: Int, private val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}
