package ii;

/**
 * Gson's com.google.gson.internal.bind.TypeAdapters under the name the decompiled Gson copy (json.element) gives it,
 * with the one field it reads: z = JSON_ELEMENT, the element adapter ([g_2]).
 */
public final class s {
    public static final g_2 z = new g_2();

    private s() {
    }
}
