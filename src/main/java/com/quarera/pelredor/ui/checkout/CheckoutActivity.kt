package com.quarera.pelredor.ui.checkout

import android.os.Bundle
import androidx.activity.ComponentActivity
import app.analytics3.AttributionEvents
import org.koin.android.ext.android.inject
import permission.PermissionManager

/**
 * The checkout's host, opened from the cart and the checkout deep link. Its Google Pay client is
 * made for it (GooglePayManager.initialize), and its permission manager asks for the location on the
 * store selection (CheckoutCallback kind 1). Its Compose NavHost of the checkout routes
 * (app/checkout2/CheckoutContent, app/checkout/NavGraphBuilderLambda kind 0) joins here when it
 * compiles.
 */
class CheckoutActivity : ComponentActivity() {

    val permissionManager: PermissionManager by inject()

    val attributionEvents: AttributionEvents by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        permissionManager.register(this)
    }
}
