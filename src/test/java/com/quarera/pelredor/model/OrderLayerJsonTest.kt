/*
 * Reads and writes an ordered layer through the adapter that a plain Moshi builder, with no
 * adapters added, finds for OrderInfoItemLayersDomainModel. One test parses a full layer, checks
 * nested crop, font and colour values, and checks that writing and reading again gives an equal
 * object; the other expects a crop without mode to fail with a message naming that field.
 */
package com.quarera.pelredor.model

import com.quarera.core.model.order.OrderInfoItemPagesDomainModel.OrderInfoItemLayersDomainModel
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** Moshi finds an ordered layer's generated adapters (layer, crop, font, colours); a crop without its mode is refused. */
class OrderLayerJsonTest {
    private val adapter = Moshi.Builder().build().adapter(OrderInfoItemLayersDomainModel::class.java)

    /**
     * The JSON carries an unknown key with an array value, which parsing must skip, and an integer
     * font size 12 that reads as the Float 12f.
     */
    private fun layer(crop: String) = """{"type":"photo","position":{"x":0,"y":0,"width":10,"height":15,"locked":false},
        "crop":$crop,"font":{"name":"Serif","size":12,"color":{"r":1,"g":0,"b":0,"a":1}},"unknown":[1],
        "colors":{"brightness":0.1,"contrast":0,"saturation":0,"filter":{"id":"sepia"}}}"""

    @Test
    fun readsAndWritesALayer() {
        val layer = adapter.fromJson(layer("""{"x":1,"y":2,"width":3,"height":4,"mode":"fill"}"""))!!
        assertEquals("fill", layer.crop!!.mode)
        assertEquals(12f, layer.font!!.size)
        assertEquals("sepia", layer.colors!!.filter!!.id)
        // The JSON has no text, so it reads as null.
        assertNull(layer.text)
        assertEquals(layer, adapter.fromJson(adapter.toJson(layer)))
    }

    @Test
    fun cropWithoutModeIsRefused() {
        val e = assertThrows(JsonDataException::class.java) { adapter.fromJson(layer("""{"x":1,"y":2,"width":3,"height":4}""")) }
        assertTrue(e.message, e.message!!.contains("mode"))
    }
}
