// Names that the decompiled code gives kotlinx.serialization classes (kotlinx-serialization-core 1.8.0).
package w10

/** kotlinx.serialization.DeserializationStrategy. */
typealias a_2<T> = kotlinx.serialization.DeserializationStrategy<T>

/** kotlinx.serialization.KSerializer. */
typealias b_2<T> = kotlinx.serialization.KSerializer<T>

/** kotlinx.serialization.SerialName. */
typealias g_2 = kotlinx.serialization.SerialName

/**
 * Stands for kotlinx.serialization.Serializable, written as an annotation of its own so that Java
 * classes can carry it too. Without the serialization compiler plugin (off in this build) the
 * real one has no effect either: the hand-written *Serializer classes are wired in explicitly.
 */
@MustBeDocumented
@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY, AnnotationTarget.TYPE)
annotation class h_2
