package app.onboarding;

import rx.h_2;

import app.serialization.b_2;

public final class SerializerCompanion {
  public final b_2 serializer() {
    // Reads the base class's lazy serializer, not either subclass's own.
    return (b_2) ((h_2) OnboardingStep.serializerLazy).getValue();
  }
}
