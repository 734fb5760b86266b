package app.log

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import theme.AppTheme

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
     * The designer's upgrade offer (DesignerContent kind 1), the first commit's UpgradeDialog: a modal bottom sheet in
     * the app's surface colours offering [title] at [message] more (US dollars, two decimals), with Close ([onDismiss],
     * also the sheet's own dismissal), Upgrade and No thanks; [modifier], [coroutineScope] and [sheetState] are passed
     * null (its own fully expanded state then). Drawn in [composer] as a composable of the decompiled code is.
     */
    @JvmStatic
    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun UpgradeDialog(
        modifier: Modifier?, title: String, message: String, coroutineScope: Any?, sheetState: Any?,
        onDismiss: () -> Unit, onUpgradeClicked: () -> Unit, onCancelClicked: () -> Unit, composer: Composer, changed: Int,
    ) {
        val dialog: @Composable () -> Unit = {
            val colors = AppTheme.LocalColors.current
            ModalBottomSheet(onDismiss, modifier ?: Modifier, sheetState as SheetState? ?: rememberModalBottomSheetState(true),
                containerColor = colors.surface, contentColor = colors.onSurface) {
                Column(Modifier.fillMaxWidth().padding(16.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(stringResource(R.string.card_upgrade_offer, title), Modifier.weight(1f))
                        TextButton(onDismiss) { Text(stringResource(R.string.card_upgrade_close)) }
                    }
                    Text(stringResource(R.string.card_upgrade_price, message))
                    Row {
                        TextButton(onCancelClicked) { Text(stringResource(R.string.card_upgrade_decline)) }
                        TextButton(onUpgradeClicked) { Text(stringResource(R.string.card_upgrade_accept)) }
                    }
                }
            }
        }
        (dialog as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
