package app.ui.screens2

import androidx.compose.runtime.ScopeUpdateScope

/**
 * Members ScreensKt.kt's composables call under their decompiled names, in its own package:
 * `recomposeScope.block = restart` = ScopeUpdateScope.updateScope(restart); `Spacing.medium` = spacing3 (12 dp) as Dp.
 */
@Suppress("UNCHECKED_CAST")
var ScopeUpdateScope.block: Function2<*, *, *>
    get() = throw UnsupportedOperationException()
    set(value) = updateScope(value as (androidx.compose.runtime.Composer, Int) -> Unit)

val app.ui3.Spacing.medium: androidx.compose.ui.unit.Dp get() = androidx.compose.ui.unit.Dp(spacing3)
