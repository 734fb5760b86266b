@file:JvmName("ChipThemeKt")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.ui6

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.fromToken
import androidx.compose.material3.tokens.ColorSchemeKeyTokens
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color

/**
 * material3's colour-scheme members for `ChipDefaults` (a copy of material3's ButtonDefaults), Java callers that hold
 * colours as packed Longs (ChipColorCache = ColorScheme, whose button colour caches they fill):
 * - ChipColorsLocal = LocalColorScheme; colorOf(scheme, token) = scheme.fromToken(token), packed;
 * - buttonColors(container, content, disabledContainer, disabledContent) = ButtonColors(...) of those colours;
 * - copy(colors, ...) = colors.copy(...) (an Unspecified colour keeps the one in colors).
 */
@JvmField
val ChipColorsLocal: ProvidableCompositionLocal<ColorScheme> = LocalColorScheme

fun colorOf(scheme: ColorScheme, token: ColorSchemeKeyTokens): Long = scheme.fromToken(token).value.toLong()

fun buttonColors(containerColor: Long, contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long): ButtonColors =
    ButtonColors(
        Color(containerColor.toULong()), Color(contentColor.toULong()),
        Color(disabledContainerColor.toULong()), Color(disabledContentColor.toULong()),
    )

fun copy(colors: ButtonColors, containerColor: Long, contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long): ButtonColors =
    colors.copy(
        Color(containerColor.toULong()), Color(contentColor.toULong()),
        Color(disabledContainerColor.toULong()), Color(disabledContentColor.toULong()),
    )
