/*
 * Parses prices with the adapter that a plain Moshi builder finds for PriceDomainModel and
 * compares the result with models built in code. JSON without a currency must fail with a message
 * that names the field.
 */
package com.quarera.pelredor.model

import com.quarera.core.model.product.PriceDomainModel
import com.quarera.core.model.product.TiersDomainModel
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** Moshi finds the price adapter by its generated name; currency and tiers are required. */
class PriceDomainModelJsonTest {
    private val adapter = Moshi.Builder().build().adapter(PriceDomainModel::class.java)

    @Test
    fun readsPriceTiers() {
        // The first tier leaves out to and the second sets it to null; both must read as null.
        val price = adapter.fromJson("""{"currency":"EUR","tiers":[{"from":1,"unitPrice":0.25},{"from":50,"to":null,"unitPrice":0.2}]}""")
        assertEquals(PriceDomainModel("EUR", listOf(TiersDomainModel(1, null, 0.25), TiersDomainModel(50, null, 0.2))), price)
    }

    @Test
    fun missingCurrencyIsRefused() {
        val e = assertThrows(JsonDataException::class.java) { adapter.fromJson("""{"tiers":[]}""") }
        assertTrue(e.message, e.message!!.contains("currency"))
    }
}
