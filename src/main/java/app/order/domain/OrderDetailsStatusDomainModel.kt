/*
 * Records a status string and date, with an optional error code and message.
 */
package app.order.domain

data class OrderDetailsStatusDomainModel(
    val status: String,
    val date: String,
    val errorCode: String?,
    val errorMessage: String?,
)
