/*
 * Immutable reflective parameterized type made of an optional owner, a raw type and type
 * arguments, all checked and canonicalized in the constructor. Equality with any ParameterizedType
 * is decided by c0_2.b. hashCode XORs the hashes of the arguments, the raw type and the owner, and
 * toString prints the raw name followed by the arguments in angle brackets.
 */
package app.json;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Set;

import su.c0_2;

public final class ParameterizedTypeImpl implements ParameterizedType {
    public final Type[] actualTypeArguments;
    public final Type ownerType;
    public final Type rawType;

    public ParameterizedTypeImpl(Type owner, Type raw, Type... arguments) {
        // For a Class raw type, an owner must be given exactly when the class is nested, and it
        // must match the enclosing class through c0_2.d; for example, Map.Entry.class with a null
        // owner, or List.class with any owner, throws.
        if (raw instanceof Class) {
            Class enclosingClass = ((Class) raw).getEnclosingClass();
            if (owner != null) {
                if (enclosingClass == null || c0_2.d(owner) != enclosingClass) {
                    throw new IllegalArgumentException("unexpected owner type for " + raw + ": " + owner);
                }
            } else if (enclosingClass != null) {
                throw new IllegalArgumentException("unexpected owner type for " + raw + ": null");
            }
        }
        this.ownerType = owner == null ? null : TypeUtil.canonicalize(owner);
        this.rawType = TypeUtil.canonicalize(raw);
        // The varargs array is cloned so later writes by the caller do not change this type's
        // arguments.
        Type[] copiedArguments = (Type[]) arguments.clone();
        this.actualTypeArguments = copiedArguments;
        for (int i = 0; i < copiedArguments.length; i++) {
            // getClass() throws NullPointerException for a null argument before any other check
            // runs.
            copiedArguments[i].getClass();
            TypeUtil.checkNotPrimitive(this.actualTypeArguments[i]);
            Type[] typeArguments = this.actualTypeArguments;
            typeArguments[i] = TypeUtil.canonicalize(typeArguments[i]);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ParameterizedType) && c0_2.b(this, (ParameterizedType) obj);
    }

    @Override // java.lang.reflect.ParameterizedType
    public final Type[] getActualTypeArguments() {
        // Returns a copy so callers cannot change the stored arguments.
        return (Type[]) this.actualTypeArguments.clone();
    }

    @Override // java.lang.reflect.ParameterizedType
    public final Type getOwnerType() {
        return this.ownerType;
    }

    @Override // java.lang.reflect.ParameterizedType
    public final Type getRawType() {
        return this.rawType;
    }

    @Override
    public final int hashCode() {
        int argumentsHash = Arrays.hashCode(this.actualTypeArguments) ^ this.rawType.hashCode();
        Set set = TypeUtil.NO_ANNOTATIONS;
        Type type = this.ownerType;
        // A null owner contributes 0, so a top-level type hashes as the arguments' hash XOR the
        // raw type's hash.
        return (type != null ? type.hashCode() : 0) ^ argumentsHash;
    }

    @Override
    public final String toString() {
        Type[] typeArguments = this.actualTypeArguments;
        // The capacity guesses 30 characters per type, for example 90 for two arguments.
        StringBuilder sb = new StringBuilder((typeArguments.length + 1) * 30);
        sb.append(TypeUtil.typeToString(this.rawType));
        if (typeArguments.length == 0) {
            return sb.toString();
        }
        sb.append("<");
        sb.append(TypeUtil.typeToString(typeArguments[0]));
        for (int i = 1; i < typeArguments.length; i++) {
            sb.append(", ");
            sb.append(TypeUtil.typeToString(typeArguments[i]));
        }
        sb.append(">");
        return sb.toString();
    }
}
