/*
 * Wraps a value taken from the view model in an immutable list. Kind 0 lists the store id of the
 * store returned by getCheckoutInfoRepository, while any other kind lists the view model itself.
 */
package app.checkout3;

import app.checkout.ui.CheckoutCustomerInfoViewModel;

import app.store.model.AvailableStoreDomainModel;

import app.ui.screens.ScreenHelpersKt;

import kotlin.jvm.functions.Function0;

public final class ViewModelLambda implements Function0 {
   public final CheckoutCustomerInfoViewModel viewModel;
   public final int kind;

   public ViewModelLambda(CheckoutCustomerInfoViewModel viewModel, int i) {
      this.kind = i;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         AvailableStoreDomainModel store = this.viewModel.getCheckoutInfoRepository();
         String storeId;
         // When there is no store, or the store has a null id, the id falls back to an empty
         // string, so the list gets a non-null element.
         if (store != null) {
            storeId = store.getStoreId();
         } else {
            storeId = null;
         }

         if (storeId == null) {
            storeId = "";
         }

         return ScreenHelpersKt.asImmutableList(storeId);
      default:
         return ScreenHelpersKt.asImmutableList(this.viewModel);
      }
   }
}
