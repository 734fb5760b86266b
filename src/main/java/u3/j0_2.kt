package u3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Composable lambdas of app.gallery5.GalleryScreensKt by kind: 16 restarts LoadingSkeleton (`j0_2(changed, 16)`,
 * called again with `changed or 1`); 14 and 15 are the blocks of its shared singletons composableLambda14/15, which no
 * file calls and whose content no caller tells: they draw nothing.
 */
class j0_2 private constructor(private val changed: Int, private val kind: Int, unit: Unit) : Function2<Composer, Int, Unit> {
    constructor(kind: Int) : this(0, kind, Unit)
    constructor(changed: Int, kind: Int) : this(changed, kind, Unit)

    override fun invoke(composer: Composer, flags: Int) {
        if (kind == 16) app.gallery5.LoadingSkeleton(composer, updateChangedFlags(changed or 1))
    }
}
