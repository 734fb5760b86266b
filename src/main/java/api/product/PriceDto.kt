/*
 * Serializable price made of a currency and a list of tiers; the companion exposes lazily built
 * element serializers that PriceDtoSerializer reads by index.
 */
package api.product

import app.order2.Currency2
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
public data class PriceDto(
  val currency: Currency2,
  val tiers: List<PriceTierRemoteSystemDto>
) {

    public companion object {

        /**
         * Slot 0 serves currency and slot 1 the tiers list; with PUBLICATION mode a racing thread
         * may build a serializer twice, but only one value is kept.
         */
        public val lazySerializers: Array<Lazy<KSerializer<*>>> =
        arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION){ Currency2.serializer() },
            lazy(LazyThreadSafetyMode.PUBLICATION){ ListSerializer(TierDtoSerializer) })
    }
}
