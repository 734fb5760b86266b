package app.di3;

import qx.a_2;

/**
 * A provider of instances of {@code T}.
 */
public interface Provider2<T> extends a_2<T> {}
