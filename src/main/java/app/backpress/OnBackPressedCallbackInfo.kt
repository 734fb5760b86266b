/*
 * Records a back callback together with its optional lifecycle owner as event info, with value
 * equality over both fields.
 */
package app.backpress

import androidx.lifecycle.LifecycleOwner
import navigationevent.BackEventInfo

class OnBackPressedCallbackInfo(
    @JvmField val owner: LifecycleOwner?, @JvmField val callback: OnBackPressedCallback
) : BackEventInfo() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnBackPressedCallbackInfo) return false

        // Equality compares only the callback and the owner, so two records for one callback under
        // different owners are unequal.
        if (callback != other.callback) return false
        if (owner != other.owner) return false

        return true
    }

    /**
     * Consistent with equals: a null owner adds 0, so a callback hash of 5 with no owner gives
     * 155.
     */
    override fun hashCode(): Int = 31 * callback.hashCode() + (owner?.hashCode() ?: 0)
    override fun toString(): String = "OnBackPressedCallbackInfo(callback=$callback, owner=$owner)"
}
