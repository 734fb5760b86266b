package app.types

/**
 * kotlin-reflect's types under the names app.renderer's copies give them:
 * - TypeRef = KotlinType.
 * - TypeProjection, Variance = kotlin-reflect's own (`isStarProjection()`, `projectionKind`, `type`; `INVARIANT`).
 */
typealias TypeRef = kotlin.reflect.jvm.internal.impl.types.KotlinType

typealias TypeProjection = kotlin.reflect.jvm.internal.impl.types.TypeProjection

typealias Variance = kotlin.reflect.jvm.internal.impl.types.Variance
