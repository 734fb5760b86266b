/*
 * Reflective wildcard type with exactly one upper bound and at most one lower bound, both stored
 * canonicalized. A lower bound forces the upper bound to be Object, which is the "? super" form.
 */
package app.json;

import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

import su.c0_2;

public final class WildcardTypeImpl implements WildcardType {
    public final Type lowerBound;
    public final Type upperBound;

    public WildcardTypeImpl(Type[] upperBounds, Type[] lowerBounds) {
        // Rejects more than one lower bound, and any number of upper bounds other than one.
        if (lowerBounds.length > 1) {
            throw new IllegalArgumentException();
        }
        if (upperBounds.length != 1) {
            throw new IllegalArgumentException();
        }
        if (lowerBounds.length == 1) {
            // getClass() makes a null bound throw NullPointerException.
            lowerBounds[0].getClass();
            TypeUtil.checkNotPrimitive(lowerBounds[0]);
            // With a lower bound, the only upper bound allowed is Object, as in ? super Integer.
            if (upperBounds[0] != Object.class) {
                throw new IllegalArgumentException();
            }
            this.lowerBound = TypeUtil.canonicalize(lowerBounds[0]);
            this.upperBound = Object.class;
            return;
        }
        upperBounds[0].getClass();
        TypeUtil.checkNotPrimitive(upperBounds[0]);
        this.lowerBound = null;
        this.upperBound = TypeUtil.canonicalize(upperBounds[0]);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof WildcardType) && c0_2.b(this, (WildcardType) obj);
    }

    @Override // java.lang.reflect.WildcardType
    public final Type[] getLowerBounds() {
        Type type = this.lowerBound;
        // With no lower bound, the shared empty array is returned instead of a new one.
        return type != null ? new Type[]{type} : TypeUtil.EMPTY_TYPE_ARRAY;
    }

    @Override // java.lang.reflect.WildcardType
    public final Type[] getUpperBounds() {
        return new Type[]{this.upperBound};
    }

    @Override
    public final int hashCode() {
        Type type = this.lowerBound;
        // A missing lower bound contributes 1 instead of its hash plus 31.
        return (type != null ? type.hashCode() + 31 : 1) ^ (this.upperBound.hashCode() + 31);
    }

    @Override
    public final String toString() {
        Type type = this.lowerBound;
        if (type != null) {
            return "? super " + TypeUtil.typeToString(type);
        }
        Type type2 = this.upperBound;
        // An Object upper bound prints as a bare "?".
        return type2 == Object.class ? "?" : "? extends " + TypeUtil.typeToString(type2);
    }
}
