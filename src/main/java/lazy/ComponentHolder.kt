package lazy

import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import modules.ContextModule
import providers.Provider

/** Play's in-app update component for [module]'s context: its [provider] hands out the client of AppUpdateManagerFactory. */
class ComponentHolder(module: ContextModule) {
    val provider: Provider = Provider { AppUpdateManagerFactory.create(module.context) }
}
