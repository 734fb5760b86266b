/*
 * Provides two composable bodies selected by kind. Kind 0 runs the wrapped content in a column
 * scope. Any other kind serves as the content slot of a subcomposed async image. In that case the
 * painter's load state picks the output: on success the wrapped content receives the scope and the
 * success state, and otherwise the library's default image content is drawn.
 */
package app.ui.compose2

import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import image.ImageContent
import kotlin.NoWhenBranchMatchedException
import lambda.ComposableLambda
import layout.ColumnScope
import runtime.Composer
import runtime.ComposerImpl
import runtime.*

class CardStateContent(
    val content: ComposableLambda,
    val kind: Int,
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        when (kind) {
            0 -> {
                val cardScope = scope as ColumnScope
                val composerInstance = composer as Composer
                val flags = changed as Int
                val execute = (flags and 0x11) != 16
                val impl = composerInstance as ComposerImpl
                if (impl.shouldExecute(flags and 1, execute)) {
                    this.content.invoke(impl, 0)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            else -> {
                val imageScope = scope as SubcomposeAsyncImageScope
                val composerInstance = composer as Composer
                var flags = changed as Int
                // The scope's change bit is merged only when the caller left the bits under 6
                // clear. For example, changed 16 with an unchanged scope becomes 18; 18 and 0x13
                // is 18, so execute is false.
                if ((flags and 6) == 0) {
                    flags = flags or if ((composerInstance as ComposerImpl).changed(imageScope)) 4 else 2
                }
                val execute = (flags and 0x13) != 18
                val impl = composerInstance as ComposerImpl
                if (impl.shouldExecute(flags and 1, execute)) {
                    // Reading the painter's snapshot state makes this body recompose whenever the
                    // load state changes.
                    val loadingState = imageScope.painter.state
                    if (loadingState is AsyncImagePainter.State.Success) {
                        impl.startReplaceGroup(1576397282)
                        // Only the bits under 0xe, which hold the scope's change state, are
                        // forwarded.
                        this.content.invoke(imageScope, loadingState, impl, flags and 0xe)
                        impl.end(false)
                        // This group stays open and is closed by the shared end below. The other
                        // paths also leave exactly one group open at that point.
                        impl.startReplaceGroup(1611065525)
                    } else {
                        if (loadingState is AsyncImagePainter.State.Loading) {
                            impl.startReplaceGroup(1611065525)
                            impl.end(false)
                        } else if (loadingState is AsyncImagePainter.State.Error) {
                            impl.startReplaceGroup(1611065525)
                            impl.end(false)
                        } else if (loadingState !is AsyncImagePainter.State.Empty) {
                            throw NoWhenBranchMatchedException()
                        }
                        impl.startReplaceGroup(1576407562)
                        ImageContent.DefaultContent(imageScope, null, null, null, null, null, 0.0f, false, impl, flags and 0xe)
                    }
                    impl.end(false)
                } else {
                    impl.skipToGroupEnd()
                }
            }
        }
    }
}
