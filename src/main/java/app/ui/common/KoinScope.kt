package app.ui.common

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope as koinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope

/** Koin's `ComponentCallbacks.getKoinScope()` (koin-android) under the package the decompiled callers import it from. */
@OptIn(KoinInternalApi::class)
fun ComponentCallbacks.getKoinScope(): Scope = koinScope()
