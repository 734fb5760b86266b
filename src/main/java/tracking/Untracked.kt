package tracking

/**
 * Marks a property of a `@Track` state that stays out of the event's parameters (a photo list, say); the counts
 * beside it are reported instead. `annotations.PropertyMarker` is the same annotation under the name other states use.
 */
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY)
annotation class Untracked
