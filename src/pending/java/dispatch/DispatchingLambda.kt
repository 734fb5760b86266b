/*
 * Packs many unrelated no-argument callbacks into one Function0 class. Each instance holds one
 * captured object and a case number, and invoke casts the captured object to the type its case
 * expects and runs that branch. Branches that produce no value return Unit, and cases 8 and 9
 * reach the shared return at the end. Cases 15 and 16 share the Registry's two maps: registry
 * holds factories and services holds built instances. Case 16 offers an instance of case 15 as the
 * WebBridgeProvider factory when none is registered, resolves that provider, and then builds and
 * loads the web view.
 */
package dispatch

import android.net.Uri
import android.os.Trace
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import androidx.lifecycle.j_2
import boundary.ListenerInvocationHandler
import bridges.BridgeFactories
import bridges.FormsService
import com.renberix.core.DeviceProperties
import com.renberix.core.InvalidRegistration
import com.renberix.core.MissingConfig
import com.renberix.core.MissingRegistration
import com.renberix.core.Registry
import com.renberix.core.config.Config
import com.renberix.forms.bridge.HandshakeSpec
import com.renberix.forms.bridge.JsBridge
import com.renberix.forms.bridge.JsBridgeObserverCollection
import com.renberix.forms.bridge.NativeBridge
import com.renberix.forms.bridge.compileJson
import concurrency.CoroutineLauncher
import content.ContentHolder
import errors.ErrorLog
import layout.LayoutOwner
import layout.ViewRequest
import n2.g0_2
import app.util.LayoutTree
import platform.LaunchRequest
import platform.SlotHolder
import popup.PopupHost
import positioning.PositionedDispatcher
import profile.ProfileRecord
import profile.ProfileSession
import providers.ContextProvider
import records.ProfileRecordHandle
import state.StateHolder
import textinput.TextInputTarget
import viewref.ViewRef
import webcompat.WebMessageCompatBridgeFix
import webfeatures.WebFeatures
import app.web.PhotoWebView
import webforms.WebBridgeProvider
import webforms.WebBridgeService
import webforms.WebHandshakeClient
import webinternal.MessageListenerAdapter
import webinternal.WebViewAdapter
import webinternal.WebViewAdapterFactory
import webinternal.WebViewFeatures
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.a0_2

