// Names that the decompiled code gives kotlinx.serialization.descriptors classes (kotlinx-serialization-core 1.8.0).
package y10

/** kotlinx.serialization.descriptors.SerialDescriptor. */
typealias g_2 = kotlinx.serialization.descriptors.SerialDescriptor

/** f(index) = getElementName(index): an enum's serial name by ordinal (`X.serializer().descriptor.f(value.ordinal)`). */
fun kotlinx.serialization.descriptors.SerialDescriptor.f(index: Int): String = getElementName(index)

/** kotlinx.serialization.descriptors.SerialKind's objects: `i_2.f` is SerialKind.CONTEXTUAL (a polymorphic value's kind). */
object i_2 {
    @JvmField
    val f: kotlinx.serialization.descriptors.SerialKind = kotlinx.serialization.descriptors.SerialKind.CONTEXTUAL
}
