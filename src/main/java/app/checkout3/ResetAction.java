/*
 * Restarts loading on the held view model and returns Unit. Kind 0 first clears the error, while
 * any other kind only calls startLoading, which leaves any existing error state as it is.
 */
package app.checkout3;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ResetAction implements Function0 {
   public final int kind;
   public final OrderRecapViewModel presenter;

   public ResetAction(OrderRecapViewModel presenter, int kind) {
      this.kind = kind;
      this.presenter = presenter;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         // Clears the error before reloading.
         OrderRecapViewModel viewModel = this.presenter;
         viewModel.clearError();
         viewModel.startLoading();
         break;
      default:
         this.presenter.startLoading();
      }

      return Unit.INSTANCE;
   }
}
