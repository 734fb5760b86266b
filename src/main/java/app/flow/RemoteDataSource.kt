/*
 * Turns checkout, order and user-info domain models into request DTOs, sends them through the
 * injected OrdersApiClient or ActionApi, and converts the client's SuccessResult,
 * NoContentResponse and ErrorResult into app.response.ApiResult values. postRequest, createOrder
 * and requestUploadToken handle responses the same way. A success body is cast to the expected DTO
 * and mapped, and a failed cast or mapping is logged, reported and returned as
 * ApiError(UnexpectedError). A 204 with no body is treated as an error in the same way, and an
 * ErrorResult goes to mapError. submitUpload hands the whole response to mapResponse instead, and
 * the class keeps no mutable state between calls.
 */
package app.flow

import api.client.ErrorResult
import api.client.NoContentResponse
import api.client.SuccessResult
import app.action.ActionApi
import app.action.UserInfoEmailSuggestionDto
import app.log.UiHelpers
import app.mapping.mapError
import app.mapping.mapResponse
import app.order2.AssetPageLayerDto
import app.order2.BlendMode
import app.order2.CheckoutOrderResultDto
import app.order2.PageLayerFilterDto as ColorFilter
import app.order2.ImagePageLayerDto
import app.order2.OrderDtoV1
import app.order2.OrdersApiClient
import app.order2.PageLayerCropDto
import app.order2.PageLayerPositionDto
import app.order2.PagePartialOrderDto
import app.order2.PickupDto
import app.order2.PickupOrderEditionDtoV1
import app.order2.PrintItemComputationDto
import app.order2.PrintItemPartialOrderDtoV1
import app.order2.TextPageLayerDto
import app.order2.UserInfoDto
import app.refund2.UserInfoEmailDto
import app.response.ApiError
import app.response.ApiResult
import app.response.UnexpectedError
import app.upload.UserInfoDomainModel
import app.upload.UserInfoEmailDomainModel
import app.upload.UserInfoEmailSuggestionDomainModel

/**
 * Implements OrderSubmitter through createOrder, requestUploadToken and submitUpload, while
 * postRequest is an extra public method outside the overrides.
 */