@Suppress("unused")
class DispatchingLambda(@JvmField val captured: Any?, @JvmField val caseId: Int) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Only caseId selects the branch. A captured value of the wrong type for that case fails with
     * ClassCastException at the cast. Any unmatched caseId, including negatives and values above
     * 19, takes the else branch and needs a TextInputTarget.
     */
    override fun invoke(): Any? {
        val target = captured
        when (caseId) {
            0 -> return (target as CheckoutOrderResultDto).result
            1 -> return (target as SectionEntry).resolve()
            2 -> {
                val session = target as ProfileSession
                // The empty map below is returned unless the session is ready, its record is
                // loaded and the record has traits; if any one of these fails, the code falls
                // through to that return.
                if (session.isReady()) {
                    val record = session.record
                    if (record?.isLoaded == true) {
                        val traits = record.traits
                        if (traits != null) {
                            @Suppress("UNCHECKED_CAST")
                            val sdkInfo = (traits.data as Lazy<*>).value as Map<String, Any?>
                            @Suppress("UNCHECKED_CAST")
                            val deviceInfo = (traits.extra as Lazy<*>).value as Map<String, Any?>
                            // Only non-null values are copied, device keys first and then library
                            // keys, and LinkedHashMap keeps that order. For example, a device map
                            // holding only $os_name and an SDK map holding only $lib give a
                            // two-entry map with $os_name first.
                            val properties: MutableMap<String, Any?> = LinkedHashMap()
                            val appVersion = deviceInfo["\$app_version"]
                            if (appVersion != null) properties.put("\$app_version", appVersion)
                            val appBuild = deviceInfo["\$app_build"]
                            if (appBuild != null) properties.put("\$app_build", appBuild)
                            val appNamespace = deviceInfo["\$app_namespace"]
                            if (appNamespace != null) properties.put("\$app_namespace", appNamespace)
                            val osName = deviceInfo["\$os_name"]
                            if (osName != null) properties.put("\$os_name", osName)
                            val osVersion = deviceInfo["\$os_version"]
                            if (osVersion != null) properties.put("\$os_version", osVersion)
                            val deviceType = deviceInfo["\$device_type"]
                            if (deviceType != null) properties.put("\$device_type", deviceType)
                            val lib = sdkInfo["\$lib"]
                            if (lib != null) properties.put("\$lib", lib)
                            val libVersion = sdkInfo["\$lib_version"]
                            if (libVersion != null) properties.put("\$lib_version", libVersion)
                            return properties
                        }
                    }
                }
                return emptyMap<String, Any?>()
            }
            3 -> {
                val record = target as ProfileRecord
                return ProfileRecordHandle(record)
            }
            4 -> {
                val request = target as ViewRequest
                // A remeasure is requested only when the request is not already pending. A null
                // measurable makes this branch do nothing.
                if (!request.pending.value) {
                    val measurable = request.measurable
                    measurable?.requestRemeasure()
                }
                return Unit
            }
            5 -> {
                val holder = (target as LayoutOwner).rootNode()
                val root = holder.node
                val version = root.state().current.version
                // All work is skipped while the holder's lastVersion still equals the root state's
                // current version.
                if (holder.lastVersion != version) {
                    val nodeStates = holder.nodeStates
                    val slots = nodeStates.slots
                    val control = nodeStates.control
                    // Control words are scanned up to size minus two. With fewer than two words
                    // the scan is skipped, and only the measure request below runs.
                    val lastGroup = control.size - 2
                    // Walks the control bytes of the node-state table and flags every occupied slot.
                    if (lastGroup >= 0) {
                        var group = 0
                        while (true) {
                            var word = control[group]
                            // A group whose control word fails this mask test is skipped without
                            // reading its slots.
                            if ((word.inv() shl 7 and word and -9187201950435737472L) != -9187201950435737472L) {
                                // count is 8 while group is below lastGroup and 7 on lastGroup.
                                // For group 2 and lastGroup 2, the difference is 0, its inverse is
                                // -1, and the unsigned shift by 31 gives 1, so count is 7.
                                val count = 8 - ((group - lastGroup).inv() ushr 31)
                                for (slot in 0 until count) {
                                    // Each slot owns one control byte, lowest byte first, and the
                                    // word is shifted by 8 after each slot. A byte below 128 marks
                                    // the slot, whose ViewRequest sits at index group times eight
                                    // plus the slot number.
                                    if ((word and 255L) < 128L) {
                                        (slots[(group shl 3) + slot] as ViewRequest).forceRecompose = true
                                    }
                                    word = word shr 8
                                }
                                // Only the final group gives a count other than 8, so the scan
                                // ends after it. Skipped groups instead stop at the lastGroup
                                // check below.
                                if (count != 8) {
                                    break
                                }
                            }
                            if (group == lastGroup) {
                                break
                            }
                            group++
                        }
                    }
                    // With a pending measure, a lookahead remeasure is requested only if the root
                    // measure state is not already dirty. Otherwise a plain measure is requested
                    // unless one is already running.
                    if (root.pendingMeasure != null) {
                        if (!root.rootMeasureState.isDirty) {
                            root.requestLookaheadRemeasure()
                        }
                    } else {
                        if (!root.isMeasuring()) {
                            root.requestMeasure()
                        }
                    }
                }
                return Unit
            }
            6 -> {
                // Flags the scope for update and, when a host is present, marks the host dirty
                // too. With no host, only the scope flag changes.
                val measureState = (target as LayoutTree).rootMeasureState
                measureState.scope.needsUpdate = true
                val host = measureState.host
                if (host != null) {
                    host.dirty = true
                }
                return Unit
            }
            7 -> {
                CoroutineLauncher.launch((target as LaunchRequest).scope, null)
                return Unit
            }
            // Does nothing and falls through to the shared return of Unit at the end.
            8 -> {
            }
            9 -> {
                val store = (target as SlotHolder).owner.store as j_2
                if (!store.b) {
                    if (store.c) {
                        ErrorLog.report("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?")
                    }
                    store.b()
                    store.c = true
                }
            }
            10 -> {
                ((target as a0_2<*>).a as Function0<*>).invoke()
                return Unit
            }
            11 -> {
                // Returns the captured object itself; the cast only checks that it is a
                // ContentHolder.
                return target as ContentHolder
            }
            12 -> {
                val popup = target as PopupHost
                val coordinates = popup.findCoordinates()
                val attached = coordinates?.takeIf { it.isAttached() }
                // True only when coordinates exist and are attached and the popup content size is
                // known. Null coordinates or a null size give false.
                return attached != null && popup.popupContentSize != null
            }
            13 -> {
                (target as g0_2).update()
                return Unit
            }
            14 -> {
                val dispatcher = target as PositionedDispatcher
                // The pending callback is cleared before dispatch, so a callback stored while
                // dispatch runs stays in place.
                dispatcher.pendingCallback = null
                Trace.beginSection("OnPositionedDispatch")
                // finally closes the trace section even when dispatch throws, which keeps begin
                // and end calls paired.
                try {
                    dispatcher.dispatch()
                } finally {
                    Trace.endSection()
                }
                return Unit
            }
            15 -> {
                // Builds a fresh handshake client and makes it the only entry for
                // WebBridgeService. Any factory and any earlier instance for that key are dropped
                // first, and the new client is returned to the caller that invoked this factory.
                val handshakeClient = WebHandshakeClient()
                val registry = target as Registry
                val serviceClass = WebBridgeService::class
                registry.registry.remove(WebBridgeService::class)
                registry.services.remove(WebBridgeService::class)
                registry.services.put(serviceClass, handshakeClient)
                return handshakeClient
            }
            16 -> {
                // Works on the Registry object itself; the captured value is only the forms
                // service to install.
                val registry = Registry
                val formsService = target as FormsService
                val formsClass = FormsService::class
                // The forms service replaces any earlier factory or instance for its key.
                registry.registry.remove(FormsService::class)
                registry.services.remove(FormsService::class)
                registry.services.put(formsClass, formsService)

                val contextFactory = BridgeFactories.contextProvider
                val contextClass = ContextProvider::class
                // Each default factory is added only when its key has neither a factory nor a
                // built instance, so registrations made earlier take precedence over these
                // defaults.
                if (!registry.registry.containsKey(contextClass) && !registry.services.containsKey(contextClass)) {
                    registry.registry.put(ContextProvider::class, contextFactory)
                }
                val nativeFactory = BridgeFactories.nativeBridge
                val nativeKey = NativeBridge::class
                if (!registry.registry.containsKey(nativeKey) && !registry.services.containsKey(nativeKey)) {
                    registry.registry.put(NativeBridge::class, nativeFactory)
                }
                // Case 15 serves as the provider factory. It gets this same registry, so the
                // client it builds is also stored under WebBridgeService.
                val clientFactory = DispatchingLambda(registry, 15)
                val providerKey = WebBridgeProvider::class
                if (!registry.registry.containsKey(providerKey) && !registry.services.containsKey(providerKey)) {
                    registry.registry.put(WebBridgeProvider::class, clientFactory)
                }
                val jsFactory = BridgeFactories.jsBridge
                val jsKey = JsBridge::class
                if (!registry.registry.containsKey(jsKey) && !registry.services.containsKey(jsKey)) {
                    registry.registry.put(JsBridge::class, jsFactory)
                }
                val observerFactory = BridgeFactories.observerCollection
                val observerKey = JsBridgeObserverCollection::class
                if (!registry.registry.containsKey(observerKey) && !registry.services.containsKey(observerKey)) {
                    registry.registry.put(JsBridgeObserverCollection::class, observerFactory)
                }

                val providerClass = WebBridgeProvider::class
                // Resolution first looks for a built instance in services, then falls back to the
                // registered factory, whose result is cached in services. A non-null result of the
                // wrong type throws InvalidRegistration, and a null one throws
                // MissingRegistration. The same steps repeat below for NativeBridge and JsBridge.
                var provider = registry.services[providerClass]
                if (provider !is WebBridgeProvider) {
                    val factory = registry.registry[providerClass] as Function0<*>?
                    provider = if (factory != null) factory.invoke() else null
                    if (provider !is WebBridgeProvider) {
                        if (provider != null) {
                            throw InvalidRegistration(providerClass)
                        }
                        if (providerClass == Config::class) {
                            throw MissingConfig()
                        }
                        throw MissingRegistration(providerClass)
                    }
                    registry.services.put(providerClass, provider)
                }
                // The cast expects the resolved provider to be a WebHandshakeClient, as the case
                // 15 factory produces.
                val handshakeClient = provider as WebHandshakeClient
                // If the client already reports a web view, the branch logs and returns without
                // building another one.
                if (handshakeClient.currentWebView() != null) {
                    registry.log.debug("Renberix webview is already initialized")
                    return Unit
                }
                val applicationContext = registry.config.applicationContext
                val webView = PhotoWebView(applicationContext)

                val nativeClass = NativeBridge::class
                var nativeService = registry.services[nativeClass]
                if (nativeService !is NativeBridge) {
                    val factory = registry.registry[nativeClass] as Function0<*>?
                    nativeService = if (factory != null) factory.invoke() else null
                    if (nativeService !is NativeBridge) {
                        if (nativeService != null) {
                            throw InvalidRegistration(nativeClass)
                        }
                        if (nativeClass == Config::class) {
                            throw MissingConfig()
                        }
                        throw MissingRegistration(nativeClass)
                    }
                    registry.services.put(nativeClass, nativeService)
                }
                val bridge = nativeService as NativeBridge

                val jsClass = JsBridge::class
                var jsService = registry.services[jsClass]
                if (jsService !is JsBridge) {
                    val factory = registry.registry[jsClass] as Function0<*>?
                    jsService = if (factory != null) factory.invoke() else null
                    if (jsService !is JsBridge) {
                        if (jsService != null) {
                            throw InvalidRegistration(jsClass)
                        }
                        if (jsClass == Config::class) {
                            throw MissingConfig()
                        }
                        throw MissingRegistration(jsClass)
                    }
                    registry.services.put(jsClass, jsService)
                }
                val jsBridge = jsService as JsBridge

                val handshake: List<HandshakeSpec> = bridge.handshake
                // The JS bridge's handshake entries come first, followed by the native bridge's.
                // The combined list is compiled to JSON for the BRIDGE_HANDSHAKE placeholder.
                val list = jsBridge.handshake + handshake
                handshakeClient.webViewDelegate.setValue(handshakeClient, WebHandshakeClient.delegatedProperties[0], webView)
                // path replaces any path already on the base CDN URL. The API key goes in as
                // company_id, env is fixed to in-app, and assetSource is appended only when it is
                // configured.
                val cdnBuilder = Uri.parse(registry.config.baseCdnUrl).buildUpon()
                val pathBuilder = cdnBuilder.path("onsite/js/renberix.js")
                val companyBuilder = pathBuilder.appendQueryParameter("company_id", registry.config.apiKey)
                val builder = companyBuilder.appendQueryParameter("env", "in-app")
                val assetSource = registry.config.assetSource
                var assetBuilder = if (assetSource != null) {
                    registry.log.debug("Appending assetSource=$assetSource to renberix.js")
                    builder.appendQueryParameter("assetSource", assetSource)
                } else {
                    null
                }
                // Without an asset source, the builder from the previous step is used unchanged.
                if (assetBuilder == null) assetBuilder = builder
                val uri = assetBuilder.build()
                val stream = registry.config.applicationContext.assets.open("RenraBexTemplate.html")
                val streamReader = InputStreamReader(stream, Charsets.UTF_8)
                // use closes the reader, and with it the asset stream, even if reading fails.
                val template = BufferedReader(streamReader, 8192).use { it.readText() }
                // Placeholders are replaced one after another, each call working on the previous
                // result. Text inserted by an earlier replacement is therefore also searched by
                // the later ones.
                val withSdkName = template.replace("SDK_NAME", registry.config.sdkName)
                val withSdkVersion = withSdkName.replace("SDK_VERSION", registry.config.sdkVersion)
                val withBridgeName = withSdkVersion.replace("BRIDGE_NAME", bridge.name)
                val compiled = list.compileJson()
                val withHandshake = withBridgeName.replace("BRIDGE_HANDSHAKE", compiled)
                val scriptUrl = uri.toString()
                val withScriptUrl = withHandshake.replace("RENBERIX_JS_URL", scriptUrl)
                val html = withScriptUrl.replace("FORMS_ENVIRONMENT", registry.config.formEnvironment.templateName)
                webView.getSettings().setUserAgentString(DeviceProperties.userAgent)
                // JavaScript and DOM storage are enabled for the loaded page, and a background
                // color of 0 makes the view fully transparent.
                val settings = webView.getSettings()
                settings.setJavaScriptEnabled(true)
                webView.getSettings().setDomStorageEnabled(true)
                webView.setBackgroundColor(0)
                // Web contents debugging is enabled only for debug builds. It is a static WebView
                // setting that applies to every WebView in the process, not just this one.
                if (registry.config.isDebugBuild) {
                    WebView.setWebContentsDebuggingEnabled(true)
                }
                webView.setWebViewClient(handshakeClient)
                // With message listener support, the bridge is exposed through
                // addWebMessageListener under its name and limited to allowedOrigin. Otherwise it
                // falls back to addJavascriptInterface under the same name.
                if (WebFeatures.isSupported("WEB_MESSAGE_LISTENER")) {
                    registry.log.verbose("WEB_MESSAGE_LISTENER Supported")
                    val name = bridge.name
                    val allowedOrigin = bridge.allowedOrigin
                    // This second feature check throws UnsupportedOperationException rather than
                    // falling back to the JavaScript interface.
                    if (!WebViewFeatures.messageListener.isSupported()) {
                        throw UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK")
                    }
                    val webViewAdapter: WebViewAdapter
                    // When the provider cache is supported and the compat cache is available, one
                    // adapter per WebView is kept in that cache and reused. Otherwise a new
                    // adapter wraps the boundary interface each time.
                    if (WebViewFeatures.providerCache.isSupported() && WebMessageCompatBridgeFix.isAvailable) {
                        val cache = WebMessageCompatBridgeFix.cache
                        var cached = cache[webView] as WebViewAdapter?
                        if (cached == null) {
                            val boundaryInterface = WebViewAdapterFactory.Default.getBoundaryInterface(webView)
                            cached = WebViewAdapter(boundaryInterface)
                            cache[webView] = cached
                        }
                        webViewAdapter = cached
                    } else {
                        val boundaryInterface = WebViewAdapterFactory.Default.getBoundaryInterface(webView)
                        webViewAdapter = WebViewAdapter(boundaryInterface)
                    }
                    val origins = allowedOrigin.toTypedArray()
                    val boundary = webViewAdapter.boundary
                    val listener = MessageListenerAdapter(bridge, 0)
                    boundary.addWebMessageListener(name, origins, ListenerInvocationHandler(listener))
                } else {
                    registry.log.verbose("WEB_MESSAGE_LISTENER Unsupported")
                    webView.addJavascriptInterface(bridge, bridge.name)
                }
                // The first allowed origin becomes the page's base URL. An empty allowedOrigin
                // makes first() throw NoSuchElementException.
                webView.loadDataWithBaseURL(bridge.allowedOrigin.first(), html, "text/html", null, null)
                val timer = handshakeClient.handshakeTimer
                // Any earlier handshake timer is cancelled before a new one is scheduled, so only
                // the latest networkTimeout countdown can call onJsHandshakeTimeout.
                timer?.cancel()
                val clock = registry.clock
                val networkTimeout = registry.config.networkTimeout
                handshakeClient.handshakeTimer = clock.schedule(networkTimeout, handshakeClient::onJsHandshakeTimeout)

                return Unit
            }
            17 -> {
                val view: View = target as PhotoWebView
                // Hides the web view as GONE and, if it has a parent, removes it from that parent,
                // which must be a ViewGroup for the cast to succeed.
                view.setVisibility(8)
                val parent = view.getParent()
                if (parent != null) {
                    (parent as ViewGroup).removeView(view)
                }
                return Unit
            }
            18 -> {
                val holder = target as StateHolder
                holder.state.value = Unit
                return Unit
            }
            // Gets the input method service through the context of the referenced view, which must
            // be a View for the cast.
            19 -> return ((target as ViewRef).view as View).context.getSystemService("input_method") as InputMethodManager
            else -> {
                // Reached for caseId 20 and every other unmatched number. Passing false creates
                // the connection as not being a full editor.
                val view = (target as TextInputTarget).view
                return BaseInputConnection(view, false)
            }
        }
        // Reached only by cases 8 and 9, whose branches do not return.
        return Unit
    }
}
