package g5

import android.os.Bundle
import androidx.core.os.BundleCompat

/**
 * androidx.core's BundleCompat under the name common.AppUtils gives it (its API 34 branch):
 * - a(bundle, key, type) = BundleCompat.getParcelable, b(bundle, key, type) = BundleCompat.getParcelableArrayList.
 */
@Suppress("UNCHECKED_CAST")
object a_2 {
    @JvmStatic
    fun a(bundle: Bundle, key: String, type: Class<*>): Any? = BundleCompat.getParcelable(bundle, key, type as Class<Any>)

    @JvmStatic
    fun b(bundle: Bundle, key: String, type: Class<*>): ArrayList<*>? = BundleCompat.getParcelableArrayList(bundle, key, type as Class<Any>)
}
