package app.log

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.Serializable

/**
 * The JSON members of the app's CommonUtils that the cache readers call (the first commit's `app/log/CommonUtils.kt`
 * is a copy of library internals and stays out): Moshi with the models' generated adapters, and Kotlin's reflective
 * adapters for the nested models that have none (the placed order's pages).
 */
object CommonUtils {
    private val moshi: Moshi by lazy { Moshi.Builder().addLast(com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory()).build() }

    /** The [type] read from [json]; null for an empty text, and a malformed one throws. */
    @JvmStatic
    fun <T> fromJson(type: Class<T>, json: Serializable): T? =
        (json as String).takeIf { it.isNotEmpty() }?.let { moshi.adapter(type).fromJson(it) }

    /** [value] as JSON text, the form [fromJson] reads. */
    @JvmStatic
    fun <T> toJson(type: Class<T>, value: T): String = moshi.adapter(type).toJson(value)

    /** Runs a suspend lambda object of the decompiled code (a Function2 of scope and continuation) in [fragment]'s view scope. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launchInViewScope(fragment: Fragment, block: Function2<*, *, *>) {
        fragment.viewLifecycleOwner.lifecycleScope.launch(block = block as suspend CoroutineScope.() -> Unit)
    }
}
