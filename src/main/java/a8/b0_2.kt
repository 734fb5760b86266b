package a8

import android.content.Context
import app.config.Environment
import io.ellarix.sdk.EllarixSdkCore
import java.util.UUID

/** Starts the monitoring SDK (the init that app.flow3.SdkInitCoroutine runs in the first commit). */
object b0_2 {
    /**
     * Gives [core] the app's [context], applies [configure] (API key, version, custom settings) and
     * opens a new session. Connecting to the service ([connect], ClientConnectJob) is not done here.
     */
    @JvmStatic
    fun I(core: EllarixSdkCore, context: Context, connect: Boolean, configure: EllarixSdkCore.() -> Unit) {
        core.client.context = context
        core.configure()
        val config = core.service
        // Only fills in a default when none was configured.
        if (config.environment == null) {
            config.environment = Environment.instance
        }
        // Each start gets a fresh random session id.
        config.sessionId = UUID.randomUUID().toString()
        core.logger2.debug("[Init] session ${config.sessionId}, connect=$connect")
    }
}
