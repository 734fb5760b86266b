package analytics

import io.ellarix.sdk.EllarixSdkCore

/** Base of the monitoring SDK's default instance (EllarixSDK). */
abstract class AnalyticsBase : EllarixSdkCore()
