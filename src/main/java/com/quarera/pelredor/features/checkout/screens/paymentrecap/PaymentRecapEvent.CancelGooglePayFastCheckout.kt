/*
 * GooglePayAction for cancelling fast checkout; errorMessage is optional and stays null unless a
 * message is passed.
 */
package com.quarera.pelredor.features.checkout.screens.paymentrecap

import app.checkout4.GooglePayAction
import com.quarera.core.model.analytics.Track

@Track(eventName = "ui_paymentRecap_FastCheckoutCancelled")
data class CancelGooglePayFastCheckout(
    val errorMessage: String? = null
) : GooglePayAction()
