/*
 * Provider whose get returns the one instance it was built with, every time. It is also a Lazy, so
 * DoubleCheck.asDoubleCheck returns it without wrapping it.
 */
package app.di3;

import dagger.Lazy;

/**
 * A {@link Provider2} that always returns the same instance.
 */
public final class InstanceFactory<T> implements Provider2<T>, Lazy<T> {
  /**
   * Built through the constructor rather than create, so it skips the null check and its get
   * returns null.
   */
  public static final InstanceFactory<Object> EMPTY = new InstanceFactory<>(null);

  public final T instance;

  public InstanceFactory(T instance) {
    this.instance = instance;
  }

  /**
   * Rejects null with a NullPointerException; use this method for a value that must be present.
   */
  public static <T> InstanceFactory<T> create(T instance) {
    if (instance == null) {
      throw new NullPointerException("instance cannot be null");
    }
    return new InstanceFactory<>(instance);
  }

  @Override
  public T get() {
    return instance;
  }
}
