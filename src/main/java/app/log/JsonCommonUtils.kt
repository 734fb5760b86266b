package app.log

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import com.quarera.pelredor.cvs.R
import kotlinx.coroutines.Dispatchers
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

    /** Runs a suspend lambda object of the decompiled code once in [fragment]'s scope, on the main thread. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launchInMainScope(fragment: Fragment, block: Function2<*, *, *>) {
        fragment.lifecycleScope.launch(Dispatchers.Main, block = block as suspend CoroutineScope.() -> Unit)
    }

    /**
     * The designer's upgrade card (DesignerContent kind 1): the offer for [label] at [price] more (US dollars, two
     * decimals), with Close, Upgrade and No thanks; [modifier], [icon] and [description] are passed null. Drawn in
     * [composer] as a composable of the decompiled code is.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun ContentColumn(
        modifier: Any?, label: String, price: String, icon: Any?, description: Any?,
        onClose: () -> Unit, onUpgrade: () -> Unit, onNoThanks: () -> Unit, composer: Composer, changed: Int,
    ) {
        val card: @Composable () -> Unit = {
            Column(Modifier.fillMaxWidth().background(Color.White).padding(16.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(stringResource(R.string.card_upgrade_offer, label), Modifier.weight(1f))
                    TextButton(onClose) { Text(stringResource(R.string.card_upgrade_close)) }
                }
                Text(stringResource(R.string.card_upgrade_price, price))
                Row {
                    TextButton(onNoThanks) { Text(stringResource(R.string.card_upgrade_decline)) }
                    TextButton(onUpgrade) { Text(stringResource(R.string.card_upgrade_accept)) }
                }
            }
        }
        (card as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
