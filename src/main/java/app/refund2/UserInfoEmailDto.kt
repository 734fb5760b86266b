/*
 * Serializable refund-order payload carrying one email address under a fixed serial name.
 */
package app.refund2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.quarera.api.client.refundOrder.UserInfoEmailDto")
public data class UserInfoEmailDto(
    public val email: String,
) {
    public companion object
}
