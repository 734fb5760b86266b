/*
 * Composable lambda that routes a composer and change flags to one of many renderers, chosen by
 * kind and fed one stored object and one int. Kind 0 renders a list of opening hours. Kinds 1 to
 * 19 cast the stored object to the type each imported function expects and forward the int,
 * composer and flags unchanged. Kinds 20, 21 and any higher value look up one item of an interval
 * list by index and compose it. The stored object's runtime type must match the kind, or the cast
 * throws ClassCastException.
 */
package app.ui;

import com.stripe.android.customersheet.CustomerSheetViewModel;
import com.stripe.android.customersheet.ui.CustomerSheetScreenKt;
import com.stripe.android.link.ui.LinkButtonKt;
import com.stripe.android.link.ui.PrimaryButtonKt;
import com.stripe.android.link.ui.oauth.OAuthConsentScreenKt;
import com.stripe.android.link.ui.paymentmenthod.PaymentMethodScreenKt;
import com.stripe.android.link.ui.paymentmenthod.PaymentMethodViewModel;
import com.stripe.android.link.ui.signup.SignUpScreenKt;
import com.stripe.android.link.ui.signup.SignUpViewModel;
import com.stripe.android.link.ui.updatecard.UpdateCardScreenKt;
import com.stripe.android.link.ui.updatecard.UpdateCardScreenViewModel;
import com.stripe.android.link.ui.verification.VerificationBodyKt;
import com.stripe.android.link.ui.verification.VerificationScreenKt;
import com.stripe.android.link.ui.verification.VerificationViewModel;
import com.stripe.android.model.ConsentUi;
import com.stripe.android.paymentelement.embedded.content.EmbeddedContent;
import com.stripe.android.paymentsheet.PaymentOptionsViewModel;
import com.stripe.android.paymentsheet.PaymentSheet;
import com.stripe.android.paymentsheet.PaymentSheetViewModel;
import com.stripe.android.paymentsheet.addresselement.InputAddressScreenKt;
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionInteractor;
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionScreenKt;
import com.stripe.android.paymentsheet.ui.PaymentSheetScreenKt;
import com.stripe.android.paymentsheet.verticalmode.ManageScreenInteractor;
import com.stripe.android.paymentsheet.verticalmode.ManageScreenUIKt;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodEmbeddedLayoutUIKt;
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel;
import com.stripe.android.uicore.StripeThemeKt;

import address.InputAddressModel;

import app.ui5.IntervalEntry;

import functions.Function2;

import input.pointer.IntervalList;

import java.util.List;

import layout.LayoutScope;

import lazyitems.LazyItemContent;
import lazyitems.LazyItems;

import pelredor.lambdas.DelegatingItemFactory;
import itemfactory.ItemFactoryHolder;
import itemfactory.ItemScope;

import itemscope.ItemContentHolder;
import itemscope.ItemScopes;
import itemscope.LazyScope;

import base.Unit;

import runtime.Composer;
import runtime.ComposerImpl;
import runtime.ComposeHelpers;

public final class ScreenContentLambda implements Function2 {
    public final int kind;
    /**
     * Holds whatever the chosen branch needs, such as a List for kind 0 or a view model, style,
     * scope or item container for the others. It is typed as Object so one class serves every
     * kind.
     */
    public final Object $rearrangeableState;
    /**
     * Used three ways. Kind 0 ORs it with 1 to make changed flags, kinds 1 to 19 pass it through
     * untouched, and kind 20 onward treat it as an index across all intervals.
     */
    public final int $size;

