/*
 * Classifies each launch as a fresh install, an update or a normal start. It compares the package
 * manager's versionCode with the one kept in key-value storage, then stores the current value. The
 * answer is worked out once per instance and cached.
 */
package app.crop

import android.content.Context
import app.log.UiHelpers
import storage.keyvalue.KeyValueStorage
import storage.keyvalue.get
import storage.keyvalue.put

class InstallStateResolver(
    private val context: Context,
    private val preferences: KeyValueStorage
) : AppModeProvider {
    private var cachedState: AppMode? = null
    private val storageKey = "installed_version_code"
    private var storedVersionCode: Long? = null

    override fun resolveInstallState(): AppMode {
        // The cache is needed because the first call overwrites the stored versionCode. An
        // uncached second call would then see equal versions and report CLASSIC instead of UPDATE.
        if (cachedState == null) {
            val currentVersionCode = context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode

            if (preferences.contains(storageKey)) {
                val storedVersion = preferences.get(storageKey, 0L)!!
                when {
                    // Example: stored 41 and current 42 give UPDATE, and 42 is stored.
                    storedVersion < currentVersionCode -> {
                        storedVersionCode = storedVersion
                        saveVersionCode(currentVersionCode)
                        cachedState = AppMode.UPDATE
                    }
                    storedVersion == currentVersionCode -> cachedState = AppMode.CLASSIC
                    else -> {
                        // A stored versionCode above the current one (a downgrade) is reported,
                        // then handled like a fresh install.
                        UiHelpers.logAndReport("stored versionCode($storedVersion) > currentVersionCode($currentVersionCode)", false)
                        saveVersionCode(currentVersionCode)
                        cachedState = AppMode.INSTALL
                    }
                }
            } else {
                saveVersionCode(currentVersionCode)
                cachedState = AppMode.INSTALL
            }
        }
        return cachedState!!
    }

    private fun saveVersionCode(versionCode: Long) {
        preferences.put(storageKey, versionCode)
    }
}
