package b0

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** background(color, shape), for q_2.g (the colour as its packed Long). */
internal fun backgroundColor(modifier: Modifier, color: Long, shape: Shape): Modifier =
    modifier.background(Color(color.toULong()), shape)

/** clickable(enabled, onClickLabel, onClick) with the default mask of the callers (bit 0 enabled, bit 1 label), for q_2.n. */
internal fun clickableDefaults(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Unit, mask: Int): Modifier =
    modifier.clickable(
        enabled = if (mask and 1 != 0) true else enabled,
        onClickLabel = if (mask and 2 != 0) null else onClickLabel,
        onClick = onClick,
    )

/** clickable(interactionSource, indication, enabled, onClickLabel, role, onClick), for q_2.l (mask bit 2: enabled at its default). */
internal fun clickableWithSource(
    modifier: Modifier, interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?,
    indication: androidx.compose.foundation.Indication?, enabled: Boolean, onClickLabel: String?, onClick: () -> Unit,
    mask: Int,
): Modifier = modifier.clickable(interactionSource, indication, if (mask and 4 != 0) true else enabled, onClickLabel, null, onClick)

/** verticalScroll(state, enabled), for q_2.v. */
internal fun verticalScrollOf(modifier: Modifier, state: ScrollState, enabled: Boolean): Modifier =
    modifier.verticalScroll(state, enabled)
