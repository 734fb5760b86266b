package app.onboarding;


import kotlinx.serialization.KSerializer;

public final class SerializerCompanion {
  public final KSerializer serializer() {
    // Reads the base class's lazy serializer, not either subclass's own.
    return (KSerializer) ((kotlin.Lazy) OnboardingStep.serializerLazy).getValue();
  }
}
