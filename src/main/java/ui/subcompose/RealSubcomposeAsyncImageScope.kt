/*
 * Wraps a parent layout scope together with a painter and its display settings, and forwards align
 * and matchParentSize to the parent through with(parentScope). Alpha, color filter and clipping
 * are fixed at 1.0, null and true. So equals, hashCode and toString treat them as constants, and
 * only the five constructor values vary between instances.
 */
package ui.subcompose

/**
 * @property alignment A value that indicates an alignment of an entity inside its parent.
 */
internal class RealSubcomposeAsyncImageScope(
    private val parentScope: j0.q_2,
    private val painter: m8.i_2,
    private val contentDescription: String?,
    private val alignment: i2.f_2,
    private val contentScale: h3.q_2,
) : j0.q_2 {

    /**
     * this@align is the receiver modifier, handed to the parent's own align extension, which
     * builds the result.
     */
    override fun i2.s.align(alignment: i2.f_2): i2.s {
        return with(parentScope) { this@align.align(alignment) }
    }

    override fun i2.s.matchParentSize(): i2.s {
        return with(parentScope) { this@matchParentSize.matchParentSize() }
    }

    /**
     * The float comparison is always true, so equality depends only on the five fields.
     */
    override fun equals(other: Any?) = this === other || (other is RealSubcomposeAsyncImageScope &&
        parentScope == other.parentScope &&
        painter == other.painter &&
        contentDescription == other.contentDescription &&
        alignment == other.alignment &&
        contentScale == other.contentScale &&
        1.0f.compareTo(1.0f) == 0)

    override fun hashCode(): Int {
        var result = parentScope.hashCode()
        result = 31 * result + painter.hashCode()
        result = 31 * result + (contentDescription?.hashCode() ?: 0)
        result = 31 * result + alignment.hashCode()
        result = 31 * result + contentScale.hashCode()
        // The constant terms shift every hash by the same amount, so they never change which
        // instances collide.
        result = 31 * result + 1.0f.hashCode()
        // colorFilter is always null
        result = 31 * result
        result = 31 * result + true.hashCode()
        return result
    }

    override fun toString() = "RealSubcomposeAsyncImageScope(" +
        "parentScope=$parentScope, " +
        "painter=$painter, " +
        "contentDescription=$contentDescription, " +
        "alignment=$alignment, " +
        "contentScale=$contentScale, " +
        "alpha=1.0, " +
        "colorFilter=null, " +
        "clipToBounds=true)"
}
