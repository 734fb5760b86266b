package deviceid

import android.annotation.SuppressLint
import android.app.usage.UsageStatsManager
import android.content.Context
import android.provider.Settings

/**
 * The app's [DeviceIdSource] (a Koin single): the device's Settings.Secure ANDROID_ID, and the usage-stats service
 * that the foreground logging reads the standby bucket from.
 */
class DeviceIdProvider(val context: Context) : DeviceIdSource {

    val usageStatsManager: Lazy<UsageStatsManager> = lazy {
        context.getSystemService("usagestats") as UsageStatsManager
    }

    @SuppressLint("HardwareIds")
    override fun getDeviceId(): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
}
