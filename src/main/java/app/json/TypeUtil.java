package app.json;

import com.squareup.moshi.internal.Util;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

/**
 * Moshi's com.squareup.moshi.internal.Util (1.15) under the name the decompiled type implementations of this package
 * give it: NO_ANNOTATIONS, EMPTY_TYPE_ARRAY and canonicalize hand on to it; typeToString and checkNotPrimitive, which
 * Moshi keeps package-private, do what Moshi's do.
 */
public final class TypeUtil {
    public static final Set<Annotation> NO_ANNOTATIONS = Util.NO_ANNOTATIONS;
    public static final Type[] EMPTY_TYPE_ARRAY = Util.EMPTY_TYPE_ARRAY;

    private TypeUtil() {
    }

    public static Type canonicalize(Type type) {
        return Util.canonicalize(type);
    }

    public static String typeToString(Type type) {
        return type instanceof Class ? ((Class<?>) type).getName() : type.toString();
    }

    public static void checkNotPrimitive(Type type) {
        if (type instanceof Class && ((Class<?>) type).isPrimitive()) {
            throw new IllegalArgumentException("Unexpected primitive " + type + ". Use the boxed type.");
        }
    }
}
