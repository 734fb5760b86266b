package app.annotations;

import identifiers.QualifiedName;

import types.TypeReference;

/**
 * No equals is defined, so two keys compare by identity only.
 */
public final class AnnotationKey {

    public final QualifiedName name;
    public final TypeReference type;

    public AnnotationKey(QualifiedName name, TypeReference type) {
        this.name = name;
        this.type = type;
    }
}
