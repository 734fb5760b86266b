/*
 * Captures section arguments and, when called with a Composer, renders one of four section
 * composables chosen by kind. Kind 0 renders CheckoutScreens.CouponSection, kind 1 SectionBody,
 * kind 2 SectionHeader, and kind 3 SectionFooter. Each constructor fixes its kind and puts its own
 * argument types into the shared Object fields, so a field such as colors holds a callback, a
 * state or a border depending on the kind. Every branch casts the fields back, passes this.flags
 * with its lowest bit set through ComposeHelpers.updateChangedFlags, and returns Unit.
 */
package app.checkout3;

import app.callbacks.ComposableLambda2;

import app.ui6.OrderV6Request;

import app.ui6.SectionBody;

import app.ui6.SectionData;

import app.ui6.SectionFooter;

import app.ui6.SectionHeader;

import app.ui6.SectionState;

import app.ui6.ViewModelStoreOwner;

import label.SectionLabel;

import functions.Function0;

import functions.Function2;

import modifier.Modifier2;

import border.BorderStroke;

import kotlin.jvm.functions.Function1;

import subscription.SubscriptionHandle;

import action.ActionHandler;

import core.Unit;

import section.SectionKey;

import runtime.ComposeHelpers;

import runtime.Composer;

public final class ContentBlock implements Function2 {
   public final Object onValue;
   public final int kind;
   public final int flags;
   public final Object shape;
   public final Modifier2 modifier;
   public final Object colors;
   public final Object value;
   public final boolean enabled;
   public final Object key;

   /**
    * Kind 2, the header: key holds the composable content lambda, shape holds a
    * ViewModelStoreOwner and colors holds a BorderStroke.
    */
   public ContentBlock(ComposableLambda2 key, Function0 value, Modifier2 modifier, Function2 onValue, boolean enabled, ViewModelStoreOwner shape, BorderStroke colors, int flags) {
      this.kind = 2;
      this.key = key;
      this.value = value;
      this.modifier = modifier;
      this.onValue = onValue;
      this.enabled = enabled;
      this.shape = shape;
      this.colors = colors;
      this.flags = flags;
   }

   // Each kind forwards the captured arguments to a different section composable.
   @Override
   public final Object invoke(Object rawComposer, Object changed) {
      switch(this.kind) {
      case 0: {
         Modifier2 modifier = this.modifier;
         String key = (String)this.key;
         // For kind 0, value holds a SubscriptionHandle, colors a CartCallback and shape a
         // Function1, as placed by the kind 0 constructor.
         SubscriptionHandle subscription = (SubscriptionHandle)this.value;
         Function1 onValue = (Function1)this.onValue;
         CartCallback callback = (CartCallback)this.colors;
         Function1 onShape = (Function1)this.shape;
         boolean enabled = this.enabled;
         Composer composer = (Composer)rawComposer;
         ((Integer)changed).getClass();
         // OR-ing in 1 sets the lowest bit of the stored flags before the update. For example,
         // stored flags of 6 become 7, and flags of 7 stay 7.
         int updatedFlags = ComposeHelpers.updateChangedFlags(1 | this.flags);
         CheckoutScreens.CouponSection(modifier, key, subscription, onValue, callback, onShape, enabled, composer, updatedFlags);
         break;
      }
      case 1: {
         SectionKey key = (SectionKey)this.key;
         Function0 value = (Function0)this.value;
         ActionHandler onValue = (ActionHandler)this.onValue;
         ActionHandler shape = (ActionHandler)this.shape;
         SectionState state = (SectionState)this.colors;
         Composer composer = (Composer)rawComposer;
         ((Integer)changed).getClass();
         int updatedFlags = ComposeHelpers.updateChangedFlags(1 | this.flags);
         // SectionBody.render takes modifier and enabled after the two handlers, which is a
         // different order from the kind 1 constructor's parameters.
         SectionBody.render(key, value, onValue, shape, this.modifier, this.enabled, state, composer, updatedFlags);
         break;
      }
      case 2: {
         ComposableLambda2 key = (ComposableLambda2)this.key;
         Function0 value = (Function0)this.value;
         Function2 onValue = (Function2)this.onValue;
         ViewModelStoreOwner owner = (ViewModelStoreOwner)this.shape;
         BorderStroke border = (BorderStroke)this.colors;
         Composer composer = (Composer)rawComposer;
         ((Integer)changed).getClass();
         int updatedFlags = ComposeHelpers.updateChangedFlags(1 | this.flags);
         SectionHeader.render(key, value, this.modifier, onValue, this.enabled, owner, border, composer, updatedFlags);
         break;
      }
      // Only kind 3 reaches this branch, since no constructor sets a kind other than 0 to 3.
      default: {
         OrderV6Request request = (OrderV6Request)this.key;
         SectionData data = (SectionData)this.value;
         SectionLabel label = (SectionLabel)this.onValue;
         ComposableLambda2 firstContent = (ComposableLambda2)this.shape;
         ComposableLambda2 secondContent = (ComposableLambda2)this.colors;
         Composer composer = (Composer)rawComposer;
         ((Integer)changed).getClass();
         int updatedFlags = ComposeHelpers.updateChangedFlags(1 | this.flags);
         SectionFooter.render(request, this.modifier, this.enabled, data, label, firstContent, secondContent, composer, updatedFlags);
         break;
      }
      }

      return Unit.INSTANCE;
   }

   /**
    * Kind 0, the coupon section: shape receives a Function1 and colors receives a CartCallback.
    */
   public ContentBlock(Modifier2 modifier, String key, SubscriptionHandle value, Function1 onValue, CartCallback colors, Function1 shape, boolean enabled, int flags) {
      this.kind = 0;
      this.modifier = modifier;
      this.key = key;
      this.value = value;
      this.onValue = onValue;
      this.colors = colors;
      this.shape = shape;
      this.enabled = enabled;
      this.flags = flags;
   }

   /**
    * Kind 3, the footer: shape and colors both hold composable content lambdas, and they are
    * passed to SectionFooter in that order.
    */
   public ContentBlock(OrderV6Request key, Modifier2 modifier, boolean enabled, SectionData value, SectionLabel onValue, ComposableLambda2 shape, ComposableLambda2 colors, int flags) {
      this.kind = 3;
      this.key = key;
      this.modifier = modifier;
      this.enabled = enabled;
      this.value = value;
      this.onValue = onValue;
      this.shape = shape;
      this.colors = colors;
      this.flags = flags;
   }

   /**
    * Kind 1, the body: onValue and shape both hold ActionHandler instances, and colors holds the
    * SectionState.
    */
   public ContentBlock(SectionKey key, Function0 value, ActionHandler onValue, ActionHandler shape, Modifier2 modifier, boolean enabled, SectionState colors, int flags) {
      this.kind = 1;
      this.key = key;
      this.value = value;
      this.onValue = onValue;
      this.shape = shape;
      this.modifier = modifier;
      this.enabled = enabled;
      this.colors = colors;
      this.flags = flags;
   }
}
