package app.order2

import api.client.HttpResponse

/**
 * The orders API as RemoteApiClient calls it; OrdersApiClient implements it. (A Kotlin interface: its members
 * suspend.)
 */
interface PageLayer {
    suspend fun getOrderV1(orderId: String): HttpResponse

    suspend fun getOrderHistory(): HttpResponse

    suspend fun getOrderV6(orderId: String, request: PickupOrderEditionDtoV1?): HttpResponse

    suspend fun checkoutOrder(orderId: String, request: PickupDto?): HttpResponse
}
