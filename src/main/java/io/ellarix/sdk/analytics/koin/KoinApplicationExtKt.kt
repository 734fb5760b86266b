/*
 * Installs the SDK from a Koin application: it sets EllarixSdkCore.instance to EllarixSDK, builds
 * a configuration block, and passes that block with the Koin-held Application to b0_2.I before
 * wiring the Koin logger to the default instance. The block takes the API key and version from
 * EllarixConfigRegistry when a generated config is registered there. Otherwise it reads a Base64
 * key file from the app's Compose resource assets. The caller's onConfig runs last in the block,
 * so it can override either source. Koin must already hold an Application, and a Context on the
 * fallback path, or IllegalStateException is thrown.
 */
package io.ellarix.sdk.analytics.koin

import android.app.Application
import android.content.Context
import android.util.Log
import a8.b0_2
import apikey.KeyVersion
import io.ellarix.generated.EllarixGeneratedConfig
import io.ellarix.sdk.EllarixConfigRegistry
import io.ellarix.sdk.EllarixSDK
import io.ellarix.sdk.EllarixSdkCore
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import logging.setupLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Logger

@OptIn(ExperimentalEncodingApi::class)
fun KoinApplication.analytics(
    defaultLogger: Logger? = null,
    onConfig: (EllarixSdkCore.() -> Unit)? = null
) {
    EllarixSdkCore.instance = EllarixSDK

    val configure: EllarixSdkCore.() -> Unit = {
        // Loads the generated config class, when the build provides one
        try {
            // Referencing the object forces its class to load; if the build lacks it, the
            // Throwable is swallowed and the registry is still read below.
            EllarixGeneratedConfig
            try {
                // Calls a static ensureInitialized by reflection when the class declares one; a
                // missing method is ignored, and any other failure falls to the outer catch.
                EllarixGeneratedConfig::class.java.getDeclaredMethod("ensureInitialized").invoke(null)
            } catch (e: NoSuchMethodException) {
            }
        } catch (e: Throwable) {
        }

        val generatedConfig = EllarixConfigRegistry.config
        if (generatedConfig != null) {
            this.sdkConfig.apiKey = generatedConfig.apiKey
            this.sdkConfig.version = generatedConfig.version
        } else {
            // Only reached when no config is registered, and it fails fast rather than leaving the
            // key unset.
            val context = this@analytics.koin.getOrNull<Context>()
                ?: throw IllegalStateException("Can't find 'Context' in your Koin application. Please use analytics() after androidContext().")

            // Looks for a key file in the Compose resource folders
            val keyBytes: ByteArray? = try {
                val folders = context.assets.list("composeResources") ?: emptyArray()
                // Only folders ending in .generated.resources are searched, so
                // 'app.generated.resources' qualifies while 'fonts' does not.
                val resourceFolders = folders.filter { it.endsWith(".generated.resources") }
                Log.d("Ellarix", "Finding Compose keys in '${resourceFolders.joinToString(" ,")}' ...")
                // The first folder whose key file opens wins; a folder whose open or read throws
                // yields null and the search moves on, and if none succeed keyBytes is null.
                resourceFolders.firstNotNullOfOrNull { folder ->
                    val bytes = try {
                        context.assets.open("composeResources/$folder/files/ellarix.key").readBytes()
                    } catch (e: Exception) {
                        Log.d("Ellarix", "Compose Key not found in '$folder' (${e.message}), skipping ...")
                        null
                    }
                    if (bytes != null) {
                        Log.d("Ellarix", "Compose Key found in '$folder' !")
                    }
                    bytes
                }
            } catch (e: Exception) {
                // A failure to list the assets is logged and then treated like a missing key file.
                this.logger2.error("composeFileReadBytes error - $e", null)
                null
            }

            val encodedKey = keyBytes?.decodeToString()
            if (encodedKey != null) {
                // The key file holds "version:apiKey" in Base64
                val result = try {
                    // Invalid Base64, or decoded text with no ':', throws here because parts[1] is
                    // missing, and the failure branch logs it; for 'a:b:c' only 'a' and 'b' are
                    // used.
                    val parts = Base64.decode(encodedKey).decodeToString().split(":")
                    Result.success(KeyVersion(parts[0], parts[1]))
                } catch (e: Exception) {
                    Result.failure(e)
                }
                if (result.isSuccess) {
                    val keyVersion = result.getOrThrow()
                    this.sdkConfig.apiKey = keyVersion.apiKey
                    this.sdkConfig.version = keyVersion.version
                } else {
                    // the key could not be decoded; nothing is configured
                    this.logger2.error("composeKeyDecode error - ${result.exceptionOrNull()}", null)
                }
            } else {
                // no key file was found; nothing is configured
                this.logger2
            }
        }
        onConfig?.invoke(this)
    }

    val koin = this.koin
    // This lookup is independent of the Context lookup, which happens inside the block.
    val application = koin.getOrNull<Application>()
        ?: throw IllegalStateException("Can't find 'Application' in your Koin application. Please use analytics() after androidContext().")

    // Starts the SDK with the application context
    b0_2.I(EllarixSDK, application, false, configure)

    // The logger setup needs a non-null instance after startup.
    val defaultInstance = EllarixSdkCore.instance
        ?: throw IllegalStateException("No Default Instance found. Please Setup EllarixSDK")

    // Init logger
    koin.setupLogger(defaultLogger, defaultInstance)
}
