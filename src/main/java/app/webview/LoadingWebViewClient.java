package app.webview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.compose.runtime.MutableState;

/**
 * A WebViewClient that clears the loading state when a page has finished loading
 */
public final class LoadingWebViewClient extends WebViewClient {
    public final MutableState<Boolean> loading;

    public LoadingWebViewClient(MutableState<Boolean> loading) {
        super();
        this.loading = loading;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The value must be a non-null Boolean; writing only when true avoids a redundant state
        // update.
        if ((Boolean) loading.getValue()) {
            loading.setValue(false);
        }
    }
}
