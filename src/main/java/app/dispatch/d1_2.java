package app.dispatch;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * kotlinx.serialization's internal helpers (kotlinx-serialization-core 1.8.0) under the name the
 * decompiled code gives them.
 * - e(serialName, values, names, entryAnnotations) = EnumsKt.createMarkedEnumSerializer: the
 *   serializer of an enum whose entries carry @SerialName values.
 * - g(descriptor, typeParameters) = PluginGeneratedSerialDescriptorKt.hashCodeImpl: a descriptor's
 *   hash from its serial name, elements and type parameters.
 */
public final class d1_2 {
    private d1_2() {}

    public static <T extends Enum<T>> KSerializer<T> e(String serialName, T[] values, String[] names, Annotation[][] entryAnnotations) {
        return kotlinx.serialization.internal.EnumsKt.createMarkedEnumSerializer(serialName, values, names, entryAnnotations);
    }

    public static int g(SerialDescriptor descriptor, SerialDescriptor[] typeParameters) {
        return kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt.hashCodeImpl(descriptor, typeParameters);
    }
}
