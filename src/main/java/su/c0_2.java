package su;

import com.squareup.moshi.Types;
import java.lang.reflect.Type;

/**
 * Moshi's com.squareup.moshi.Types under the name the decompiled type implementations (app.json) give it:
 * d = getRawType, b = equals.
 */
public final class c0_2 {
    private c0_2() {
    }

    public static Class<?> d(Type type) {
        return Types.getRawType(type);
    }

    public static boolean b(Type a, Type b) {
        return Types.equals(a, b);
    }
}
