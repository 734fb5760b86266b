/*
 * Converts checkout and order DTOs from the network layer into the app's checkout and order-info
 * models, and converts a page-layer font from the order domain model back into its DTO. Each
 * function makes one pass over its input and rebuilds the nested objects field by field. Along the
 * way it turns enums into their serialization names, widens or narrows numbers to Float or Double,
 * and leaves absent optional parts as null. When a required part is null, the whole conversion
 * stops with an exception, so a caller gets either a complete model or none.
 */
package app.flow

import app.checkout6.CheckoutCouponModel
import app.checkout6.CheckoutDetailedPriceModel
import app.checkout6.CheckoutInputModel
import app.checkout6.CheckoutPaymentInfoModel
import app.checkout6.CheckoutTaxDetailModel
import app.order.domain.OrderItemPagesFontDomainModel as OrderItemPagesFont
import app.order2.BlendMode
import app.order2.CheckoutOrderResultDto
import app.order2.LayerType
import app.order2.OrderDtoV1
import app.order2.PageLayerFontColorDto
import app.order2.PageLayerFontDto
import com.quarera.core.model.order.OrderInfoDomainModel
import com.quarera.core.model.order.OrderInfoItemDomainModel
import com.quarera.core.model.order.OrderInfoItemPagesDomainModel
import com.quarera.core.model.order.OrderInfoPriceDomainModel
import com.quarera.core.model.order.OrderInfoStoreAddressDomainModel
import com.quarera.core.model.order.OrderInfoStoreCoordinatesDomainModel
import com.quarera.core.model.order.OrderInfoStoreDomainModel
import com.quarera.core.model.order.OrderInfoTaxDetailDomainModel
import com.quarera.core.model.order.OrderInfoUserDomainModel
import com.quarera.core.model.order.OrderItemProductDomainModel

/**
 * A failure in any nested element aborts the mapping of the whole order rather than dropping that
 * element, for example one page without a name or one page whose layers are null.
 */
object OrderMapper {
    /*
        A required property with an unexpectedly null value fails with an exception
        whose message names the missing property.
     */

    fun toDesign(dto: CheckoutOrderResultDto): CheckoutInputModel {
        // The descriptor of a kotlinx.serialization enum lists its entries in declaration order,
        // so looking up the entry's ordinal gives its serial name. That name is the string used in
        // JSON, and it differs from the Kotlin name() wherever @SerialName is set.
        val currency = app.order2.Currency2.serializer().descriptor.getElementName(dto.currency.ordinal)
        // Every total is converted to Float, and the nullable discounted and prepaid totals stay
        // null when absent. The tax amount and each tax detail's amount are copied without
        // conversion. Missing payment info or coupon maps to null, and the detailed price and tax
        // lists keep their order, so an empty list maps to an empty list.
        return CheckoutInputModel(
            currency = currency,
            rawTotal = dto.rawTotal.toFloat(),
            total = dto.total.toFloat(),
            discountedTotal = dto.discountedTotal?.toFloat(),
            prepaidTotal = dto.prepaidTotal?.toFloat(),
            remainingTotal = dto.remainingTotal.toFloat(),
            detailedPrice = dto.detailedPrice.map { item ->
                CheckoutDetailedPriceModel(
                    productId = item.productId,
                    quantity = item.quantity,
                    discountedTotal = item.discountedTotal?.toFloat(),
                    total = item.total.toFloat(),
                    rawTotal = item.rawTotal.toFloat(),
                )
            },
            paymentInfo = dto.paymentInfo?.let { paymentInfo ->
                CheckoutPaymentInfoModel(
                    customer = paymentInfo.customer,
                    ephemeralKey = paymentInfo.ephemeralKey,
                    paymentIntent = paymentInfo.paymentIntent,
                    paymentIntentId = paymentInfo.paymentIntentId,
                    publishableKey = paymentInfo.publishableKey,
                )
            },
            coupon = dto.coupon?.let { coupon ->
                CheckoutCouponModel(
                    code = coupon.code,
                    description = coupon.description,
                )
            },
            taxAmount = dto.taxAmount,
            taxDetails = dto.taxDetails.map { tax ->
                CheckoutTaxDetailModel(
                    amount = tax.amount,
                    label = tax.label,
                    code = tax.code,
                )
            },
        )
    }

