package pathbuilder

/** ui's vector PathBuilder: `PathBuilder(4, false)` (the compiled default constructor's mask) = PathBuilder(). */
object PathBuilder {
    operator fun invoke(defaults: Int, unused: Boolean) = androidx.compose.ui.graphics.vector.PathBuilder()
}
