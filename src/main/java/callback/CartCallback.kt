package callback

import android.content.Context

/**
 * The two version counts a [MetricsPolicy] compares for a family name.
 */
interface CartCallback {
    fun getCount(context: Context, familyName: String?): Int

    fun getAltCount(context: Context, familyName: String?, flag: Boolean): Int
}
