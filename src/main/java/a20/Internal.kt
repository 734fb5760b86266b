// Names that the decompiled code gives kotlinx.serialization.internal classes (kotlinx-serialization-core 1.8.0,
// whose internal API the pom's -Xfriend-paths opens). A caller of a member needs `import a20.<name>`.
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package a20

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/** kotlinx.serialization.internal.GeneratedSerializer. */
typealias f0_2<T> = kotlinx.serialization.internal.GeneratedSerializer<T>

/** kotlinx.serialization.internal.PluginGeneratedSerialDescriptor(serialName, generatedSerializer, elementsCount). */
internal typealias f1_2 = PluginGeneratedSerialDescriptor

/** PluginGeneratedSerialDescriptor.addElement(name, isOptional). */
internal fun PluginGeneratedSerialDescriptor.j(name: String, isOptional: Boolean) = addElement(name, isOptional)

/** kotlinx.serialization.internal.StringSerializer as the decompiled code reads it. */
object s1_2 {
    /** String.serializer(), the StringSerializer object itself. */
    @JvmField
    val a: KSerializer<String> = String.serializer()
}
