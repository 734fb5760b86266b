/*
 * Plain unit tests, without Robolectric, for CartItem's own calculations on the one-page,
 * one-layer item that item() builds: whether the image counts as fitted, the crop height, and the
 * image URLs. item() varies only the image size, the crop rectangle and the design id. Everything
 * else is fixed: a product size of 20 to 30, outer borders of 1 and 2, and an inner border of 0.5
 * on the min side. Each expected number therefore comes from these fixed values.
 */
package app.cart

import app.cart.CartItemPageLayerDomainModel.AssetLayerDomainModelWithPositionDomainModel
import app.enums.ImageType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import sq.CropMode

/** The cart item's own rules on its first asset layer: fitting, crop height, image urls. */
class CartItemDomainModelTest {

    private fun item(imageWidth: Int, imageHeight: Int, crop: CropInfoDomainModel, designId: String? = null): CartItem {
        val asset = CartItemAssetLayerDomainModel(
            id = "l", positionId = "p", positionInView = 0, designInfoId = "d",
            brightness = 0f, contrast = 0f, saturation = 0f, filterId = "",
            imageType = ImageType.LOCAL_IMAGE, imageUriString = "file:///a.jpg",
            imageWidth = imageWidth, imageHeight = imageHeight, rotation = 0f,
            cropInfo = CropAreaDomainModel(crop), cropMode = CropMode.FILL,
        )
        val layer = AssetLayerDomainModelWithPositionDomainModel(
            asset, CartItemDesignPageLayerPositionDomainModel("p", 0f, 0f, 1f, 1f, 0f),
        )
        return CartItem(
            itemId = "i",
            designInfo = CartItemDesignInfoDomainModel("d", "i", designId, null, null, listOf(CartItemDesignPageDomainModel("pg", listOf(layer)))),
            productId = "print", productSizeMin = 20f, productSizeMax = 30f,
            productSizeOuterBorderMinStart = 1.0, productSizeOuterBorderMinEnd = 1.0,
            productSizeOuterBorderMaxStart = 2.0, productSizeOuterBorderMaxEnd = 2.0,
            productSizeInnerBorderMinStart = 0.5, productSizeInnerBorderMinEnd = 0.5,
            productSizeInnerBorderMaxStart = 0.0, productSizeInnerBorderMaxEnd = 0.0,
            productName = "Print", isCustomCrop = false, price = 1.0, currency = "EUR", quantity = 1,
            additionToCartTimestamp = 0L, bleedSize = 3.0, minDpi = 300, inRemoveValidation = false,
            origin = "gallery", viewed = false, fitDone = false, outOfCropDetectedByPelteRex = false,
        )
    }

    @Test
    fun nearlySquareImageIsFittedUnlessTheItemHasADesign() {
        val crop = CropInfoDomainModel(top = 0f, left = 0f, right = 100f, bottom = 100f)
        // A 1040 x 1000 image (ratio 1.04) counts as fitted and a 1500 x 1000 one (ratio 1.5) does
        // not; once a design id is set, even the 1040 x 1000 image is not fitted.
        assertTrue(item(1040, 1000, crop).isFitted())
        assertFalse(item(1040, 1000, crop, designId = "design").isFitted())
        assertFalse(item(1500, 1000, crop).isFitted())
    }

    @Test
    fun cropHeightUsesTheMinSizeWhenTheAssetIsWiderThanTheCrop() {
        // With the same square crop, the 200 x 100 image gives 27, which by the test name takes
        // the min-size side, and the 100 x 200 image gives 40; the 0.001 tolerance absorbs float
        // rounding.
        val wide = item(imageWidth = 200, imageHeight = 100, crop = CropInfoDomainModel(0f, 0f, 100f, 100f))
        assertEquals(27f, wide.getCropHeight(), 0.001f)
        val tall = item(imageWidth = 100, imageHeight = 200, crop = CropInfoDomainModel(0f, 0f, 100f, 100f))
        assertEquals(40f, tall.getCropHeight(), 0.001f)
    }

    @Test
    fun imageUrlsKeepOnlyLocalImagesWhenRemoteOnesAreIgnored() {
        val item = item(100, 100, CropInfoDomainModel(0f, 0f, 10f, 10f))
        // With ignoreRemoteImages set, the only layer, a local image, is still returned, and
        // getImageUrl gives that same URL.
        assertEquals(listOf("file:///a.jpg"), item.getImageUrls(ignoreRemoteImages = true))
        assertEquals("file:///a.jpg", item.getImageUrl())
    }
}
