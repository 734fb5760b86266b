package hi;

import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.NumberLimits;

import java.lang.reflect.Type;

/**
 * Gson's com.google.gson.internal.$Gson$Types under the name the decompiled callers give it:
 * a = canonicalize, h = getRawType, e = equals, k = typeToString; and two of Gson's NumberLimits (2.11), which the
 * decompiled copy merged in: d = the length check before a BigInteger parse (parseBigInteger), i = parseBigDecimal.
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

    public static void d(String number) {
        NumberLimits.parseBigInteger(number);
    }

    public static java.math.BigDecimal i(String number) {
        return NumberLimits.parseBigDecimal(number);
    }
}
