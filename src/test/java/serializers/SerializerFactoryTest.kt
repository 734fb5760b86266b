/*
 * Checks the sealed-class serializers returned by the checkout and onboarding companions. ThankYou
 * encodes to a JSON object holding only its type discriminator and decodes back to the same
 * singleton. StoresSelection's serializer carries the class's qualified name as its serial name,
 * and PermissionsRequest round-trips as the same instance.
 */
package serializers

import app.checkout.OrderScreen
import app.checkout.StoresSelection
import app.checkout.ThankYou
import app.onboarding.OnboardingStep
import app.onboarding.PermissionsRequest
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/** The checkout routes' serializers, as their own serializer() methods build them. */
class SerializerFactoryTest {

    /**
     * The companion's serializer() result is cast to the sealed type, so Json can encode and
     * decode any OrderScreen through it.
     */
    @Suppress("UNCHECKED_CAST")
    private val screens = OrderScreen.Companion.serializer() as KSerializer<OrderScreen>

    @Test
    fun checkoutRoutesRoundTripThroughTheSealedScreenSerializer() {
        val json = Json.encodeToString(screens, ThankYou.INSTANCE)
        assertEquals("""{"type":"app.checkout.ThankYou"}""", json)
        // assertSame shows that decoding returns the existing object rather than a new instance.
        assertSame(ThankYou.INSTANCE, Json.decodeFromString(screens, json))
        assertEquals("app.checkout.StoresSelection", StoresSelection.INSTANCE.serializer().descriptor.serialName)
    }

    @Test
    fun onboardingStepsRoundTrip() {
        @Suppress("UNCHECKED_CAST")
        val steps = OnboardingStep.Companion.serializer() as KSerializer<OnboardingStep>
        val json = Json.encodeToString(steps, PermissionsRequest.INSTANCE)
        assertSame(PermissionsRequest.INSTANCE, Json.decodeFromString(steps, json))
    }
}