    /**
     * Argument order differs from field order: kind is the last argument, after the stored object
     * and the int.
     */
    public ScreenContentLambda(Object obj, int i, int i3) {
        this.kind = i3;
        this.$rearrangeableState = obj;
        this.$size = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Setting bit 0 with $size | 1 before updateChangedFlags means $size 6 becomes 7,
                // while $size 7 stays 7. The incoming flags are unboxed but otherwise ignored.
                OrderDetailsKt.renderOpeningHours((List) this.$rearrangeableState, composer, ComposeHelpers.updateChangedFlags(this.$size | 1));
                return Unit.INSTANCE;
            case 1:
                // Kinds 1 to 19 return whatever the called function returns rather than
                // Unit.INSTANCE, so the result depends on that function.
                return CustomerSheetScreenKt.d((CustomerSheetViewModel) this.$rearrangeableState, this.$size, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return LinkButtonKt.c((PaymentSheet.ButtonThemes.LinkButtonTheme) this.$rearrangeableState, this.$size, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                // Kind 3 stores an Integer rather than a model, and the cast passes a null stored
                // value on as null.
                return PrimaryButtonKt.e((Integer) this.$rearrangeableState, this.$size, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return OAuthConsentScreenKt.a((ConsentUi.ConsentPane.ScopesSection) this.$rearrangeableState, this.$size, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return PaymentMethodScreenKt.c((PaymentMethodViewModel) this.$rearrangeableState, this.$size, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                return SignUpScreenKt.n((SignUpViewModel) this.$rearrangeableState, this.$size, (Composer) obj, ((Integer) obj2).intValue());
            case 7:
                return SignUpScreenKt.k((LayoutScope) this.$rearrangeableState, this.$size, (Composer) obj, ((Integer) obj2).intValue());
            case 8:
                return UpdateCardScreenKt.b((UpdateCardScreenViewModel) this.$rearrangeableState, this.$size, (Composer) obj, ((Integer) obj2).intValue());
            case 9:
                return VerificationBodyKt.g((ConsentUi.ConsentSection) this.$rearrangeableState, this.$size, (Composer) obj, ((Integer) obj2).intValue());
            case 10:
                return VerificationScreenKt.a((VerificationViewModel) this.$rearrangeableState, this.$size, (Composer) obj, ((Integer) obj2).intValue());
            case 11:
                return EmbeddedContent.a((EmbeddedContent) this.$rearrangeableState, this.$size, (Composer) obj, ((Integer) obj2).intValue());
            case 12:
                return InputAddressScreenKt.a((InputAddressModel) this.$rearrangeableState, this.$size, (Composer) obj, ((Integer) obj2).intValue());
            case 13:
                return CvcRecollectionScreenKt.i((CvcRecollectionInteractor) this.$rearrangeableState, this.$size, (Composer) obj, ((Integer) obj2).intValue());
            case 14:
                return PaymentSheetScreenKt.j((PaymentSheetViewModel) this.$rearrangeableState, this.$size, (Composer) obj, ((Integer) obj2).intValue());
            case 15:
                return PaymentSheetScreenKt.e((PaymentOptionsViewModel) this.$rearrangeableState, this.$size, (Composer) obj, ((Integer) obj2).intValue());
            case 16:
                return PaymentSheetScreenKt.a((BaseSheetViewModel) this.$rearrangeableState, this.$size, (Composer) obj, ((Integer) obj2).intValue());
            case 17:
                return ManageScreenUIKt.c((ManageScreenInteractor) this.$rearrangeableState, this.$size, (Composer) obj, ((Integer) obj2).intValue());
            case 18:
                return PaymentMethodEmbeddedLayoutUIKt.h((PaymentSheet.Appearance.Embedded.RowStyle) this.$rearrangeableState, this.$size, (Composer) obj, ((Integer) obj2).intValue());
            case 19:
                // Kind 19 stores another Function2 and hands it on together with $size.
                return StripeThemeKt.e((Function2) this.$rearrangeableState, this.$size, (Composer) obj, ((Integer) obj2).intValue());
            case 20:
                LazyItems lazyItems = (LazyItems) this.$rearrangeableState;
                Composer composer2 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                // The item is composed only when shouldExecute allows. The second argument is
                // false just for flags whose low two bits are 2.
                if (composerImpl2.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    IntervalList intervals = lazyItems.content.intervals;
                    // get finds the interval that contains index $size, and subtracting its
                    // startIndex gives the position inside that interval. For example, $size 7 in
                    // an interval starting at 5 yields local index 2.
                    IntervalEntry entry = intervals.get(this.$size);
                    int i = this.$size - entry.startIndex;
                    ((LazyItemContent) entry.value).item.invoke(lazyItems.scope, Integer.valueOf(i), composerImpl2, 0);
                } else {
                    composerImpl2.skipGroup();
                }
                return Unit.INSTANCE;
            case 21:
                DelegatingItemFactory delegatingItemFactory = (DelegatingItemFactory) this.$rearrangeableState;
                Composer composer3 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                ComposerImpl composerImpl3 = (ComposerImpl) composer3;
                if (composerImpl3.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    IntervalList intervals2 = delegatingItemFactory.content.intervals;
                    // This is the same lookup as kind 20 but against the factory's content. The
                    // item then receives the shared ItemScope.INSTANCE and flags 6, rather than
                    // the list's own scope and 0.
                    IntervalEntry entry2 = intervals2.get(this.$size);
                    int i3 = this.$size - entry2.startIndex;
                    ((ItemFactoryHolder) entry2.value).item.invoke(ItemScope.INSTANCE, Integer.valueOf(i3), composerImpl3, 6);
                } else {
                    composerImpl3.skipGroup();
                }
                return Unit.INSTANCE;
            default:
                // Every kind above 21 lands here and expects a LazyScope. Its intervals come from
                // a method call rather than a field.
                LazyScope lazyScope = (LazyScope) this.$rearrangeableState;
                Composer composer4 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                ComposerImpl composerImpl4 = (ComposerImpl) composer4;
                if (composerImpl4.shouldExecute(intValue3 & 1, (intValue3 & 3) != 2)) {
                    IntervalList intervals3 = lazyScope.content.intervals();
                    IntervalEntry entry3 = intervals3.get(this.$size);
                    // The index arithmetic matches the other item branches: $size 0 in a first
                    // interval that starts at 0 gives local index 0, and the item receives
                    // ItemScopes.INSTANCE with flags 0.
                    int i5 = this.$size - entry3.startIndex;
                    ((ItemContentHolder) entry3.value).item.invoke(ItemScopes.INSTANCE, Integer.valueOf(i5), composerImpl4, 0);
                } else {
                    composerImpl4.skipGroup();
                }
                return Unit.INSTANCE;
        }
    }
}
