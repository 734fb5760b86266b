/*
 * Captures arguments and, when called with a Composer, forwards them to one of two screens chosen
 * by kind. Kind 0 calls CheckoutScreens.CheckoutContent with the checkout input model and its
 * callbacks. Kind 1 calls ShopComposablesKt.WelcomeCard with plain text values. Fields typed
 * Object hold whatever the chosen constructor stored, and invoke casts them back, so each field
 * may be read only under the kind that stored it. Both paths take their changed flags from
 * updateChangedFlags(7) and return Unit.
 */
package app.checkout3;

import app.checkout6.CheckoutInputModel;

import app.ui.shop.ShopComposablesKt;

import functions.Function0;

import functions.Function2;

import modifier.Modifier2;

import kotlin.jvm.functions.Function1;

import core.Unit;

import runtime.ComposeHelpers;

import runtime.Composer;

public final class ConfirmAction implements Function2 {
   public final int kind;
   public final Object survey;
   public final Object onError;
   public final boolean enabled;
   public final Object onDismiss;
   public final Object onSubmit;
   public final Object input;
   public final String key;
   public final Modifier2 scope;
   public final Function0 onClick;

   /**
    * Kind 0 stores the input model, a CartCallback and Function1 handlers in the Object-typed
    * fields, matching the casts in invoke's first branch.
    */
   public ConfirmAction(Modifier2 scope, CheckoutInputModel input, Function0 onClick, Function1 onSubmit, Function1 onDismiss, CartCallback survey, String key, Function1 onError, boolean enabled, int changed) {
      this.kind = 0;
      this.scope = scope;
      this.input = input;
      this.onClick = onClick;
      this.onSubmit = onSubmit;
      this.onDismiss = onDismiss;
      this.survey = survey;
      this.key = key;
      this.onError = onError;
      this.enabled = enabled;
   }

   /**
    * Kind 1 stores plain strings in those same Object fields, which is why invoke's default branch
    * casts them to String.
    */
   public ConfirmAction(Modifier2 scope, String key, String input, String onSubmit, String onDismiss, String onError, String survey, boolean enabled, Function0 onClick, int changed) {
      this.kind = 1;
      this.scope = scope;
      this.key = key;
      this.input = input;
      this.onSubmit = onSubmit;
      this.onDismiss = onDismiss;
      this.onError = onError;
      this.survey = survey;
      this.enabled = enabled;
      this.onClick = onClick;
   }

   @Override
   public final Object invoke(Object rawComposer, Object changed) {
      switch(this.kind) {
      case 0: {
         Modifier2 scope = this.scope;
         CheckoutInputModel input = (CheckoutInputModel)this.input;
         Function0 onClick = this.onClick;
         Function1 onSubmit = (Function1)this.onSubmit;
         Function1 onDismiss = (Function1)this.onDismiss;
         CartCallback survey = (CartCallback)this.survey;
         String key = this.key;
         Function1 onError = (Function1)this.onError;
         boolean enabled = this.enabled;
         Composer composer = (Composer)rawComposer;
         ((Integer)changed).getClass();
         int flags = ComposeHelpers.updateChangedFlags(7);
         CheckoutScreens.CheckoutContent(scope, input, onClick, onSubmit, onDismiss, survey, key, onError, enabled, composer, flags);
         break;
      }
      default: {
         Modifier2 scope = this.scope;
         String key = this.key;
         String input = (String)this.input;
         String onSubmit = (String)this.onSubmit;
         String onDismiss = (String)this.onDismiss;
         String onError = (String)this.onError;
         String survey = (String)this.survey;
         boolean enabled = this.enabled;
         Function0 onClick = this.onClick;
         Composer composer = (Composer)rawComposer;
         ((Integer)changed).getClass();
         // Both branches compute the same flags value, so the screen is called with a mask that
         // does not depend on the caller's changed value.
         int flags = ComposeHelpers.updateChangedFlags(7);
         ShopComposablesKt.WelcomeCard(scope, key, input, onSubmit, onDismiss, onError, survey, enabled, onClick, composer, flags);
         break;
      }
      }

      return Unit.INSTANCE;
   }
}
