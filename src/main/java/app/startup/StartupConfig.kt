package app.startup

import android.content.Context
import android.content.pm.ApplicationInfo
import app.response.BuildType
import app.response.GkService
import deviceid.DeviceIdSource

/**
 * The app's start configuration: its build type and the device id source that the API headers use. A debuggable
 * build is DEBUG (this Maven build generates no BuildConfig).
 */
class StartupConfig(
    private val context: Context,
    val deviceIdProvider: DeviceIdSource,
) : GkService {

    fun buildType(): BuildType =
        if (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) BuildType.DEBUG else BuildType.RELEASE
}
