/*
 * Static helpers that read SDK extension versions for levels 30 and 34 and list past process exit
 * reasons.
 */
package com.adjust.sdk;

import android.app.ActivityManager;
import android.os.ext.SdkExtensions;

import java.util.List;

public abstract class t_2 {

    public static int s() {
        return SdkExtensions.getExtensionVersion(30);
    }

    public static int a() {
        return SdkExtensions.getExtensionVersion(34);
    }

    public static List n(ActivityManager activityManager) {
        // A null package, pid 0 and limit 0 request all recorded exits of the calling package.
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }
}
