/*
 * A singleton onboarding step. Any OnBoarding equals any other, so equals, hashCode and toString
 * return constants. Its own serializer comes from a lazy that runs SerializerFactory(22) on first
 * use.
 */
package app.onboarding;



import serializers.SerializerFactory;

import kotlinx.serialization.KSerializer;
import w10.h_2;

/** Onboarding step object. */
@h_2
public final class OnBoarding extends OnboardingStep {

  public static final OnBoarding INSTANCE = new OnBoarding();
  /**
   * In PUBLICATION mode, concurrent first calls may each run the factory, but all of them get the
   * first value published.
   */
  public static final Object serializerLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION,
      new SerializerFactory(22));

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof OnBoarding)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return -793696502;
  }

  public final KSerializer serializer() {
    return (KSerializer) ((kotlin.Lazy) serializerLazy).getValue();
  }

  @Override
  public final String toString() {
    return "OnBoarding";
  }
}
