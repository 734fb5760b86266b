package appinfo

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

/** The installed app's versionCode, which the in-app update compares with the remote update config. */
fun getAppVersionCode(context: Context): Long =
    PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))
