package a8

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer

/**
 * x_2.b(composer) = the body of `remember { MutableInteractionSource() }` after an empty rememberedValue():
 * a new source, stored in the slot (updateRememberedValue) and returned.
 */
object x_2 {
    @JvmStatic fun b(composer: Composer): MutableInteractionSource =
        MutableInteractionSource().also { composer.updateRememberedValue(it) }
}