class RemoteDataSource(
    private val api: OrdersApiClient,
    private val remoteService: ActionApi,
) : app.flow.OrderSubmitter {
    /**
     * Builds a PickupDto from the checkout's items (product id and quantity only), coupon and
     * store id, and posts it with checkoutOrder. On success it maps the CheckoutOrderResultDto
     * through OrderMapper.toDesign.
     */
    suspend fun postRequest(token: String, checkout: app.checkout6.CheckoutModel): app.response.ApiResult<*> {
        val body = PickupDto(
            items = checkout.items.map { PrintItemComputationDto(it.productId, it.quantity) },
            coupon = checkout.coupon,
            storeId = checkout.storeId,
        )

        return when (val response = api.checkoutOrder(token, body)) {
            is SuccessResult -> {
                // The cast and the mapping both sit inside try. A body of another type makes `as`
                // throw ClassCastException, and that or a mapper failure becomes an ApiError
                // instead of escaping to the caller.
                try {
                    app.response.SuccessResult(OrderMapper.toDesign(response.data as CheckoutOrderResultDto))
                } catch (e: Exception) {
                    // The status code and exception text go only into the report, while the caller
                    // receives just the wrapped exception.
                    val message = "API: Unknown error (status=${response.statusCode}, exception=$e)"
                    UiHelpers.logAndReport(message, true)
                    ApiError(UnexpectedError(e))
                }
            }

            is NoContentResponse -> {
                // A 204 counts as a failure because a body is required to build the result, so a
                // synthetic IllegalStateException is wrapped and callers handle it like any other
                // unexpected error.
                val message = "API: Expected response body but got No Content (status=${response.statusCode})"
                UiHelpers.logAndReport(message, true)
                ApiError(UnexpectedError(IllegalStateException("Expected response body but got 204 No Content")))
            }

            is ErrorResult -> mapError(response)
        }
    }

    /**
     * Maps every print item, page and layer into PickupOrderEditionDtoV1 along with the payment
     * token, user details, coupon and store id, sends it with getOrderV6, and maps a successful
     * OrderDtoV1 through OrderMapper.toOrderInfo. The body is built outside any try, so an
     * unsupported layer type or blend mode throws IllegalStateException to the caller before any
     * request is sent.
     */
    override suspend fun createOrder(token: String, order: app.order.domain.OrderDomainModel): app.response.ApiResult<*> {
        val body = PickupOrderEditionDtoV1(
            order.items.map { printItem ->
                PrintItemPartialOrderDtoV1(
                    quantity = printItem.quantity.toInt(),
                    productId = printItem.productId,
                    productPageId = printItem.productPageId,
                    pages = ArrayList(printItem.pages.map { page ->
                        PagePartialOrderDto(
                            layers = page.layers.map { layer ->
                                val position =
                                    PageLayerPositionDto(
                                        layer.position.x.toDouble(),
                                        layer.position.y.toDouble(),
                                        layer.position.width.toDouble(),
                                        layer.position.height.toDouble(),
                                    )

                                // font and style are read into locals so the text branches can
                                // null-check them with let, and a missing font or style sends null
                                // for the fields built from it.
                                val font = layer.font
                                val style = layer.style

                                // The layer type string selects the DTO subtype, and matching is
                                // exact and case-sensitive, so "Image" does not match "image" and
                                // falls to the else branch.
                                when (layer.type) {
                                    "image" -> {
                                        ImagePageLayerDto(
                                            position,
                                            layer.url,
                                        )
                                    }

                                    "asset" -> {
                                        // Crop and colors are optional and become null when
                                        // absent. A present crop's mode must equal a BlendMode
                                        // entry name exactly, otherwise checkNotNull throws
                                        // IllegalStateException with "Unsupported mode: " followed
                                        // by the mode. A present color filter is sent with its id
                                        // and an empty list.
                                        AssetPageLayerDto(
                                            position,
                                            layer.crop?.let { crop ->
                                                PageLayerCropDto(
                                                    crop.x.toDouble(),
                                                    crop.y.toDouble(),
                                                    crop.width.toDouble(),
                                                    crop.height.toDouble(),
                                                    checkNotNull(
                                                        BlendMode.entries.find { it.name == crop.mode },
                                                    ) { "Unsupported mode: ${crop.mode}" },
                                                )
                                            },
                                            layer.colors?.let { colors ->
                                                app.order2.Shadow(
                                                    colors.brightness.toDouble(),
                                                    colors.contrast.toDouble(),
                                                    colors.saturation.toDouble(),
                                                    colors.filter?.let { filter ->
                                                        ColorFilter(
                                                            filter.id,
                                                            emptyList(),
                                                        )
                                                    },
                                                )
                                            },
                                            layer.url,
                                            layer.storageKey,
                                        )
                                    }

                                    "textAsset" -> {
                                        // textAsset layers carry both the text and the label, an
                                        // optional image position converted like the layer
                                        // position, and the storage key.
                                        app.order2.TextAssetPageLayerDto(
                                            position,
                                            layer.text,
                                            layer.label,
                                            font?.let { OrderMapper.toFont(it) },
                                            layer.lineHeight,
                                            style?.let { app.order2.PageLayerStyleDto(it.alignment) },
                                            layer.storageKey,
                                            layer.imagePosition?.let { app.order2.PageLayerPositionDto(it.x.toDouble(), it.y.toDouble(), it.width.toDouble(), it.height.toDouble()) },
                                            style?.let { "" },
                                        )
                                    }

                                    "text" -> {
                                        // Plain text layers take the label, font, line height,
                                        // alignment and text, but no storage key or image
                                        // position.
                                        TextPageLayerDto(
                                            position,
                                            layer.label,
                                            font?.let { OrderMapper.toFont(it) },
                                            layer.lineHeight,
                                            style?.let { app.order2.PageLayerStyleDto(it.alignment) },
                                            style?.let { "" },
                                            layer.text,
                                        )
                                    }

                                    else -> {
                                        // Because this is thrown inside the layer map, a single
                                        // unrecognised layer aborts the whole body build.
                                        throw IllegalStateException("Unsupported layer type")
                                    }
                                }
                            },
                            name = page.name,
                        )
                    }),
                    designId = printItem.designId,
                )
            },
            order.paymentToken,
            UserInfoDto(
                order.user.email,
                order.user.firstName,
                order.user.lastName,
                order.user.phoneNumber,
            ),
            order.coupon,
            order.storeId,
        )

        // Handles the result the same way as postRequest, with OrderDtoV1 as the expected body
        // type.
        return when (val response = api.getOrderV6(token, body)) {
            is SuccessResult -> {
                try {
                    app.response.SuccessResult(OrderMapper.toOrderInfo(response.data as OrderDtoV1))
                } catch (e: Exception) {
                    val message = "API: Unknown error (status=${response.statusCode}, exception=$e)"
                    UiHelpers.logAndReport(message, true)
                    ApiError(UnexpectedError(e))
                }
            }

            is NoContentResponse -> {
                val message = "API: Expected response body but got No Content (status=${response.statusCode})"
                UiHelpers.logAndReport(message, true)
                ApiError(UnexpectedError(IllegalStateException("Expected response body but got 204 No Content")))
            }

            is ErrorResult -> mapError(response)
        }
    }

    /**
     * Sends only the email to validateEmail and, on success, returns whether it is valid together
     * with the service's suggestion.
     */
    override suspend fun requestUploadToken(userInfoEmail: UserInfoEmailDomainModel): ApiResult<*> {
        val body =
            UserInfoEmailDto(
                userInfoEmail.email,
            )

        return when (val response = remoteService.validateEmail(body)) {
            is SuccessResult -> {
                try {
                    // The cast is inside try, so a body of another type is reported and returned
                    // as an ApiError rather than thrown.
                    val data = response.data as UserInfoEmailSuggestionDto

                    app.response.SuccessResult(
                        UserInfoEmailSuggestionDomainModel(
                            data.isValid,
                            data.suggestion,
                        ),
                    )
                } catch (e: Exception) {
                    val message = "API: Unknown error (status=${response.statusCode}, exception=$e)"
                    UiHelpers.logAndReport(message, true)
                    ApiError(UnexpectedError(e))
                }
            }

            is NoContentResponse -> {
                val message = "API: Expected response body but got No Content (status=${response.statusCode})"
                UiHelpers.logAndReport(message, true)
                ApiError(UnexpectedError(IllegalStateException("Expected response body but got 204 No Content")))
            }

            is ErrorResult -> mapError(response)
        }
    }

    /**
     * Sends the email, first and last name and phone number to validateUserInfo. No body is cast
     * here, so success, 204 and error handling are all left to mapResponse.
     */
    override suspend fun submitUpload(userInfo: UserInfoDomainModel): ApiResult<*> {
        val body =
            UserInfoDto(
                userInfo.email,
                userInfo.firstName,
                userInfo.lastName,
                userInfo.phoneNumber,
            )

        return mapResponse(remoteService.validateUserInfo(body))
    }
}
