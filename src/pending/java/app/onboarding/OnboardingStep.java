package app.onboarding;

import app.ui.common.ViewKind;

import rx.i_2;

import serializers.SerializerFactory;

import app.serialization.h_2;

/**
 * Serializable base of the onboarding steps; its serializer is created lazily.
 */
@h_2
public abstract class OnboardingStep {
  /**
   * Its serializer() returns this class's serializerLazy, never a subclass's.
   */
  public static final SerializerCompanion Companion = new SerializerCompanion();
  public static final Object serializerLazy = ViewKind.createLazy(i_2.PUBLICATION,
      new SerializerFactory(21));

}
