package crop

// The typed fields of ItemInfo: inline value classes over the raw values its builders pass (ProductItemHelper).

/** ItemInfo's URI of the source image. */
@JvmInline
value class ImageUri(val value: String)

/** ItemInfo's width of the source image in pixels. */
@JvmInline
value class ImageWidth(val value: Int)

/** ItemInfo's height of the source image in pixels. */
@JvmInline
value class ImageHeight(val value: Int)

/** ItemInfo's whether the product is laid out in portrait. */
@JvmInline
value class IsPortrait(val value: Boolean)

/** ItemInfo's left edge of the crop, as a fraction of the image width. */
@JvmInline
value class X1(val value: Float)

/** ItemInfo's top edge of the crop, as a fraction of the image height. */
@JvmInline
value class Y1(val value: Float)

/** ItemInfo's right edge of the crop, as a fraction of the image width. */
@JvmInline
value class X2(val value: Float)

/** ItemInfo's bottom edge of the crop, as a fraction of the image height. */
@JvmInline
value class Y2(val value: Float)

/** ItemInfo's product width. */
@JvmInline
value class ProductWidth(val value: Float)

/** ItemInfo's product height. */
@JvmInline
value class ProductHeight(val value: Float)

/** ItemInfo's bleed added on each side. */
@JvmInline
value class BleedSize(val value: Float)

/** ItemInfo's the lowest print resolution accepted. */
@JvmInline
value class MinDpi(val value: Int)

/** ItemInfo's outer border, left. */
@JvmInline
value class OuterBorderLeft(val value: Float)

/** ItemInfo's outer border, right. */
@JvmInline
value class OuterBorderRight(val value: Float)

/** ItemInfo's outer border, top. */
@JvmInline
value class OuterBorderTop(val value: Float)

/** ItemInfo's outer border, bottom. */
@JvmInline
value class OuterBorderBottom(val value: Float)

/** ItemInfo's inner border, left. */
@JvmInline
value class InnerBorderLeft(val value: Float)

/** ItemInfo's inner border, right. */
@JvmInline
value class InnerBorderRight(val value: Float)

/** ItemInfo's inner border, top. */
@JvmInline
value class InnerBorderTop(val value: Float)

/** ItemInfo's inner border, bottom. */
@JvmInline
value class InnerBorderBottom(val value: Float)

/** ItemInfo's the orientations the product supports. */
@JvmInline
value class SupportedOrientations(val value: ArrayList<String>)
