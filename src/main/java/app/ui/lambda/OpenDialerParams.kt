/*
 * Holds the phone number that the view model puts into state to open the dialer.
 */
package app.ui.lambda

data class OpenDialerParams(
    val phoneNumber: String,
)
