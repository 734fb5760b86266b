/*
 * Stateless GooglePayAction with one shared instance, annotated with the fast-checkout-tapped
 * tracking event name.
 */
package com.quarera.pelredor.features.checkout.screens.paymentrecap

import app.checkout4.GooglePayAction
import com.quarera.core.model.analytics.Track

@Track(eventName = "ui_paymentRecap_FastCheckoutTapped")
data object LaunchGooglePayFastCheckout : GooglePayAction()
