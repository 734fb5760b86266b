package app.onboarding;

import app.ui.common.ViewKind;

import rx.i_2;

import serializers.SerializerFactory;

import app.serialization.b_2;
import app.serialization.h_2;

/** Permission request step object. */
@h_2
public final class PermissionsRequest extends OnboardingStep {

  public static final PermissionsRequest INSTANCE = new PermissionsRequest();
  /**
   * Factory 23 gives this object its own serializer, separate from the base class's 21.
   */
  public static final Object serializerLazy = ViewKind.createLazy(i_2.PUBLICATION,
      new SerializerFactory(23));

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof PermissionsRequest)) {
      return false;
    }
    // Every PermissionsRequest equals every other, consistent with the single INSTANCE.
    return true;
  }

  @Override
  public final int hashCode() {
    // Fixed so that all equal instances share one hash.
    return 255035194;
  }

  public final b_2 serializer() {
    return (b_2) ((rx.h_2) serializerLazy).getValue();
  }

  @Override
  public final String toString() {
    return "PermissionsRequest";
  }
}
