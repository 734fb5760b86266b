package app.onboarding;



import serializers.SerializerFactory;

import w10.h_2;

/**
 * Serializable base of the onboarding steps; its serializer is created lazily.
 */
@h_2
public abstract class OnboardingStep {
  /**
   * Its serializer() returns this class's serializerLazy, never a subclass's.
   */
  public static final SerializerCompanion Companion = new SerializerCompanion();
  public static final Object serializerLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION,
      new SerializerFactory(21));

}
