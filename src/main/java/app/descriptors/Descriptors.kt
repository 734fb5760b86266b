// kotlinx.serialization.descriptors classes under the names the decompiled app.serialization code gives them.
package app.descriptors

/** kotlinx.serialization.descriptors.SerialDescriptor. */
typealias SerialDescriptor = kotlinx.serialization.descriptors.SerialDescriptor

/** kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder (the receiver of buildSerialDescriptor's block). */
typealias ClassSerialDescriptorBuilder = kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

/** kotlinx.serialization.descriptors.PolymorphicKind's kinds (`PolymorphicKind.OPEN`). */
object PolymorphicKind {
    @JvmField
    val OPEN: kotlinx.serialization.descriptors.PolymorphicKind = kotlinx.serialization.descriptors.PolymorphicKind.OPEN

    @JvmField
    val SEALED: kotlinx.serialization.descriptors.PolymorphicKind = kotlinx.serialization.descriptors.PolymorphicKind.SEALED
}
