/*
 * Turns one value into rendered text through the given renderer: kind 0 formats a type projection
 * as a type argument, and any other kind renders a bare TypeRef.
 */
package app.renderer

import app.types.TypeProjection
import app.types.TypeRef
import app.types.Variance

class TypeArgumentRenderer(private val renderer: Renderer, private val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val projection = value as TypeProjection
            // A star projection returns "*" at once, so its type is never rendered.
            if (projection.isStarProjection()) {
                "*"
            } else {
                val rendered = renderer.renderType(projection.type)
                // Invariant projections are rendered without a prefix.
                if (projection.projectionKind == Variance.INVARIANT) rendered else "${projection.projectionKind} $rendered"
            }
        }
        else -> renderer.renderType(value as TypeRef)
    }
}
