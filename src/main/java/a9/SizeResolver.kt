package a9

/**
 * Coil's size resolver under the decompiled name.
 * - i_2 = SizeResolver: `val painterState = state as a9.i_2` in ui.subcompose.ScopedContentLambda, the subcompose
 *   image's resolver (a ConstraintsSizeResolver, m8.o, when the request's size comes from the layout).
 */
typealias i_2 = coil3.size.SizeResolver
