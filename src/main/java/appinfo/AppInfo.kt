package appinfo

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

/** The installed app's version code, from the package manager (0 when the lookup fails). */
object AppInfo {
    fun versionCode(context: Context): Long = runCatching {
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))
    }.getOrDefault(0L)
}
