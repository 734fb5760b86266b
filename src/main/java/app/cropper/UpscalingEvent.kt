package app.cropper

/**
 * Marks the GardeVia editor commands of the upscaling (boost) flow: boosting an item, cancelling,
 * keeping the original or using the upscaled image, and the first uses of the comparison.
 */
interface UpscalingEvent
