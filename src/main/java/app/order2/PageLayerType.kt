/*
 * Names each kind of order page layer by the string the orders API uses and serializes it by those
 * strings, not by the constant names.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.order2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.createAnnotatedEnumSerializer

/**
 * OrderPageLayerDto.type: the kind of a layer in an order's answer, named as PageLayerDto's
 * subclasses are tagged in the request.
 */
@Serializable
enum class PageLayerType(val serialName: String) {
    ASSET("asset"),
    IMAGE("image"),
    LOGO("logo"),
    PARTNER_LOGO("partnerLogo"),
    TEXT_ASSET("textAsset"),
    TEXT("text");

    companion object {
        @JvmField
        val cachedSerializer: Lazy<KSerializer<PageLayerType>> = lazy(LazyThreadSafetyMode.PUBLICATION) {
            // The serial names come from serialName in declaration order, so TEXT_ASSET is read
            // and written as "textAsset". The null arrays give the constants and the class no
            // annotations.
            createAnnotatedEnumSerializer(
                "com.quarera.api.client.order.PageLayerType", entries.toTypedArray(),
                entries.map { it.serialName }.toTypedArray(), arrayOfNulls(entries.size), null,
            )
        }

        fun serializer(): KSerializer<PageLayerType> = cachedSerializer.value
    }
}
