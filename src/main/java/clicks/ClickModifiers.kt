package clicks

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Click helpers under ScreensKt's names: rememberThrottled(onClick, composer, changed) = the click as remembered
 * (one tap runs it once); clickable(modifier, onClick, composer, changed) = Modifier.clickable(onClick).
 */
object ClickModifiers {
    fun rememberThrottled(onClick: Function0<*>, composer: Composer, changed: Int): Function0<*> {
        var remembered = composer.rememberedValue()
        if (remembered === Composer.Empty) {
            var last = 0L
            remembered = {
                val now = System.currentTimeMillis()
                if (now - last >= 500L) { last = now; onClick() }
            }
            composer.updateRememberedValue(remembered)
        }
        return remembered as Function0<*>
    }

    fun clickable(modifier: Modifier, onClick: Function0<*>, composer: Composer, changed: Int): Modifier =
        modifier.clickable { onClick() }
}
