package app.scoping;

import app.result.ResultHelpers;

import java.time.Clock;
import java.util.Date;

import nu.TimeProvider;

import kotlin.Result.Failure;

/**
 * Wraps an existing instance as a {@link ScopedProvider} that always returns that instance.
 * When the instance is a {@link Clock}, it also serves as the time source.
 */
public final class InstanceHolder implements ScopedProvider, TimeProvider {

  public static InstanceHolder of(Object instance) {
    // Only this factory rejects null. Both public constructors accept it.
    if (instance == null) {
      throw new NullPointerException("instance cannot be null");
    }
    return new InstanceHolder(instance);
  }

  public Object instance;

  public InstanceHolder(Object instance) {
    this.instance = instance;
  }

  public InstanceHolder() {
  }

  @Override
  public long currentTimeMillis() {
    Object result = this.instance;
    // An instance that is not a Clock fails the cast. That error becomes a failure, so the system
    // clock is used instead.
    if (!(result instanceof Failure)) {
      try {
        result = ((Clock) result).millis();
      } catch (Throwable e) {
        result = ResultHelpers.failureOf(e);
      }
    }
    // Falls back to the system clock when the instance could not be read as a clock.
    Long fallback = System.currentTimeMillis();
    return ((Number) (result instanceof Failure ? fallback : result)).longValue();
  }

  @Override
  public long nanoTime() {
    // This is always the system timer, whatever the held instance is.
    return System.nanoTime();
  }

  @Override
  public Date currentDate() {
    return new Date(currentTimeMillis());
  }

  @Override
  public Date dateAfterSeconds(int seconds) {
    // Widening to long first avoids int overflow. For example, 3,000,000 seconds is 3,000,000,000
    // ms. Negative seconds give a past date.
    return new Date(currentTimeMillis() + (1000L * seconds));
  }

  @Override
  public Object get() {
    return instance;
  }
}
