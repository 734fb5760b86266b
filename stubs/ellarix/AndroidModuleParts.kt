// Stands in for two parts of the Ellarix SDK's Android module (io.ellarix.sdk.android.di.androidModule) that can't run
// here: its native bridge (the SDK's JNI library, not on the JVM host) and its advertising-id reader (Play services'
// AdvertisingIdClient, not served). The bridge does nothing; the reader answers the all-zero id that Play services
// gives when the user has opted out of ad personalisation.
package io.ellarix.sdk.android.di

import android.content.Context

/** The SDK's native bridge: no native library is loaded, nothing is called on it. */
class NativeBridge

/** The SDK's Google advertising-id reader. */
object GAIDManager {
    fun getAdvertisingId(context: Context): String = "00000000-0000-0000-0000-000000000000"
}
