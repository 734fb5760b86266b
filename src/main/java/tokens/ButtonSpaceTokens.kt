@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package tokens

import androidx.compose.material3.tokens.BaselineButtonTokens
import androidx.compose.material3.tokens.ButtonSmallTokens

/**
 * material3's button size tokens (internal in material3) for Java callers, as Dp values in Float:
 * - ChipPaddingTokens.start/end = BaselineButtonTokens.LeadingSpace/TrailingSpace (ButtonDefaults.ContentPadding's sides);
 * - ChipHeightTokens.height = ButtonSmallTokens.ContainerHeight (ButtonDefaults.MinHeight).
 */
object ChipPaddingTokens {
    @JvmField val start: Float = BaselineButtonTokens.LeadingSpace.value
    @JvmField val end: Float = BaselineButtonTokens.TrailingSpace.value
}

object ChipHeightTokens {
    @JvmField val height: Float = ButtonSmallTokens.ContainerHeight.value
}
