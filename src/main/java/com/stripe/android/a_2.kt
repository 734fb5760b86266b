package com.stripe.android

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * A merged lambda of the decompiled code: the parameters of a screen's view model, remembered per key — kind 15 the
 * product name (app.ui.screens2.ScreensKt), kind 16 the order id (ScreenHelpersKt.OrderDetailsScreen).
 */
class a_2(private val value: Any?, private val kind: Int) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder = parametersOf(value)
}
