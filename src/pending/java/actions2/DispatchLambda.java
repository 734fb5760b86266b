/*
 * Packs up to five arguments plus a callback so that a later two-argument call can forward them,
 * with the composer, to one of six screen functions chosen by kind. Typed constructors fill the
 * shared fields for kinds 0, 1 and 4; other kinds come only through the general constructor.
 * invoke casts each field back to the type its case expects, so the field a constructor writes and
 * the cast a case performs must agree.
 */
package actions2;

import app.analytics3.AttributionEvents;

import app.compose.helpers.ScreenHelpersKt;

import app.crosssell.internal.CrossSellPlacement;

import app.crosssell.internal.CrossSellViewModel;

import app.cropper.ItemState;

import app.product2.Success;

import app.store.StoreSelectionKt;

import app.store.model.AvailableStoreDomainModel;

import app.ui.shop.ShopComposablesKt;

import app.catalog.ui.ProductCatalogScreens;

import hy.a_2;

import hy.m_2;

import hy.n;

import i10.b0_2;

import i2.s;

import gardevia.GardeViaViewModel;

import app.ui6.n4_2;

import photoselection.PhotoSelectionScreenKt;

import rx.a0_2;
import rx.e_2;

import screen.ScreenState;

import u1.l_2;
import u1.q_2;
import u1.w0_2;
import u1.x0_2;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DispatchLambda implements m_2 {
   public final int kind;
   /**
    * The five Object fields hold different types per kind; for example, arg3 is an action for
    * kinds 0, 1 and 4, a String for kind 2 and a view model for kind 3.
    */
   public final Object arg1;
   public final Object arg2;
   public final Object arg3;
   public final Object arg4;
   /**
    * Declared as e_2 but cast to Function1 in kinds 0 to 4 and to m_2 in the default case, so the
    * stored object must implement the type its kind casts to.
    */
   public final e_2 callback;
   public final Object arg5;

   /**
    * The flags parameter is ignored here and in every other constructor; a caller must pass a kind
    * whose case matches the types placed in each field, or invoke throws ClassCastException.
    */
   public DispatchLambda(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, e_2 callback, int flags, int kind) {
      this.kind = kind;
      this.arg1 = arg1;
      this.arg2 = arg2;
      this.arg3 = arg3;
      this.arg4 = arg4;
      this.arg5 = arg5;
      this.callback = callback;
   }

   /**
    * Kind 1 stores the action in arg3 and the store and list in arg4 and arg5, not in parameter
    * order; case 1 reads them back from those same fields.
    */
   public DispatchLambda(s modifier, w0_2 anchor, AvailableStoreDomainModel store, List stores, Function1 callback, a_2 action, int flags) {
      this.kind = 1;
      this.arg1 = modifier;
      this.arg2 = anchor;
      this.arg4 = store;
      this.arg5 = stores;
      this.callback = callback;
      this.arg3 = action;
   }

   /**
    * Kind 4 puts content in arg2 and the two actions in arg3 and arg4, matching the reads in case
    * 4.
    */
   public DispatchLambda(Success success, Function1 callback, a_2 firstAction, a_2 secondAction, n content, Function1 listener, int flags) {
      this.kind = 4;
      this.arg1 = success;
      this.callback = callback;
      this.arg3 = firstAction;
      this.arg4 = secondAction;
      this.arg2 = content;
      this.arg5 = listener;
   }

   public DispatchLambda(ScreenState screenState, ActionViewModel viewModel, a_2 firstAction, a_2 secondAction, Function1 callback, a_2 thirdAction, int flags) {
      this.kind = 0;
      this.arg1 = screenState;
      this.arg2 = viewModel;
      this.arg3 = firstAction;
      this.arg4 = secondAction;
      this.callback = callback;
      this.arg5 = thirdAction;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // In each case changedArg is cast to Integer and unboxed but its value is unused; each case
      // instead passes its own fixed constant through q_2.N.
      switch(this.kind) {
      case 0: {
         ScreenState screenState = (ScreenState)this.arg1;
         final ActionViewModel viewModel = (ActionViewModel)this.arg2;
         a_2 firstAction = (a_2)this.arg3;
         a_2 secondAction = (a_2)this.arg4;
         final a_2 thirdAction = (a_2)this.arg5;
         final Function1 listener = (Function1)this.callback;
         final l_2 composer = (l_2)composerArg;
         ((Integer)changedArg).intValue();
         int flags = q_2.N(1);
         OrderEvents.ErrorScreen(screenState, viewModel, firstAction, secondAction, listener, thirdAction, composer, flags);
         break;
      }
      case 1: {
         s modifier = (s)this.arg1;
         w0_2 anchor = (w0_2)this.arg2;
         final AvailableStoreDomainModel store = (AvailableStoreDomainModel)this.arg4;
         List stores = (List)this.arg5;
         final Function1 listener = (Function1)this.callback;
         a_2 action = (a_2)this.arg3;
         l_2 composer = (l_2)composerArg;
         ((Integer)changedArg).intValue();
         StoreSelectionKt.StoreSelection(modifier, anchor, store, stores, listener, action, composer, q_2.N(24625));
         break;
      }
      // Kinds 2 and 3 have no typed constructor, so the field types read here depend entirely on
      // what the general constructor received.
      case 2: {
         s modifier = (s)this.arg1;
         String firstText = (String)this.arg2;
         String secondText = (String)this.arg3;
         String thirdText = (String)this.arg4;
         String fourthText = (String)this.arg5;
         Function1 listener = (Function1)this.callback;
         l_2 composer = (l_2)composerArg;
         ((Integer)changedArg).intValue();
         ShopComposablesKt.CouponSection(modifier, firstText, secondText, thirdText, fourthText, listener, composer, q_2.N(7));
         break;
      }
      case 3: {
         CrossSellPlacement placement = (CrossSellPlacement)this.arg1;
         AttributionEvents events = (AttributionEvents)this.arg2;
         CrossSellViewModel viewModel = (CrossSellViewModel)this.arg3;
         b0_2 scope = (b0_2)this.arg4;
         n4_2 state = (n4_2)this.arg5;
         final Function1 listener = (Function1)this.callback;
         l_2 composer = (l_2)composerArg;
         ((Integer)changedArg).intValue();
         PhotoSelectionScreenKt.PhotoSelectionScreen(placement, events, viewModel, scope, state, listener, composer, q_2.N(7));
         break;
      }
      case 4: {
         final Success success = (Success)this.arg1;
         final Function1 listener = (Function1)this.callback;
         final a_2 firstAction = (a_2)this.arg3;
         final a_2 secondAction = (a_2)this.arg4;
         final n content = (n)this.arg2;
         final Function1 secondListener = (Function1)this.arg5;
         final l_2 composer = (l_2)composerArg;
         ((Integer)changedArg).intValue();
         int flags = q_2.N(1);
         ProductCatalogScreens.CatalogContent(success, listener, firstAction, secondAction, content, secondListener, composer, flags);
         break;
      }
      // Any kind other than 0 to 4 lands here, so a wrong kind with unrelated arguments throws on
      // these casts; callback is read as m_2 here rather than Function1.
      default: {
         final ItemState itemState = (ItemState)this.arg1;
         final GardeViaViewModel viewModel = (GardeViaViewModel)this.arg2;
         n4_2 state = (n4_2)this.arg3;
         b0_2 scope = (b0_2)this.arg4;
         final x0_2 flag = (x0_2)this.arg5;
         final m_2 content = (m_2)this.callback;
         final l_2 composer = (l_2)composerArg;
         ((Integer)changedArg).intValue();
         ScreenHelpersKt.miniCatalogSheet(itemState, viewModel, state, scope, flag, content, composer, q_2.N(24577));
      }
      }

      return a0_2.a;
   }
}
