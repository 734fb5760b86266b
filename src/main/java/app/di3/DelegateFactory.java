package app.di3;

import java.util.Objects;

/**
 * A {@link Provider2} implementation that simply delegates the provision of instances to another
 * provider, which is set once after construction.
 */
public final class DelegateFactory<T> implements Provider2<T> {

  public Provider2<T> delegate;

  @Override
  public T get() {
    // Calling get before setDelegate fails with IllegalStateException.
    if (delegate == null) {
      throw new IllegalStateException();
    }
    return delegate.get();
  }

  /**
   * Sets the delegate of the given {@code DelegateFactory}; fails if it already has one.
   */
  @SuppressWarnings("unchecked")
  public static <T> void setDelegate(Provider2<T> delegateFactory, Provider2<T> delegate) {
    // Throws ClassCastException unless delegateFactory really is a DelegateFactory.
    DelegateFactory<T> asDelegateFactory = (DelegateFactory<T>) delegateFactory;
    Objects.requireNonNull(delegate);
    // The delegate can be set only once. A second call throws and leaves the first delegate in
    // place.
    if (asDelegateFactory.delegate != null) {
      throw new IllegalStateException();
    }
    asDelegateFactory.delegate = delegate;
  }
}
