package gz

/**
 * An annotation read from Kotlin metadata, and its argument values, under the names common.AppUtils (toAnnotation,
 * toAnnotationValue) gives them: kotlinx-metadata's KmAnnotation and KmAnnotationArgument, written from those callers
 * (the unsigned values keep their bits in the signed type, as the caller passes them).
 * - s = KmAnnotation(className, arguments); m0_2 = KmAnnotationArgument.
 * - x_2 Byte, g0_2 Short, c0_2 Int, f0_2 Long, y_2 Char, b0_2 Float, z_2 Double, w_2 Boolean, h0_2 String values;
 *   i0_2 UByte, l0_2 UShort, j0_2 UInt, k0_2 ULong values.
 * - d0_2 = KClassValue(className), u_2 = ArrayKClassValue(className, arrayDimensionCount),
 *   a0_2 = EnumValue(enumClassName, enumEntryName), t_2 = AnnotationValue(annotation), v_2 = ArrayValue(elements).
 */
data class s(val className: String, val arguments: Map<String, m0_2>)

sealed class m0_2

data class x_2(val value: Byte) : m0_2()
data class g0_2(val value: Short) : m0_2()
data class c0_2(val value: Int) : m0_2()
data class f0_2(val value: Long) : m0_2()
data class y_2(val value: Char) : m0_2()
data class b0_2(val value: Float) : m0_2()
data class z_2(val value: Double) : m0_2()
data class w_2(val value: Boolean) : m0_2()
data class h0_2(val value: String) : m0_2()
data class i0_2(val value: Byte) : m0_2()
data class l0_2(val value: Short) : m0_2()
data class j0_2(val value: Int) : m0_2()
data class k0_2(val value: Long) : m0_2()
data class d0_2(val className: String) : m0_2()
data class u_2(val className: String, val arrayDimensionCount: Int) : m0_2()
data class a0_2(val enumClassName: String, val enumEntryName: String) : m0_2()
data class t_2(val annotation: s) : m0_2()
data class v_2(val elements: List<m0_2>) : m0_2()
