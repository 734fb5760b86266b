/*
 * Success variant of PostCheckoutState, holding the parsed order, the notification permission
 * status and whether the explanation dialog shows.
 */
package app.checkout5

import com.quarera.core.model.order.OrderInfoDomainModel
import permission.NotificationChoice

data class Success(
    val data: OrderInfoDomainModel,
    val notificationsPermissionStatus: NotificationChoice,
    val showExplanationNotificationPermissionDialog: Boolean
) : PostCheckoutState()
