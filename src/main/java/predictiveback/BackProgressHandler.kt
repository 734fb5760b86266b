package predictiveback

import androidx.activity.BackEventCompat

/** What a back callback of kind 1 (`DelegatingBackPressedCallback(handler, 1)`) forwards a predictive back gesture to. */
interface BackProgressHandler {
    fun handleBack()

    fun updateBackProgress(backEvent: BackEventCompat)

    fun startBack()

    fun cancelBack()
}
