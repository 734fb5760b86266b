/*
 * Registers this singleton as the shared core instance if none is set.
 */
package io.ellarix.sdk

import analytics.AnalyticsBase

object EllarixSDK : AnalyticsBase() {

    init {
        if (EllarixSdkCore.instance == null) {
            EllarixSdkCore.instance = this
        }
    }
}
