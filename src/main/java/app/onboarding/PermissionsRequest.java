/*
 * A singleton permission-request step built like OnBoarding. Any PermissionsRequest equals any
 * other, and its serializer is built lazily by SerializerFactory(23).
 */
package app.onboarding;



import serializers.SerializerFactory;

import kotlinx.serialization.KSerializer;
import w10.h_2;

/** Permission request step object. */
@h_2
public final class PermissionsRequest extends OnboardingStep {

  public static final PermissionsRequest INSTANCE = new PermissionsRequest();
  public static final Object serializerLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION,
      new SerializerFactory(23));

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof PermissionsRequest)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // A fixed hash stays consistent with equals because every instance is equal to every other.
    return 255035194;
  }

  public final KSerializer serializer() {
    return (KSerializer) ((kotlin.Lazy) serializerLazy).getValue();
  }

  @Override
  public final String toString() {
    return "PermissionsRequest";
  }
}
