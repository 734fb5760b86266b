/*
 * Returns the OnboardingStep base serializer, which is created lazily on the first call.
 */
package app.onboarding;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class SerializerCompanion {
  public final KSerializer serializer() {
    return (KSerializer) ((Lazy) OnboardingStep.serializerLazy).getValue();
  }
}
