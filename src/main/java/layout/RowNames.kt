package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import api.catalog.EmptyModifier

/**
 * A Row's pieces as the inlined Row of app.assetview.ActionDispatcher kind 18 names them: fillMaxWidth(modifier,
 * fraction) (EmptyModifier for the empty modifier), rowMeasurePolicy (RowPolicies.rowMeasurePolicy) and RowContentScope,
 * foundation's RowScopeInstance, the RowScope the content gets (reached through Java: it is internal to foundation).
 */
fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

fun fillMaxWidth(modifier: EmptyModifier, fraction: Float): Modifier = modifier.instance.fillMaxWidth(fraction)

fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int) =
    RowPolicies.rowMeasurePolicy(arrangement, alignment, composer, changed)

val RowContentScope: RowScope get() = RowScopes.INSTANCE
