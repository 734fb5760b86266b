package app.help

import android.annotation.SuppressLint
import android.webkit.WebView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.ui.WebViewBackAction
import app.web.PhotoWebView
import app.webview.LoadingWebViewClient
import com.quarera.pelredor.ui.catalog.ZendeskHelpCenterDeepLink

/**
 * The help menu's FAQ destination: the help centre's FAQ page ([ZendeskHelpCenterDeepLink.FAQ]) in the app's web view
 * ([PhotoWebView]), a progress indicator over it until the page has loaded ([LoadingWebViewClient]). While shown, the
 * host's [onWebViewBackHandler] holds the back inside the page ([WebViewBackAction] kind 3: true when the page went back).
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
internal fun FaqScreen(onWebViewBackHandler: (() -> Any?) -> Unit) {
    val loading = remember { mutableStateOf(true) }
    val webView = remember { mutableStateOf<WebView?>(null) }
    DisposableEffect(Unit) {
        onWebViewBackHandler(WebViewBackAction(webView, 3))
        onDispose { onWebViewBackHandler { false } }
    }
    Box(Modifier.fillMaxSize()) {
        AndroidView({ context ->
            PhotoWebView(context).apply {
                settings.javaScriptEnabled = true
                webViewClient = LoadingWebViewClient(loading)
                loadUrl(ZendeskHelpCenterDeepLink.FAQ.url)
                webView.value = this
            }
        }, Modifier.fillMaxSize())
        if (loading.value) CircularProgressIndicator(Modifier.align(Alignment.Center))
    }
}
