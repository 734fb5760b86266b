package image

/**
 * coil-compose's SubcomposeAsyncImage types under the readable names the decompiled callers give them (coil 2, whose
 * SubcomposeAsyncImage the app's own screens import).
 * - AsyncImageScope = SubcomposeAsyncImageScope: `val imageScope = scope as AsyncImageScope`, `imageScope.painter.state`.
 * - ImageState = AsyncImagePainter.State, with SuccessState / LoadingState / ErrorState / EmptyState its Success,
 *   Loading, Error and Empty: the `is` checks on the collected painter state.
 * - DataOrigin = coil's DataSource (`SourceResult(source, mimeType, DataOrigin.NETWORK)`), ImageSource = coil's ImageSource.
 */
typealias AsyncImageScope = coil.compose.SubcomposeAsyncImageScope
typealias ImageState = coil.compose.AsyncImagePainter.State
typealias SuccessState = coil.compose.AsyncImagePainter.State.Success
typealias LoadingState = coil.compose.AsyncImagePainter.State.Loading
typealias ErrorState = coil.compose.AsyncImagePainter.State.Error
typealias EmptyState = coil.compose.AsyncImagePainter.State.Empty
typealias DataOrigin = coil.decode.DataSource
typealias ImageSource = coil.decode.ImageSource
