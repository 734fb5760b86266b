package crop

// The typed values of ItemInfo's properties (see ItemInfo for what each one means).

/** URI of the source image. */
@JvmInline value class ImageUri(val value: String)

/** Width of the source image, in pixels. */
@JvmInline value class ImageWidth(val value: Int)

/** Height of the source image, in pixels. */
@JvmInline value class ImageHeight(val value: Int)

/** True if the image is portrait-oriented. */
@JvmInline value class IsPortrait(val value: Boolean)

/** Left boundary of the crop region. */
@JvmInline value class X1(val value: Float)

/** Top boundary of the crop region. */
@JvmInline value class Y1(val value: Float)

/** Right boundary of the crop region. */
@JvmInline value class X2(val value: Float)

/** Bottom boundary of the crop region. */
@JvmInline value class Y2(val value: Float)

/** Width of the product, without bleed and outer borders. */
@JvmInline value class ProductWidth(val value: Float)

/** Height of the product, without bleed and outer borders. */
@JvmInline value class ProductHeight(val value: Float)

/** Bleed margin added on each side. */
@JvmInline value class BleedSize(val value: Float)

/** Minimum DPI recommended for the product. */
@JvmInline value class MinDpi(val value: Int)

/** Left outer border. */
@JvmInline value class OuterBorderLeft(val value: Float)

/** Right outer border. */
@JvmInline value class OuterBorderRight(val value: Float)

/** Top outer border. */
@JvmInline value class OuterBorderTop(val value: Float)

/** Bottom outer border. */
@JvmInline value class OuterBorderBottom(val value: Float)

/** Left inset of the inner area. */
@JvmInline value class InnerBorderLeft(val value: Float)

/** Right inset of the inner area. */
@JvmInline value class InnerBorderRight(val value: Float)

/** Top inset of the inner area. */
@JvmInline value class InnerBorderTop(val value: Float)

/** Bottom inset of the inner area. */
@JvmInline value class InnerBorderBottom(val value: Float)

/** The product's supported orientations. */
@JvmInline value class SupportedOrientations(val value: List<String>)
