/*
 * Provider of unmodifiable maps. Each get resolves every binding's provider and returns a map of
 * the results, in the bindings' insertion order.
 */
package app.di3;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** A {@link Provider2} implementation that builds unmodifiable {@link Map} instances. */
public final class MapFactory<K, V> extends AbstractMapProvider<K, V> {
  public static final int DEFAULT_SIZE = 0;

  static {
    // Created eagerly; the result is not kept.
    InstanceFactory.create(Collections.EMPTY_MAP);
  }

  public MapFactory(LinkedHashMap<K, Provider2> contributingMap) {
    super(contributingMap);
  }

  @Override
  @SuppressWarnings("unchecked")
  public Map<K, V> get() {
    Map<K, Provider2> m = bindings;
    int size = m.size();
    // Sets the capacity so the map never needs to resize. For example, size 2 gives 3, and size 12
    // gives 12/0.75+1 = 17. Any size of 2^30 or more gets Integer.MAX_VALUE.
    LinkedHashMap<K, V> result =
        new LinkedHashMap<K, V>((int) (size < 3 ? size + 1 : size < 1073741824 ? (int) (size / 0.75F + 1.0F) : 2147483647));

    // Every get calls each provider again, so the values are not cached here. A failing provider
    // makes the whole get fail.
    for (Map.Entry<K, Provider2> entry : m.entrySet()) {
      result.put(entry.getKey(), (V) entry.getValue().get());
    }
    return Collections.unmodifiableMap(result);
  }
}
