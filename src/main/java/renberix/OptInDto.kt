/*
 * Email, phone and subscribed flag for an opt-in; the two-argument constructor sets the flag to
 * true.
 */
package renberix

import w10.h_2

@h_2
data class OptInDto(
    val email: String,
    val phoneNumber: String,
    val isSubscribed: Boolean,
) {
    constructor(email: String, phoneNumber: String) : this(email, phoneNumber, true)
}
