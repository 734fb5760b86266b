package io.ellarix.sdk

/** The SDK's instance under its decompiled name (ComposeNavigationObserver's `analytics`); it is [EllarixSdkCore]. */
typealias a_2 = EllarixSdkCore
