package upscale

import org.junit.Assert.assertEquals
import org.junit.Test

/** The minimum-DPI rule that offers the boost for a print (6 inches wide, 1800 px wanted, 200 dpi needed). */
class UpscaleRulesTest {

    private fun offered(imageWidth: Int, productCode: String = "print_4x6", enabled: Boolean = true) =
        isUpscaleAllowed(6f, 1800, imageWidth, 200, productCode, enabled, listOf("print_4x6"), 50, 200)

    @Test
    fun theBoostIsOfferedOnlyBetweenTheBoostRangeAndTheProductsMinimumResolution() {
        // 150 dpi: under the print's 200 dpi, within the boost's 50..200 range.
        assertEquals(true, offered(900))
        // 250 dpi: sharp enough, nothing to boost.
        assertEquals(false, offered(1500))
        // 40 dpi: too small for the boost to save.
        assertEquals(false, offered(240))
        // Exactly the boost's minimum counts, the print's minimum does not.
        assertEquals(true, offered(300))
        assertEquals(false, offered(1200))
        assertEquals(false, offered(900, productCode = "canvas-12x12"))
        assertEquals(false, offered(900, enabled = false))
    }
}
