package app.di3;

import java.util.Objects;

import dagger.Lazy;

/**
 * A {@link Provider2} implementation which wraps another {@link Provider2} and caches the object
 * obtained from {@link Provider2#get}, returning the cached instance on all future calls.
 */
@SuppressWarnings("unchecked")
public final class DoubleCheck<T> implements Provider2<T>, Lazy<T> {

  public static final Object UNINITIALIZED = new Object();

  // Cleared once the value has been computed.
  public volatile Provider2<T> provider;

  // Holds UNINITIALIZED until the value has been computed.
  public volatile Object instance = UNINITIALIZED;

  public DoubleCheck(Provider2<T> provider) {
    this.provider = provider;
  }

  /**
   * Returns the given provider itself if it is already an {@link Lazy}, otherwise wraps it.
   */
  public static <T> Lazy<T> asDoubleCheck(Provider2<T> provider) {
    // Any Lazy, such as an InstanceFactory, is returned as-is without extra wrapping.
    if (provider instanceof Lazy) {
      return (Lazy<T>) provider;
    }
    return new DoubleCheck<>(Objects.requireNonNull(provider));
  }

  /**
   * Wraps the given provider in a caching {@code DoubleCheck} unless it already is one.
   */
  public static <T> Provider2<T> doubleCheck(Provider2<T> provider) {
    Objects.requireNonNull(provider);
    // This only avoids wrapping twice. Other Provider2 types, including InstanceFactory, still get
    // wrapped.
    if (provider instanceof DoubleCheck) {
      return provider;
    }
    return new DoubleCheck<>(provider);
  }

  @Override
  public T get() {
    // The fast path reads the volatile field without locking. Only callers that see UNINITIALIZED
    // take the lock.
    T result = (T) instance;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        // Re-read under the lock, because another thread may have finished the computation
        // meanwhile.
        result = (T) instance;
        if (result == UNINITIALIZED) {
          // A null result is cached too, since only UNINITIALIZED means not yet computed.
          result = provider.get();
          // The lock is reentrant, so if provider.get called back into get on this thread,
          // instance may already be set.
          Object currentInstance = instance;
          // The provider was re-entered while computing the value.
          if (currentInstance != UNINITIALIZED && currentInstance != result) {
            throw new IllegalStateException(
                "Scoped provider was invoked recursively returning different results: "
                    + currentInstance
                    + " & "
                    + result
                    + ". This is likely due to a circular dependency.");
          }
          instance = result;
          // provider is only read while instance is UNINITIALIZED, so dropping it here is safe and
          // lets it be collected.
          provider = null;
        }
      }
    }
    return result;
  }
}
