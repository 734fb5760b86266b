package annotations

/**
 * Marks a property of a `@Track` state that stays out of the event's parameters (a photo list, say); the counts
 * beside it are reported instead.
 */
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY)
annotation class PropertyMarker