    /**
     * This is the reverse direction from the other two functions: a domain font becomes a DTO. A
     * null URL throws an IllegalStateException through error(), so a DTO never carries a font
     * without a location.
     */
    fun toFont(dto: OrderItemPagesFont): PageLayerFontDto {
        // The size is widened to Double for the DTO, while the name is copied unchanged.
        return PageLayerFontDto(
            name = dto.name,
            url = dto.url ?: error("Font URL is required"),
            size = dto.size.toDouble(),
            color = dto.color.run {
                // The channels are passed positionally as red, green, blue, alpha, so the order
                // here must match the DTO constructor. If a channel is fractional, toInt() drops
                // the fraction, so 200.7 becomes 200.
                PageLayerFontColorDto(
                    red.toInt(),
                    green.toInt(),
                    blue.toInt(),
                    alpha.toInt(),
                )
            }
        )
    }

    /**
     * Builds the full order-info model from a version-one order DTO by nesting the mappings below:
     * user, items with their pages and layers, price, and store. Only the page name, the page's
     * layer list and the store are enforced as required here.
     */
    internal fun toOrderInfo(dto: OrderDtoV1): OrderInfoDomainModel {
        return OrderInfoDomainModel(
            id = dto.id,
            user = dto.user.run {
                // The user's four contact fields are copied as they are, with no validation.
                OrderInfoUserDomainModel(
                    email = email,
                    firstName = firstName,
                    lastName = lastName,
                    phoneNumber = phoneNumber,
                )
            },
            items = dto.items.map { item ->
                OrderInfoItemDomainModel(
                    productId = item.productId,
                    product = item.product.run {
                        // Only the product id and its name and short name labels are kept. The
                        // item's quantity that follows becomes text, so 3 turns into "3", and the
                        // unit price becomes a Float.
                        OrderItemProductDomainModel(
                            id = id,
                            labels = OrderItemProductDomainModel.OrderItemProductLabelsDomainModel(
                                name = labels.name,
                                shortName = labels.shortName,
                            ),
                        )
                    },
                    quantity = item.quantity.toString(),
                    unitPrice = item.unitPrice.toFloat(),
                    previewUrls = item.previewUrls,
                    pages = item.pages.map { page ->
                        OrderInfoItemPagesDomainModel(
                            name = page.name ?: throw IllegalArgumentException("Name is required"),
                            layers = page.layers?.map { layer ->
                                layer.run {
                                    // The layer type is stored as its serial name rather than as
                                    // the enum. The position's four numbers become Floats, and the
                                    // locked flag is copied. The label, text, url and storage key
                                    // pass through unchanged.
                                    OrderInfoItemPagesDomainModel.OrderInfoItemLayersDomainModel(
                                        type = LayerType.serializer().descriptor.getElementName(type.ordinal),
                                        position = OrderInfoItemPagesDomainModel.OrderInfoItemLayersDomainModel.OrderInfoItemPagesPositionDomainModel(
                                            x = position.x.toFloat(),
                                            y = position.y.toFloat(),
                                            width = position.width.toFloat(),
                                            height = position.height.toFloat(),
                                            locked = position.locked,
                                        ),
                                        label = label,
                                        text = text,
                                        url = url,
                                        storageKey = storageKey,
                                        crop = crop?.run {
                                            // A crop exists only when the layer has one. Its
                                            // rectangle becomes Floats, and its mode is stored as
                                            // the BlendMode serial name.
                                            OrderInfoItemPagesDomainModel.OrderInfoItemLayersDomainModel.OrderInfoItemPagesCropDomainModel(
                                                x = x.toFloat(),
                                                y = y.toFloat(),
                                                width = width.toFloat(),
                                                height = height.toFloat(),
                                                mode = BlendMode.serializer().descriptor.getElementName(mode.ordinal),
                                            )
                                        },
                                        font = font?.run {
                                            // Unlike toFont, this mapping lets a null font URL
                                            // through unchanged. The font size becomes a Float.
                                            OrderInfoItemPagesDomainModel.OrderInfoItemLayersDomainModel.OrderInfoItemPagesFontDomainModel(
                                                name = name,
                                                url = url,
                                                size = size.toFloat(),
                                                color = color.run {
                                                    // All four channels become Floats in the r, g, b, a
                                                    // order. A whole-number channel such as 255 is kept
                                                    // exactly as 255.0.
                                                    OrderInfoItemPagesDomainModel.OrderInfoItemLayersDomainModel.OrderInfoItemPagesFontDomainModel.OrderInfoItemPagesFontColorDomainModel(
                                                        r = red.toFloat(),
                                                        g = green.toFloat(),
                                                        b = blue.toFloat(),
                                                        a = alpha.toFloat(),
                                                    )
                                                },
                                            )
                                        },
                                        lineHeight = lineHeight,
                                        style = style?.run {
                                            // A style object is built only when the layer has one.
                                            // Its text transform is read from the layer itself,
                                            // not from the style, and null becomes an empty
                                            // string.
                                            OrderInfoItemPagesDomainModel.OrderInfoItemLayersDomainModel.OrderInfoItemPagesStyleDomainModel(
                                                alignment = alignment,
                                                textTransform = layer.textTransform.orEmpty()
                                            )
                                        },
                                        colors = colors?.run {
                                            // Brightness, contrast and saturation become Floats.
                                            // From the filter, only its id is carried over, and a
                                            // missing filter stays null.
                                            OrderInfoItemPagesDomainModel.OrderInfoItemLayersDomainModel.OrderInfoItemColorsDomainModel(
                                                brightness = brightness.toFloat(),
                                                contrast = contrast.toFloat(),
                                                saturation = saturation.toFloat(),
                                                filter = filter?.let { f ->
                                                    OrderInfoItemPagesDomainModel.OrderInfoItemLayersDomainModel.OrderInfoItemColorsDomainModel.Filter(
                                                        id = f.id,
                                                    )
                                                }
                                            )
                                        }
                                    )
                                }
                            } ?: throw IllegalArgumentException("Layers are required")
                        )
                    }
                )
            },
            price = dto.price.run {
                // The currency and prepaid type become their serial names. The amounts and the tax
                // amount are copied without conversion, and the tax details keep their list order.
                OrderInfoPriceDomainModel(
                    currency = app.order2.Currency2.serializer().descriptor.getElementName(currency.ordinal),
                    total = total,
                    rawTotal = rawTotal,
                    discountedTotal = discountedTotal,
                    prepaidTotal = prepaidTotal,
                    remainingTotal = remainingTotal,
                    prepaidType = app.order2.PrepaidType.serializer().descriptor.getElementName(prepaidType.ordinal),
                    taxAmount = taxAmount,
                    taxDetails = taxDetails.map { tax ->
                        OrderInfoTaxDetailDomainModel(
                            amount = tax.amount,
                            label = tax.label,
                            code = tax.code,
                        )
                    },
                )
            },
            store = dto.store?.run {
                // A null store throws an IllegalStateException through error(), so every mapped
                // order has a store. The capabilities field is always set to null by this mapping.
                OrderInfoStoreDomainModel(
                    id = id,
                    phoneNumber = phoneNumber,
                    brand = brand,
                    name = name,
                    address = address.run {
                        // The address fields are copied one to one, with no formatting or checks.
                        OrderInfoStoreAddressDomainModel(
                            countryCode = countryCode,
                            stateCode = stateCode,
                            zipCode = zipCode,
                            city = city,
                            streetAddress = streetAddress,
                        )
                    },
                    coordinates = coordinates.run {
                        // The latitude and longitude pass through unchanged, with no range check.
                        OrderInfoStoreCoordinatesDomainModel(
                            latitude = latitude,
                            longitude = longitude,
                        )
                    },
                    capabilities = null,
                    timezone = timezone,
                )
            } ?: error("Store is required"),
            creationDate = dto.dateCreation,
            estimatedPickupTime = dto.estimatedPickupTime,
        )
    }
}
