// Stand-in for the Stripe Android SDK's US bank account form (not served), as app.webview.CombinedAction kind 1 calls
// its merged statics: i(first, second) runs the form's two callbacks in turn and answers the second's value. No bank
// account is ever collected.
@file:JvmName("USBankAccountFormKt")

package com.stripe.android.paymentsheet.paymentdatacollection.ach

fun i(first: () -> Any?, second: () -> Any?): Any? {
    first()
    return second()
}
