package survey

import android.webkit.JavascriptInterface

/**
 * This class provides a way for the JS survey page to communicate with the java side
 */
class SurveyJsBridge(
    private val closeCallback: SurveyCallback,
    private val logCallback: SurveyCallback
) {
    /**
     * Called by the JS page to close the survey
     */
    @JavascriptInterface
    fun pictaClose(value: String) = closeCallback(value)

    /**
     * Called by the JS page to log survey content
     */
    @JavascriptInterface
    fun pictaLog(value: String) = logCallback(value)
}
