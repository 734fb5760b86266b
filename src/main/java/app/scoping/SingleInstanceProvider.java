/*
 * Memoizes a delegate provider: the first get runs the delegate under a lock and stores its
 * result, and every later get returns the stored value.
 */
package app.scoping;

/** Caches the value of a {@link ScopedProvider} after its first resolution. */
public final class SingleInstanceProvider implements Provider2 {

  /**
   * Starts the wrapper at the UNINITIALIZED sentinel so that its first get calls the delegate.
   */
  public static Provider2 wrap(ScopedProvider delegate) {
    if ((Object) delegate instanceof SingleInstanceProvider) {
      return delegate;
    }
    SingleInstanceProvider provider = new SingleInstanceProvider();
    provider.instance = UNINITIALIZED;
    provider.delegate = delegate;
    return provider;
  }

  public volatile ScopedProvider delegate;
  public volatile Object instance;

  @Override
  public Object get() {
    Object value = instance;
    if (value == UNINITIALIZED) {
      synchronized (this) {
        value = instance;
        if (value == UNINITIALIZED) {
          value = delegate.get();
          Object currentInstance = instance;
          // The delegate may re-enter get on the same thread; if that nested call stored a
          // different value, the result is ambiguous, so this fails.
          if (currentInstance != UNINITIALIZED && currentInstance != value) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning "
                + "different results: " + currentInstance + " & " + value + ". This is likely "
                + "due to a circular dependency."
            );
          }

          instance = value;
          // Dropping the delegate lets it be collected. If delegate.get threw, neither field
          // changes and the next get retries.
          delegate = null;
        }
      }
    }
    return value;
  }

  public static final Object UNINITIALIZED = new Object();
}
