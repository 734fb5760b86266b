package m8

/**
 * Coil's painter under the decompiled name.
 * - i_2 = AsyncImagePainter: the painter that `ui.subcompose.RealSubcomposeAsyncImageScope` keeps.
 */
typealias i_2 = coil3.compose.AsyncImagePainter
