package app.di3;

import javax.inject.Provider;

/** Implementation of {@link Provider2} that just returns a delegate's value. */
public final class DelegatingProvider<T> implements Provider2<T> {
  public final Provider<T> delegate;

  public DelegatingProvider(Provider<T> delegate) {
    this.delegate = delegate;
  }

  @Override
  public T get() {
    // Nothing is cached here. Each call goes straight to the delegate.
    return delegate.get();
  }
}
