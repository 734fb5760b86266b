package app.di3;

import qx.a_2;

/** Implementation of {@link Provider2} that just returns a delegate's value. */
public final class DelegatingProvider<T> implements Provider2<T> {
  public final a_2<T> delegate;

  public DelegatingProvider(a_2<T> delegate) {
    this.delegate = delegate;
  }

  @Override
  public T get() {
    // Nothing is cached here. Each call goes straight to the delegate.
    return delegate.get();
  }
}
