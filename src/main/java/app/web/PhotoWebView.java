/*
 * A WebView subclass that is constructed from a Context alone.
 */
package app.web;

import android.content.Context;
import android.webkit.WebView;

public final class PhotoWebView extends WebView {
  public PhotoWebView(Context context) {
    super(context);
  }
}
