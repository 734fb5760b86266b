/*
 * Provider of unmodifiable sets. It merges values from single-element providers and from providers
 * of whole collections. get first calls each collection provider once to total the sizes, then
 * creates a HashSet with that capacity. It adds the single elements next, then the collection
 * elements. Duplicates collapse by equals, so the set can hold fewer items than the total.
 */
package app.di3;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * A {@link Provider2} implementation that returns an unmodifiable {@link Set}. The elements of the
 * set are not guaranteed to have any particular order.
 */
public final class SetFactory<T> implements Provider2<Set<T>> {
  public static final int EMPTY_SIZE = 0;

  static {
    // Created eagerly; the result is not kept.
    InstanceFactory.create(Collections.EMPTY_SET);
  }

  public final List<Provider2<T>> singleProviders;
  public final List<Provider2<Collection<T>>> collectionProviders;

  public SetFactory(
      List<Provider2<T>> individualProviders,
      List<Provider2<Collection<T>>> collectionProviders) {
    this.singleProviders = individualProviders;
    this.collectionProviders = collectionProviders;
  }

  @Override
  public Set<T> get() {
    // The count starts with one slot per single provider. The loop then calls each collection
    // provider exactly once and keeps its result, so the collection providers are not called again
    // below.
    var totalSize = singleProviders.size();
    var providerCollections = new ArrayList<Collection<T>>(collectionProviders.size());
    var n = collectionProviders.size();
    var i = 0;
    while (i < n) {
      var providedCollection = collectionProviders.get(i).get();
      totalSize += providedCollection.size();
      providerCollections.add(providedCollection);
      i++;
    }

    // The capacity comes from the total before duplicates are removed, so it can be larger than
    // needed. For example, a total of 4 gives 4/0.75+1 = 6.33, which truncates to 6, and a total
    // of 2 gives 3.
    HashSet<T> accumulator =
        new HashSet<T>((int) (totalSize < 3 ? totalSize + 1 : totalSize < 1073741824 ? (int) (totalSize / 0.75F + 1.0F) : 2147483647));

    var size = singleProviders.size();
    for (var j = 0; j < size; j++) {
      T element = singleProviders.get(j).get();
      // A null from any single provider throws a NullPointerException before the set is returned.
      Objects.requireNonNull(element);
      accumulator.add(element);
    }

    size = providerCollections.size();
    for (var k = 0; k < size; k++) {
      for (T element : providerCollections.get(k)) {
        // Null elements inside a provided collection are rejected the same way.
        Objects.requireNonNull(element);
        accumulator.add(element);
      }
    }

    return Collections.unmodifiableSet(accumulator);
  }
}
