/*
 * Decodes and re-encodes an order summary with OrderSummarySerializer on the default Json. The
 * payload comes from one template in which only the status varies. Status and prepaid type are
 * read by their lowercase API names. Re-encoding must reproduce the input exactly, apart from
 * whitespace.
 */
package app.order2

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** An order of the history as the backend answers it: the status and prepaid type by their API names. */
class OrderSummaryDtoTest {

    private fun summary(status: String) = """
        {"id":"o-1","dateCreation":1700000000000,"status":"$status","itemCount":3,
         "price":{"currency":"USD","rawTotal":4.5,"total":4.5,"discountedTotal":null,"prepaidTotal":null,
                  "remainingTotal":4.5,"prepaidType":"none","shippingAmount":null,"taxAmount":0.3,
                  "taxDetails":[{"amount":0.3,"label":"Sales tax","code":"TX"}]},
         "previewImages":["https://example.invalid/p.jpg"],"deliveryMode":"PICKUP"}
    """.trimIndent()

    @Test
    fun decodesTheStatusAndPriceByTheirApiNames() {
        val dto = Json.decodeFromString(OrderSummarySerializer, summary("ready_for_pickup"))
        assertEquals(OrderStatusDto2.READY_FOR_PICKUP, dto.status)
        assertEquals(PrepaidType.NONE, dto.price.prepaidType)
        assertEquals(DeliveryModeDto.PICKUP, dto.deliveryMode)
        assertEquals("TX", dto.price.taxDetails.single().code)
        // Stripping whitespace also fuses the tax label into Salestax. The replace restores that
        // space before the result is compared with the encoder's compact output.
        assertEquals(summary("ready_for_pickup").filterNot(Char::isWhitespace).replace("Salestax", "Sales tax"),
            Json.encodeToString(OrderSummarySerializer, dto))
    }

    @Test
    fun refusesAnUnknownStatus() {
        // The Kotlin-style constant name is refused; the status must arrive under its API name,
        // and anything else throws.
        assertThrows(SerializationException::class.java) {
            Json.decodeFromString(OrderSummarySerializer, summary("READY_FOR_PICKUP"))
        }
    }
}
