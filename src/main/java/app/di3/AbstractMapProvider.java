package app.di3;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Base class for providers backed by an unmodifiable map of bindings.
 */
public abstract class AbstractMapProvider<K, V> implements Provider2 {

  public final Map<K, Provider2> bindings;

  public AbstractMapProvider(LinkedHashMap<K, Provider2> m) {
    // The map is wrapped, not copied. Later changes to m show through this read-only view.
    this.bindings = Collections.unmodifiableMap(m);
  }
}
