/*
 * Reflective generic array type whose component type is canonicalized when it is built. Equality
 * with any GenericArrayType is decided by c0_2.b, the hash is the component's hash, and the text
 * is the component's name followed by "[]".
 */
package app.json;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

import su.c0_2;

public final class GenericArrayTypeImpl implements GenericArrayType {
    public final Type componentType;

    public GenericArrayTypeImpl(Type type) {
        this.componentType = TypeUtil.canonicalize(type);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof GenericArrayType) && c0_2.b(this, (GenericArrayType) obj);
    }

    @Override // java.lang.reflect.GenericArrayType
    public final Type getGenericComponentType() {
        return this.componentType;
    }

    @Override
    public final int hashCode() {
        return this.componentType.hashCode();
    }

    @Override
    public final String toString() {
        return TypeUtil.typeToString(this.componentType) + "[]";
    }
}
