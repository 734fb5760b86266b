package app.di3;

import java.util.LinkedHashMap;

/** A map-building utility that collects providers keyed by class. */
public final class MapProviderBuilder {
  public final LinkedHashMap<Class<?>, Provider2<?>> providerMap;

  public MapProviderBuilder() {
    // The initial capacity is 15, from (int)(11 / 0.75 + 1), which leaves room for 11 entries
    // before a rehash.
    this.providerMap = new LinkedHashMap<>((int) (11 / 0.75F + 1.0F));
  }

  public final void put(Class<?> k, Provider2<?> v) {
    if (v == null) {
      throw new NullPointerException("provider");
    }
    // Putting the same key twice keeps the later provider at the key's first insertion position.
    providerMap.put(k, v);
  }
}
