/*
 * Immutable pairing of an annotation name with a Kotlin type; it has no equals or hashCode, so two
 * keys compare by identity.
 */
package app.annotations;

import kotlin.reflect.jvm.internal.impl.name.Name;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class AnnotationKey {

    public final Name name;
    public final KotlinType type;

    public AnnotationKey(Name name, KotlinType type) {
        this.name = name;
        this.type = type;
    }
}
