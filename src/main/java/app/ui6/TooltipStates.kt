@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui6

import androidx.compose.material3.TooltipState

/**
 * material3's tooltip state under the decompiled callers' names:
 * - s6_2 = TooltipState: the `state` of TooltipBox (`o6_2.b(positionProvider, tooltip, state, modifier, focusable,
 *   content)`), also handed to the scaffold and the tooltip anchor that shows it from a coroutine.
 * - b() = isVisible: `if (!(first as s6_2).b()) visible.value = false`.
 * Java callers name TooltipState itself.
 */
typealias s6_2 = TooltipState

fun TooltipState.b(): Boolean = isVisible
