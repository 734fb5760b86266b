package u3

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.AppShapes

/**
 * Part of the first commit's merged `u3.i0_2` (src/pending/java/u3/i0_2.kt, whose other kinds wait for their
 * callers): kind 21 fills the gallery loading screen's grid with 12 square placeholder blocks (`items(12)` of the
 * placeholder item, as that file's kind 21 does).
 */
class i0_2(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (kind) {
        21 -> (value as LazyGridScope).items(12) { PlaceholderItem() }
        else -> throw IllegalStateException("u3.i0_2 kind $kind is not in the build")
    }
}

@Composable
private fun PlaceholderItem() {
    androidx.compose.foundation.layout.Box(v8.g_2.S(Modifier.aspectRatio(1f), AppShapes().small))
}
