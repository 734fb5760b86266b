package app.onboarding;

import app.ui.common.ViewKind;

import rx.i_2;

import serializers.SerializerFactory;

import app.serialization.b_2;
import app.serialization.h_2;

/** Onboarding step object. */
@h_2
public final class OnBoarding extends OnboardingStep {

  public static final OnBoarding INSTANCE = new OnBoarding();
  /**
   * Factory 22 gives this object its own serializer, separate from the base class's 21.
   */
  public static final Object serializerLazy = ViewKind.createLazy(i_2.PUBLICATION,
      new SerializerFactory(22));

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof OnBoarding)) {
      return false;
    }
    // Every OnBoarding equals every other, consistent with the single INSTANCE.
    return true;
  }

  @Override
  public final int hashCode() {
    // Fixed so that all equal instances share one hash.
    return -793696502;
  }

  public final b_2 serializer() {
    return (b_2) ((rx.h_2) serializerLazy).getValue();
  }

  @Override
  public final String toString() {
    return "OnBoarding";
  }
}
