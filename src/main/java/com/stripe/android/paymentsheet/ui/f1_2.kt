package com.stripe.android.paymentsheet.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.screens2.HelpMenuItems

/**
 * A merged restart lambda of the decompiled code; kind 1 (the one the build builds) is the restart of
 * ScreensKt.HelpMenuItems(showRefund, showDebug, onAction) with the caller's flags marked forced.
 */
class f1_2(
    private val showRefund: Boolean,
    private val showDebug: Boolean,
    private val onAction: Function1<*, *>?,
    private val changed: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) =
        HelpMenuItems(showRefund, showDebug, onAction, composer, updateChangedFlags(changed or 1))
}
