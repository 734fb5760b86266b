package app.di3;

import javax.inject.Provider;

/**
 * A provider of instances of {@code T}.
 */
public interface Provider2<T> extends Provider<T> {}
