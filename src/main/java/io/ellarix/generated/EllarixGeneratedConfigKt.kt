@file:JvmName("EllarixGeneratedConfigKt")

package io.ellarix.generated

import io.ellarix.sdk.EllarixConfigRegistry
import io.ellarix.sdk.EllarixSdkCore
import io.ellarix.sdk.analytics.koin.analytics
import org.koin.core.KoinApplication
import org.koin.core.logger.Logger

// Initializes the generated config as soon as this file's class is loaded
private val _ellarixConfigInit: Unit = EllarixGeneratedConfig.ensureInitialized()

/**
 * Makes sure [EllarixGeneratedConfig] is initialized; safe to call repeatedly.
 */
fun initEllarixConfig() {
    EllarixGeneratedConfig.ensureInitialized()
}

fun KoinApplication.monitoring(defaultLogger: Logger? = null, onConfig: (EllarixSdkCore.() -> Unit)? = null) {
    // Must run before analytics so the registry is filled; otherwise config is null and the key is
    // left unset.
    initEllarixConfig()
    analytics(defaultLogger) {
        // Applies the build's API key and version, then the custom configuration
        val global = sdkConfig
        val gen = EllarixConfigRegistry.config
        val key = gen?.apiKey
        val version = EllarixConfigRegistry.effectiveVersion
        // Both values come from the same registered config, so this holds exactly when a config
        // was registered.
        if (key != null && version != null) {
            global.apiKey   = key
            global.version  = version
        }
        // Runs after the generated values, so onConfig can override apiKey and version.
        onConfig?.invoke(this)
    }
}
