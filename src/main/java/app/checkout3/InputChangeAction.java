/*
 * Runs one of three callback variants, chosen by the kind fixed at construction. Kinds 0 and 1
 * read a String from the shared state and pass it to onChange, with kind 0 passing it on only when
 * it is non-empty. Any other kind sets the state to false and passes the cart sentinel. Every call
 * returns Unit.
 */
package app.checkout3;

import cart2.CartSentinel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

public final class InputChangeAction implements Function0 {
   public final MutableState state;
   public final int kind;
   public final Function1 onChange;

   /**
    * The two-argument constructor always selects kind 2, the variant that resets the state and
    * signals with the sentinel.
    */
   public InputChangeAction(MutableState state, Function1 onChange) {
      this.kind = 2;
      this.state = state;
      this.onChange = onChange;
   }

   public InputChangeAction(int kind, Function1 onChange, MutableState state) {
      this.kind = kind;
      this.onChange = onChange;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         MutableState current = this.state;
         // Only non-empty input is forwarded.
         if (((String)current.getValue()).length() > 0) {
            String value = (String)current.getValue();
            this.onChange.invoke(value);
         }
         break;
      case 1:
         String value = (String)this.state.getValue();
         this.onChange.invoke(value);
         break;
      default:
         // In this branch the state holds a Boolean, while kinds 0 and 1 cast its value to String,
         // so one state object cannot serve both variants.
         this.state.setValue(Boolean.FALSE);
         CartSentinel sentinel = CartSentinel.INSTANCE;
         this.onChange.invoke(sentinel);
      }

      return Unit.INSTANCE;
   }
}
