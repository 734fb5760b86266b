// Stands in for the Renberix CRM SDK's In-App Forms bridge (com.renberix.forms.bridge), which no
// registry serves: the native and JS sides of the forms web view, without forms to show.
package com.renberix.forms.bridge

import android.net.Uri
import android.webkit.WebView
import androidx.webkit.JavaScriptReplyProxy
import androidx.webkit.WebMessageCompat
import androidx.webkit.WebViewCompat

/** A message kind and version the two sides agree on when the page loads. */
data class HandshakeSpec(val type: String, val version: Int)

/** The handshake list as the page's script reads it. */
fun List<HandshakeSpec>.compileJson(): String =
    joinToString(",", "[", "]") { "{\"type\":\"${it.type}\",\"version\":${it.version}}" }

/** Native side: takes the page's messages. */
interface NativeBridge : WebViewCompat.WebMessageListener {
    val name: String
    val allowedOrigin: List<String>
    val handshake: List<HandshakeSpec>
}

/** JS side: what native code tells the page. */
interface JsBridge {
    val handshake: List<HandshakeSpec>
    fun closeForm(formId: String?)
}

/** Observers of the JS bridge. */
interface JsBridgeObserverCollection

class RenberixNativeBridge : NativeBridge {
    override val name = "RenberixNativeBridge"
    override val allowedOrigin = listOf("https://renberix.invalid")
    override val handshake = emptyList<HandshakeSpec>()

    override fun onPostMessage(
        view: WebView,
        message: WebMessageCompat,
        sourceOrigin: Uri,
        isMainFrame: Boolean,
        replyProxy: JavaScriptReplyProxy,
    ) = Unit
}

class RenberixJsBridge : JsBridge {
    override val handshake = emptyList<HandshakeSpec>()
    override fun closeForm(formId: String?) = Unit
}

class RenberixObserverCollection : JsBridgeObserverCollection
