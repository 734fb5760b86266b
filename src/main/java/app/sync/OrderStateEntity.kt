package app.sync

/** A row of the `orderState` table: a synced order's status, with the upload progress and error of a placed order. */
data class OrderStateEntity(
    val orderId: String,
    val orderStatus: String,
    val orderUploadProgress: Int? = 0,
    val orderErrorMessage: String? = null,
)
