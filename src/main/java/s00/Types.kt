package s00

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.FlexibleTypesKt
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutionKt
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor
import kotlin.reflect.jvm.internal.impl.types.TypeUtils
import kotlin.reflect.jvm.internal.impl.types.TypeWithEnhancementKt
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations

/**
 * kotlin-reflect's types under the names of the captured-type approximation in app.ui.screens.ScreenHelpersKt
 * (approximateCapturedTypes, buildTypeArgumentList); Kotlin callers add `import s00.*` for the members.
 * - w_2 = KotlinType; Q() = constructor, F() = arguments, W() = isMarkedNullable.
 * - f0_2 = TypeProjectionImpl: f0_2(type) and f0_2(type, variance) (the type first, as the callers pass it).
 * - z0_2 = Variance; TypeProjection.a() = projectionKind, b() = type, c() = isStarProjection;
 *   TypeParameterDescriptor.l() = variance.
 * - w0_2.h(type, nullable) = TypeUtils.makeNullableIfNeeded.
 * - c_2: l = isFlexible, m = lowerIfFlexible, G = upperIfFlexible, f = KotlinTypeFactory.flexibleType,
 *   i = inheritEnhancement, q(type, arguments, annotations, mask) = replace (null annotations keep the type's own).
 * - t0_2.b(variance, projectionKind) = TypeSubstitutor.combine.
 * - KotlinBuiltIns.n() = nothingType, o() = nullableAnyType; CapturedTypeConstructor.r() = projection.
 */
typealias w_2 = KotlinType
typealias f0_2 = TypeProjectionImpl
typealias z0_2 = Variance

fun f0_2(type: KotlinType, variance: Variance): TypeProjectionImpl = TypeProjectionImpl(variance, type)

fun KotlinType.Q(): TypeConstructor = constructor
fun KotlinType.F(): List<TypeProjection> = arguments
fun KotlinType.W(): Boolean = isMarkedNullable
fun TypeProjection.a(): Variance = projectionKind
fun TypeProjection.b(): KotlinType = type
fun TypeProjection.c(): Boolean = isStarProjection
fun TypeParameterDescriptor.l(): Variance = variance
fun KotlinBuiltIns.n(): SimpleType = nothingType
fun KotlinBuiltIns.o(): SimpleType = nullableAnyType
fun CapturedTypeConstructor.r(): TypeProjection = projection

object w0_2 {
    @JvmStatic fun h(type: KotlinType, nullable: Boolean): KotlinType = TypeUtils.makeNullableIfNeeded(type, nullable)
}

object c_2 {
    @JvmStatic fun l(type: KotlinType): Boolean = FlexibleTypesKt.isFlexible(type)
    @JvmStatic fun m(type: KotlinType): SimpleType = FlexibleTypesKt.lowerIfFlexible(type)
    @JvmStatic fun G(type: KotlinType): SimpleType = FlexibleTypesKt.upperIfFlexible(type)
    @JvmStatic fun f(lower: SimpleType, upper: SimpleType): UnwrappedType = KotlinTypeFactory.flexibleType(lower, upper)
    @JvmStatic fun i(type: UnwrappedType, origin: KotlinType): UnwrappedType =
        TypeWithEnhancementKt.inheritEnhancement(type, origin)
    @JvmStatic fun q(type: KotlinType, arguments: List<TypeProjection>, annotations: Annotations?, mask: Int): KotlinType =
        TypeSubstitutionKt.replace(type, arguments, annotations ?: type.annotations)
}

object t0_2 {
    @JvmStatic fun b(variance: Variance, projectionKind: Variance): Variance = TypeSubstitutor.combine(variance, projectionKind)
}
