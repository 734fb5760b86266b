package g

import android.content.Context
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalContext

/**
 * Compose ui's platform locals under the decompiled callers' name.
 * - a = LocalContext: `composer.consume(g.i_2.a) as CheckoutActivity`, `composerImpl.k(g.i_2.a) as? m.k_2` (the host activity).
 */
object i_2 {
    @JvmField
    val a: ProvidableCompositionLocal<Context> = LocalContext
}
