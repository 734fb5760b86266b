/*
 * Holds one public insertion-ordered map that callers read and change directly.
 */
package app.cache;

import java.util.LinkedHashMap;

public final class RouteCache {
    public final LinkedHashMap entries = new LinkedHashMap();
}
