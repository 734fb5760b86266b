// Stands in for the Renberix CRM SDK's configuration (com.renberix.core.config), which no registry
// serves: the values the In-App Forms web view reads.
package com.renberix.core.config

import android.content.Context

class Config(
    val applicationContext: Context,
    val apiKey: String,
    val baseCdnUrl: String = "",
    val assetSource: String? = null,
    val sdkName: String = "android",
    val sdkVersion: String = "",
    val formEnvironment: FormEnvironment = FormEnvironment.PRODUCTION,
    val isDebugBuild: Boolean = false,
    val networkTimeout: Long = 10_000L,
)

enum class FormEnvironment(val templateName: String) {
    PRODUCTION("in-app"),
}
