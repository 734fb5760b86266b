package hi;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Type;

/**
 * Gson's com.google.gson.internal.$Gson$Types under the name the decompiled callers give it:
 * a = canonicalize, h = getRawType, e = equals, k = typeToString.
 */
public final class f_2 {
    private f_2() {
    }

    public static Type a(Type type) {
        return $Gson$Types.canonicalize(type);
    }

    public static Class<?> h(Type type) {
        return $Gson$Types.getRawType(type);
    }

    public static boolean e(Type a, Type b) {
        return $Gson$Types.equals(a, b);
    }

    public static String k(Type type) {
        return $Gson$Types.typeToString(type);
    }
}
