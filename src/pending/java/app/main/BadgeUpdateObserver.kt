/*
 * Updates badges in the main activity's layout when an observed count changes. Mode 0 handles the
 * cart badge and any other mode the warning badge.
 */
package app.main

import android.graphics.Typeface
import android.view.View
import androidx.lifecycle.Observer
import app.logging.DebugLog
import app.ui.DelayedAction
import com.quarera.pelredor.ui.main.MainActivity

class BadgeUpdateObserver(
    private val activity: MainActivity,
    private val mode: Int,
) : Observer<Int> {
    override fun onChanged(value: Int) {
        when (mode) {
            // The tracking event and log run before the binding check, so they happen even when
            // the layout is not bound.
            0 -> {
                activity.adjustTracker.trackEvent("EVENT_TOKEN")
                DebugLog.log("updateCartBadge: $value")

                with(activity) {
                    binding?.let { mainBinding ->
                        val badge = mainBinding.cartBadge
                        val badgeBinding = badge.binding
                        // A count of 0 hides the badge and any other value, negative included,
                        // shows it; the delayed action is posted 30 ms later either way.
                        badgeBinding.animatedBadgeLayout.visibility =
                            if (value != 0) View.VISIBLE else View.GONE
                        badge.postDelayed(DelayedAction(badgeBinding, value, badge, 3), 30L)
                    }
                }
            }

            else -> {
                // The warning badge shows a bold "!" whenever the count is non-zero.
                with(activity) {
                    binding?.warningBadgeText?.apply {
                        visibility = if (value != 0) View.VISIBLE else View.GONE
                        text = "!"
                        setTypeface(typeface, Typeface.BOLD)
                    }
                }
            }
        }
    }
}
