package app.refund

import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import androidx.fragment.app.DialogFragment

/** The refund page's "Android" object: the page closes the dialog ([close]) and reports its result ([onResult]). */
class JavascriptBridge(private val onClose: RefundCallback, private val onResultMessage: ResultHandler) {
    @JavascriptInterface
    fun close() = onClose()

    @JavascriptInterface
    fun onResult(message: String) = onResultMessage(message)
}

/** Dismisses the refund dialog, on the main thread (the page calls in on the web view's thread). */
class RefundCallback(private val dialog: DialogFragment) {
    operator fun invoke() {
        dialog.activity?.runOnUiThread { dialog.dismissAllowingStateLoss() }
    }
}

/** Receives the refund page's result message; the order is read again when the dialog closes. */
class ResultHandler {
    var lastResult: String? = null
        private set

    operator fun invoke(message: String) {
        lastResult = message
    }
}

/** The refund page's chrome client: the platform's default handling of dialogs and progress. */
class WebChromeClientImpl : WebChromeClient()
