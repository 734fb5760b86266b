package m8

/**
 * Coil's painter under the decompiled name.
 * - i_2 = AsyncImagePainter: the painter that `ui.subcompose.RealSubcomposeAsyncImageScope` keeps.
 * - o = ConstraintsSizeResolver, whose d(constraints) = setConstraints: `(painterState as m8.o).d(constraints)`.
 */
typealias i_2 = coil3.compose.AsyncImagePainter

typealias o = coil3.compose.ConstraintsSizeResolver

fun o.d(constraints: androidx.compose.ui.unit.Constraints) = setConstraints(constraints)
