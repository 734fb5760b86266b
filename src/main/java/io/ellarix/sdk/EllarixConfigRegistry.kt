/*
 * Keeps one process-wide generated configuration and an optional debug-mode override. register
 * stores only the first config and returns false afterwards until reset clears both fields. Both
 * fields are volatile, so other threads read the latest write.
 */
package io.ellarix.sdk

import util.BuildInfo

object EllarixConfigRegistry {

    data class GeneratedConfig(
        val apiKey: String,
        val version: String,
        val appId: String? = null,
        val applicationPackageName: String? = null,
        val configuredSite: String? = null
    )

    @Volatile
    var config: GeneratedConfig? = null
        private set

    val isConfigured: Boolean get() = config != null
    val effectiveVersion: String? get() = config?.version

    @Volatile
    var debugModeOverride: Boolean? = null
        private set

    // The override wins; otherwise the build type is compared with "debug"
    val isDebugBuild: Boolean?
        get() {
            // An explicit true or false from setDebugMode skips the build-type lookup entirely.
            debugModeOverride?.let { return it }
            val buildType = try {
                BuildInfo.buildType()
            } catch (e: Exception) {
                // A failing BuildInfo lookup yields null, which never equals "debug", so the
                // result is false.
                null
            }
            return buildType == "debug"
        }

    fun register(
        apiKey: String,
        version: String,
        appId: String? = null,
        applicationPackageName: String? = null,
        configuredSite: String? = null
    ): Boolean {
        // An existing config is never replaced here; call reset first to register a different one.
        if (config != null) return false
        config = GeneratedConfig(apiKey, version, appId, applicationPackageName, configuredSite)
        return true
    }

    fun reset() {
        config = null
        debugModeOverride = null
    }

    /**
     * Passing null removes the override, so isDebugBuild falls back to the build type.
     */
    fun setDebugMode(debug: Boolean?) {
        debugModeOverride = debug
    }
}
