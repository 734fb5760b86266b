package x00

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType

/**
 * The captured-type approximation's values (kotlin-reflect keeps no copy of them):
 * a_2 = ApproximationBounds (a = lower, b = upper); d_2 = TypeArgument (a = type parameter, b = in projection,
 * c = out projection).
 */
class a_2(@JvmField val a: Any?, @JvmField val b: Any?)

class d_2(@JvmField val a: TypeParameterDescriptor, @JvmField val b: KotlinType, @JvmField val c: KotlinType)
