/*
 * Describes values from an open class hierarchy rooted at baseClass as a pair made of a "type"
 * string element and a "value" element. The descriptor is built once, on first access, and takes
 * whatever annotations the secondary constructor stored.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.serialization

import app.descriptors.ClassSerialDescriptorBuilder
import app.descriptors.PolymorphicKind
import app.descriptors.SerialDescriptor
import app.dispatch.AbstractSerializer
import app.dispatch.StringSerializer
import com.google.android.gms.internal.measurement.b4_2
import kotlin.reflect.KClass

/**
 * This class can be used to load and store values of some subclass of type [baseClass].
 */
class PolymorphicSerializer<T : Any>(
    override val baseClass: KClass<T>
) : AbstractSerializer<T>() {

    private var annotations: List<Annotation> = emptyList()

    /**
     * Annotations must be set before descriptor is first read, because the lazy block copies them
     * only once; this constructor sets them straight after the primary one runs.
     */
    constructor(baseClass: KClass<T>, classAnnotations: Array<Annotation>): this(baseClass) {
        this.annotations = classAnnotations.toList()
    }

    override val descriptor: SerialDescriptor by lazy(LazyThreadSafetyMode.PUBLICATION) {
        b4_2.O("kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN, arrayOf<SerialDescriptor>()) { builder: ClassSerialDescriptorBuilder ->
            builder.element("type", StringSerializer.descriptor)
            // The inner name includes the base class's simple name, so a base class Shape gives
            // kotlinx.serialization.Polymorphic<Shape>.
            builder.element(
                "value", b4_2.O("kotlinx.serialization.Polymorphic<${baseClass.simpleName}>", y10.i_2.f, arrayOf<SerialDescriptor>()) { _: ClassSerialDescriptorBuilder -> },
            )
            builder.annotations = annotations
        }
    }

    override fun toString(): String {
        return "kotlinx.serialization.PolymorphicSerializer(baseClass: $baseClass)"
    }
}
