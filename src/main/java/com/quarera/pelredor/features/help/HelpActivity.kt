/*
 * Hosts the help screen. It inflates a layout with one ComposeView, reads the refund-related
 * extras and shows HelpScaffoldContent with them. clearContent can later replace that content with
 * an empty composition.
 */
package com.quarera.pelredor.features.help

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import app.binding.ContainerViewBinding
import app.compose.CompositionStrategyHolder
import app.host.MainScreenHost
import app.ui.scaffold.HelpScaffoldContent
import app.view.ViewLookup
import com.quarera.pelredor.cvs.R

class HelpActivity : MainScreenHost() {
    private var binding: ContainerViewBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view: View = layoutInflater.inflate(R.layout.activity_help, null, false)
        val composeView = ViewLookup.findChildViewById(view, R.id.composeView) as ComposeView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.composeView))
        val layout = view as FrameLayout
        binding = ContainerViewBinding(layout, composeView, 1)
        setContentView(layout)

        // Bundle.getBoolean returns false when the key is missing, so this throws only when the
        // intent carries no extras at all.
        val withRefund: Boolean = intent.extras?.getBoolean("withRefund") ?: throw IllegalArgumentException("withRefund is missing")
        // orderId and refundUrl are optional and are passed on as null when absent.
        val orderId: String? = intent.extras?.getString("orderId")
        val refundUrl: String? = intent.extras?.getString("refundUrl")
        (binding?.container as ComposeView?)?.apply {
            setViewCompositionStrategy(CompositionStrategyHolder.STRATEGY)
            setContent { HelpScaffoldContent(withRefund, orderId = orderId, refundUrl = refundUrl) }
        }
    }

    /** Empties the help content (the refund details dialog then shows alone). */
    fun clearContent() {
        (binding?.container as ComposeView?)?.setContent {}
    }
}
