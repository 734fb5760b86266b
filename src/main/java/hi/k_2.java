package hi;

import com.google.gson.internal.LinkedTreeMap;
import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

/**
 * Gson's com.google.gson.internal.LinkedTreeMap (2.11, a final class) under the name the decompiled Gson copy
 * (json.element.JsonObject's members) gives it: k_2(allowNullValues) = LinkedTreeMap(allowNullValues); the map's
 * members hand on to it.
 */
public final class k_2<K, V> extends AbstractMap<K, V> {
    private final LinkedTreeMap<K, V> map;

    public k_2(boolean allowNullValues) {
        this.map = new LinkedTreeMap<>(allowNullValues);
    }

    @Override
    public V put(K key, V value) {
        return map.put(key, value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return map.entrySet();
    }
}
