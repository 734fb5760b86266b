package com.stripe.android.link

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * A restart lambda by kind (decompiled app code filed here, not Stripe's): 4, app.gallery5.PermissionRequiredState's
 * (`g_2(canShowSystemDialog, onRequestPermission, changed, 4)`), called again with `changed or 1`.
 */
class g_2(
    private val canShowSystemDialog: Boolean, private val onRequestPermission: () -> Unit, private val changed: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) =
        app.gallery5.PermissionRequiredState(canShowSystemDialog, onRequestPermission, composer, updateChangedFlags(changed or 1))
}
