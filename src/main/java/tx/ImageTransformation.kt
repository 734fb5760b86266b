package tx

/**
 * The transformation that a cart row ([cart2.SimpleItem]) shows its photo with. Written from its only caller,
 * which reads no member of it yet.
 */
class ImageTransformation
