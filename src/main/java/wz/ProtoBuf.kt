package wz

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

/**
 * The Kotlin metadata protobuf messages (kotlin-reflect's copy, `kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf`)
 * under the names common.AppUtils gives them, with their fields as it reads them:
 * - h_2 = ProtoBuf.Annotation: c = id, d = argumentList.
 * - f_2 = ProtoBuf.Annotation.Argument: c = nameId, d = value.
 * - e_2 = ProtoBuf.Annotation.Argument.Value: G = flags, c = type, d = intValue, y = floatValue, z = doubleValue,
 *   A = stringValue, B = classId, C = enumValueId, D = annotation, E = arrayElementList, F = arrayDimensionCount.
 * - d_2 = ProtoBuf.Annotation.Argument.Value.Type.
 */
typealias h_2 = ProtoBuf.Annotation
typealias f_2 = ProtoBuf.Annotation.Argument
typealias e_2 = ProtoBuf.Annotation.Argument.Value
typealias d_2 = ProtoBuf.Annotation.Argument.Value.Type

val ProtoBuf.Annotation.c: Int get() = id
val ProtoBuf.Annotation.d: List<ProtoBuf.Annotation.Argument> get() = argumentList
val ProtoBuf.Annotation.Argument.c: Int get() = nameId
val ProtoBuf.Annotation.Argument.d: ProtoBuf.Annotation.Argument.Value get() = value
val ProtoBuf.Annotation.Argument.Value.G: Int get() = flags
val ProtoBuf.Annotation.Argument.Value.c: ProtoBuf.Annotation.Argument.Value.Type? get() = type
val ProtoBuf.Annotation.Argument.Value.d: Long get() = intValue
val ProtoBuf.Annotation.Argument.Value.y: Float get() = floatValue
val ProtoBuf.Annotation.Argument.Value.z: Double get() = doubleValue
val ProtoBuf.Annotation.Argument.Value.A: Int get() = stringValue
val ProtoBuf.Annotation.Argument.Value.B: Int get() = classId
val ProtoBuf.Annotation.Argument.Value.C: Int get() = enumValueId
val ProtoBuf.Annotation.Argument.Value.D: ProtoBuf.Annotation get() = annotation
val ProtoBuf.Annotation.Argument.Value.E: List<ProtoBuf.Annotation.Argument.Value> get() = arrayElementList
val ProtoBuf.Annotation.Argument.Value.F: Int get() = arrayDimensionCount
