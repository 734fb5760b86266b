package f4

import androidx.compose.ui.text.style.TextDecoration

/**
 * ui-text's TextDecoration under the decompiled callers' name (Kotlin callers add `import f4.*` for the companion's
 * member): l_2 = TextDecoration; l_2.c = TextDecoration.Underline, the link span of the gallery's limited-access banner.
 */
typealias l_2 = TextDecoration

val TextDecoration.Companion.c: TextDecoration get() = TextDecoration.Underline
