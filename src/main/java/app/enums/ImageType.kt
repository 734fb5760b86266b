package app.enums

/**
 * An image layer's kind, stored by name in the cart database: NONE (no image), LOCAL_IMAGE (a photo from the
 * device, the only kind uploaded with the order), and the design's own IMAGEPORTION and MASKIMAGE images.
 */
enum class ImageType { NONE, LOCAL_IMAGE, IMAGEPORTION, MASKIMAGE }
