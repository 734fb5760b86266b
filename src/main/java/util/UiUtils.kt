package util

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color

/** provideColor(packed, local) = `local provides Color(packed)`; illegalState(message) = IllegalStateException(message). */
object UiUtils {
    fun provideColor(packed: Long, local: ProvidableCompositionLocal<Color>) = local provides Color(packed.toULong())
    fun illegalState(message: String) = IllegalStateException(message)
}

/** removeDialCode(dialCode, phone): a stored phone number ("+1 234-555-0123") without its dial code, as the form's field shows it. */
object StringUtils {
    fun removeDialCode(dialCode: String, phoneNumber: String): String = phoneNumber.removePrefix(dialCode).trim()
}
