package app.serialization

import app.descriptors.ClassSerialDescriptorBuilder
import app.descriptors.SerialDescriptor
import app.dispatch.StringSerializer
import com.google.android.gms.internal.measurement.b4_2

/**
 * Fills the descriptor of a sealed class serializer. Kind 0 adds the "type" and "value" elements,
 * any other kind adds one element per registered subclass serializer.
 */
class SealedTypeDescriptorBuilder(val owner: SealedClassSerializer<*>, val kind: Int) : (ClassSerialDescriptorBuilder) -> Unit {
    /**
     * Kind 0 passes a new builder with kind 1 for the nested "value" element, so the subclass
     * elements end up inside it rather than beside "type".
     */
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        when (kind) {
            0 -> {
                builder.element("type", StringSerializer.descriptor)
                builder.element(
                    "value", b4_2.O("kotlinx.serialization.Sealed<${owner.baseClass.simpleName}>", y10.i_2.f, arrayOf<SerialDescriptor>(), SealedTypeDescriptorBuilder(owner, 1)),
                )
                builder.annotations = owner.b
            }
            else -> {
                // Element order follows the iteration order of owner.e.
                for ((name, serializer) in owner.e) {
                    builder.element(name, serializer.descriptor)
                }
            }
        }
    }
}
