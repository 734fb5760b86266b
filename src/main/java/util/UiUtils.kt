package util

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color

/** provideColor(packed, local) = `local provides Color(packed)`; illegalState(message) = IllegalStateException(message). */
object UiUtils {
    fun provideColor(packed: Long, local: ProvidableCompositionLocal<Color>) = local provides Color(packed.toULong())
    fun illegalState(message: String) = IllegalStateException(message)
}
