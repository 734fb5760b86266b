/*
 * Checks two derived properties of ItemInfo: whether the image counts as square from its
 * width-to-height ratio rounded to one decimal, and the printed width and height built from
 * product size, borders and bleed.
 */
package crop

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import sq.CropMode

class ItemInfoTest {

    private fun item(width: Int, height: Int) = ItemInfo(
        ImageUri("content://photos/1"), ImageWidth(width), ImageHeight(height), IsPortrait(height > width), CropMode.FILL,
        X1(0.1f), Y1(0f), X2(0.9f), Y2(1f), ProductWidth(100f), ProductHeight(150f), BleedSize(3f), MinDpi(150),
        OuterBorderLeft(2f), OuterBorderRight(2f), OuterBorderTop(1f), OuterBorderBottom(1f),
        InnerBorderLeft(4f), InnerBorderRight(4f), InnerBorderTop(5f), InnerBorderBottom(5f),
    )

    @Test
    fun squareWhenTheRatioRoundsIntoNinetyToHundredTenPercent() {
        assertTrue(item(1000, 1000).isSquare)
        assertTrue(item(1000, 1090).isSquare) // 0.917 rounds to 0.9
        assertFalse(item(1000, 1200).isSquare) // 0.83 rounds to 0.8
        assertFalse(item(1300, 1000).isSquare) // 1.3
    }

    @Test
    fun computedSizeAddsOuterBordersAndBleedAndRemovesInnerBorders() {
        val info = item(1000, 1500)
        // 100 plus outer borders 2+2 plus twice the 3 bleed, minus inner borders 4+4, gives 102;
        // the height sums the same way to 150+1+1+6-5-5 = 148.
        assertEquals(100f + 2f + 2f + 6f - 4f - 4f, info.computeWidth, 0.001f)
        assertEquals(150f + 1f + 1f + 6f - 5f - 5f, info.computeHeight, 0.001f)
        // The expected 0.8 equals X2 minus X1 (0.9 - 0.1) for this item.
        assertEquals(0.8f, info.cropWidth, 0.001f)
    }
}
