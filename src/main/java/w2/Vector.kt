package w2

/**
 * ui-graphics' vector image under the decompiled callers' name.
 * - f_2 = ImageVector: the cached icons (`fun getCheckIcon(): w2.f_2`), `var painter: w2.f_2?`, the icons given to Icon.
 */
typealias f_2 = androidx.compose.ui.graphics.vector.ImageVector

/**
 * ImageVector.Builder and PathNode under the decompiled icon builders' names (`builder = w2.e_2("Filled.Check", 24f,
 * 24f, 24f, 24f, 0L, 0, false, 96)`, the nodes, `w2.e_2.a(builder, nodes, fill)`, `icon = builder.b()`). Kotlin
 * callers add `import w2.*` for b(); Java callers name the real classes.
 * - e_2(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tint, blendMode, autoMirror, mask) =
 *   ImageVector.Builder(name, Dp(defaultWidth), Dp(defaultHeight), viewportWidth, viewportHeight, autoMirror =
 *   autoMirror): every caller passes mask 96 (bits 5 and 6), which leaves the tint colour and its blend mode at
 *   their defaults, so tint and blendMode are not read.
 * - e_2.a(builder, nodes, fill) = builder.addPath(nodes, fill = fill), the defaults otherwise (fill type NonZero); the
 *   hand-built lists are `ArrayList<Any>` there, hence the cast of each node.
 * - b() = build(). g0_2.a = PathFillType.NonZero's value (0), the default the builders read first.
 * - n(x, y) = PathNode.MoveTo; m_2(x, y) = PathNode.LineTo; u_2(dx, dy) = PathNode.RelativeLineTo;
 *   j_2.c = PathNode.Close: the node lists built by hand (`nodes.add(w2.n(10f, 6f))`, `nodes.add(w2.j_2.c)`).
 */
@Suppress("UNUSED_PARAMETER")
fun e_2(
    name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tint: Long, blendMode: Int, autoMirror: Boolean, mask: Int,
): androidx.compose.ui.graphics.vector.ImageVector.Builder = androidx.compose.ui.graphics.vector.ImageVector.Builder(
    name, androidx.compose.ui.unit.Dp(defaultWidth), androidx.compose.ui.unit.Dp(defaultHeight),
    viewportWidth, viewportHeight, autoMirror = autoMirror,
)

object e_2 {
    @JvmStatic fun a(
        builder: androidx.compose.ui.graphics.vector.ImageVector.Builder,
        nodes: List<*>,
        fill: androidx.compose.ui.graphics.Brush,
    ) = builder.addPath(nodes.map { it as androidx.compose.ui.graphics.vector.PathNode }, fill = fill)
}

fun androidx.compose.ui.graphics.vector.ImageVector.Builder.b(): f_2 = build()

object g0_2 {
    @JvmField val a: Int = 0
}

fun n(x: Float, y: Float) = androidx.compose.ui.graphics.vector.PathNode.MoveTo(x, y)
fun m_2(x: Float, y: Float) = androidx.compose.ui.graphics.vector.PathNode.LineTo(x, y)
fun u_2(dx: Float, dy: Float) = androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo(dx, dy)

object j_2 {
    @JvmField val c: androidx.compose.ui.graphics.vector.PathNode = androidx.compose.ui.graphics.vector.PathNode.Close
}
