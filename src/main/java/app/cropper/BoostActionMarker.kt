package app.cropper

/**
 * Marks the GardeVia editor commands that a type check singles out; it has no members.
 */
interface BoostActionMarker
