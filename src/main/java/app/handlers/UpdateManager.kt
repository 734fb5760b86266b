/*
 * Builds the manager's AppUpdateManager from a component that is created once and shared by every
 * manager, then starts an update-info request right away. The result task stays in info for later
 * callbacks to reuse.
 */
package app.handlers

import android.content.Context
import appupdate.UpdateClientFactory
import com.google.android.play.core.appupdate.AppUpdateManager
import com.quarera.pelredor.ui.main.MainActivity
import app.firebase.ConfigSource
import lazy.ComponentHolder
import modules.ContextModule
import providers.Provider
import tasks.Task

class UpdateManager(context: Context, val configSource: ConfigSource) : UpdateController {

    var activity: MainActivity? = null
    val appUpdateManager: AppUpdateManager
    val info: Task<*>
    val listener: UpdateStateListener

    init {
        // the component is created once and shared by every manager
        val holder = synchronized(UpdateClientFactory::class.java) {
            if (UpdateClientFactory.component == null) {
                val applicationContext: Context? = context.applicationContext
                val module = ContextModule(applicationContext ?: context, false)
                UpdateClientFactory.component = ComponentHolder(module)
            }
            UpdateClientFactory.component
        }
        appUpdateManager = (holder.provider as Provider).get() as AppUpdateManager
        // The request is started during construction, so later success listeners attach to this
        // one task and never issue a request of their own.
        info = appUpdateManager.getAppUpdateInfo()

        listener = UpdateStateListener(this)
    }
}
