package descriptors

/** kotlinx.serialization.descriptors.SerialDescriptor, under the name the decompiled code gives it. */
typealias SerialDescriptor = kotlinx.serialization.descriptors.SerialDescriptor
