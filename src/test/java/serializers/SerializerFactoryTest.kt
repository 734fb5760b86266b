package serializers

import app.checkout.OrderScreen
import app.checkout.StoresSelection
import app.checkout.ThankYou
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/** The checkout routes' serializers, as their own serializer() methods build them. */
class SerializerFactoryTest {

    @Suppress("UNCHECKED_CAST")
    private val screens = OrderScreen.Companion.serializer() as KSerializer<OrderScreen>

    @Test
    fun checkoutRoutesRoundTripThroughTheSealedScreenSerializer() {
        val json = Json.encodeToString(screens, ThankYou.INSTANCE)
        assertEquals("""{"type":"app.checkout.ThankYou"}""", json)
        assertSame(ThankYou.INSTANCE, Json.decodeFromString(screens, json))
        assertEquals("app.checkout.StoresSelection", StoresSelection.INSTANCE.serializer().descriptor.serialName)
    }
}
