/*
 * Holds the arguments of one of thirteen UI function calls in four untyped slots plus two ints,
 * and makes that call when invoked with an l_2 first argument and an Integer second. The variant
 * picks which function runs and how each slot is cast back. Since the constructors fix both, a
 * slot holding the wrong type only fails, as a ClassCastException, at invoke time. Cases 0, 1, 11
 * and the default adjust changed themselves and return a0_2.a; the others pass the raw ints and
 * the unboxed second argument to the callee and return its result.
 */
package actions;

import app.result.ResultKt;

import app.ui.compose.f2_2;

import b1.f_2;

import com.stripe.android.common.ui.BottomSheetScaffoldKt;
import com.stripe.android.customersheet.CustomerSheetViewState;
import com.stripe.android.customersheet.ui.CustomerSheetScreenKt;
import com.stripe.android.link.onramp.ui.OnrampKYCRefreshScreenKt;
import com.stripe.android.link.ui.ErrorTextKt;
import com.stripe.android.link.ui.ErrorTextStyle;
import com.stripe.android.link.ui.LinkNavHostKt;
import com.stripe.android.link.ui.PrimaryButtonKt;
import com.stripe.android.link.ui.PrimaryButtonState;
import com.stripe.android.link.ui.verification.VerificationViewState;
import com.stripe.android.link.ui.wallet.LinkInline2FASectionKt;
import com.stripe.android.paymentsheet.ui.PaymentSheetFlowType;
import com.stripe.android.paymentsheet.ui.PaymentSheetScreenKt;
import com.stripe.android.paymentsheet.ui.PrimaryButtonColors;
import com.stripe.android.paymentsheet.ui.PrimaryButtonShape;
import com.stripe.android.paymentsheet.ui.PrimaryButtonThemeKt;
import com.stripe.android.paymentsheet.ui.PrimaryButtonTypography;
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel;
import com.stripe.android.uicore.elements.OTPElement;

import app.core2.c0_2;

import app.order.domain.OrderHistoryItemDomainModel;

import app.ui.lambda.OrderHistoryScreenKt;

import h1.j5_2;
import h1.q0_2;
import h1.s0_2;
import h1.x3_2;

import hy.a_2;
import hy.m_2;

import i2.s;

import j0.e_2;

import kotlin.jvm.functions.Function1;

import rx.a0_2;

import u1.l_2;
import u1.q_2;

import u2.c_2;

public final class ScreenContentLambda implements m_2 {
    public final int variant;
    /**
     * What each slot holds depends on variant: first is a label String in case 0 but a
     * CustomerSheetViewState.SelectPaymentMethod in case 3.
     */
    public final Object first;
    public final Object fourth;
    public final Object second;
    public final Object third;
    /**
     * Both ints reach the called function as stored, except that cases 0, 1, 11 and the default
     * set bit 0 of changed and pass it through q_2.N first.
     */
    public final int changed;
    public final int defaults;

    /**
     * Fixes variant 0, and parameter order differs from slot order: str2 goes to second and
     * editableText to third, which is where case 0 reads them back.
     */
    public ScreenContentLambda(String str, f_2 editableText, Function1 function1, String str2, int i, int i2) {
        this.variant = 0;
        this.first = str;
        this.third = editableText;
        this.fourth = function1;
        this.second = str2;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Fixes variant 1; the order goes to second and function2 to third, so case 1 reads the order
     * from second and the leading label from third.
     */
    public ScreenContentLambda(s modifier2, OrderHistoryItemDomainModel orderHistoryItemDomainModel, Function1 function1, m_2 function2, int i, int i2) {
        this.variant = 1;
        this.first = modifier2;
        this.second = orderHistoryItemDomainModel;
        this.fourth = function1;
        this.third = function2;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * The caller supplies the variant as the last int and fills the slots in order, which suits
     * cases that read slots in order, such as 2, 8, 9, 10 and 11.
     */
    public ScreenContentLambda(Object obj, Object obj2, Object obj3, Object obj4, int i, int i2, int i3) {
        this.variant = i3;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Puts the String in first and the leading Object in second, for cases that read first as a
     * String; for example, case 6 reads the controller from second and the route from first.
     */
    public ScreenContentLambda(Object obj, String str, Object obj2, Object obj3, int i, int i2, int i3) {
        this.variant = i3;
        this.second = obj;
        this.first = str;
        this.third = obj2;
        this.fourth = obj3;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Fixes variant 3 and scatters the arguments: appearance to second, modifier to third and
     * onAction to fourth, the layout case 3 expects.
     */
    public ScreenContentLambda(CustomerSheetViewState.SelectPaymentMethod state, Function1 onAction, Function1 appearance, s modifier, int i, int i2) {
        this.variant = 3;
        this.first = state;
        this.fourth = onAction;
        this.second = appearance;
        this.third = modifier;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // hy.m_2
    public final Object invoke(Object obj, Object obj2) {
        // Any variant not matched by 0 through 11, including a negative one, falls to the default
        // StatusRow branch.
        switch (this.variant) {
            case 0:
                String label = (String) this.first;
                f_2 textState = (f_2) this.third;
                Function1 onValueUpdate = (Function1) this.fourth;
                String description = (String) this.second;
                l_2 composer = (l_2) obj;
                ((Integer) obj2).getClass();
                // changed is ORed with 1 before q_2.N, so a stored 6 becomes 7 and a stored 7
                // stays 7; defaults goes through unchanged.
                SettingsComponents.EditableTextField(label, textState, onValueUpdate, description, composer, q_2.N(this.changed | 1), this.defaults);
                return a0_2.a;
            case 1:
                s modifier = (s) this.first;
                OrderHistoryItemDomainModel order = (OrderHistoryItemDomainModel) this.second;
                Function1 onAction = (Function1) this.fourth;
                m_2 leadingLabel = (m_2) this.third;
                l_2 composer2 = (l_2) obj;
                ((Integer) obj2).getClass();
                OrderHistoryScreenKt.OrderCard(modifier, order, onAction, leadingLabel, composer2, q_2.N(this.changed | 1), this.defaults);
                return a0_2.a;
            case 2:
                m_2 mainContent = (m_2) this.first;
                m_2 sheetContent = (m_2) this.second;
                s modifier2 = (s) this.third;
                f2_2 sheetState = (f2_2) this.fourth;
                // Unlike cases 0 and 1, this branch passes changed raw along with the unboxed
                // second argument and returns whatever the callee returns.
                return BottomSheetScaffoldKt.a(mainContent, sheetContent, modifier2, sheetState, this.changed, this.defaults, (l_2) obj, ((Integer) obj2).intValue());
            case 3:
                CustomerSheetViewState.SelectPaymentMethod state = (CustomerSheetViewState.SelectPaymentMethod) this.first;
                Function1 onAction2 = (Function1) this.fourth;
                Function1 appearance = (Function1) this.second;
                s modifier3 = (s) this.third;
                return CustomerSheetScreenKt.l(state, onAction2, appearance, modifier3, this.changed, this.defaults, (l_2) obj, ((Integer) obj2).intValue());
            case 4:
                String publishableKey = (String) this.first;
                String stripeAccountId = (String) this.second;
                m_2 core2Events = (m_2) this.third;
                a_2 onBackPressed = (a_2) this.fourth;
                return OnrampKYCRefreshScreenKt.d(publishableKey, stripeAccountId, core2Events, onBackPressed, this.changed, this.defaults, (l_2) obj, ((Integer) obj2).intValue());
            case 5:
                String str = (String) this.first;
                s modifier4 = (s) this.second;
                ErrorTextStyle style = (ErrorTextStyle) this.third;
                // The fourth slot is cast inline to e_2 with no named local, so a wrong type fails
                // here.
                return ErrorTextKt.b(str, modifier4, style, (e_2) this.fourth, this.changed, this.defaults, (l_2) obj, ((Integer) obj2).intValue());
            case 6:
                c0_2 navController = (c0_2) this.second;
                String route = (String) this.first;
                s modifier5 = (s) this.third;
                Function1 onCloseClick = (Function1) this.fourth;
                return LinkNavHostKt.a(navController, route, modifier5, onCloseClick, this.changed, this.defaults, (l_2) obj, ((Integer) obj2).intValue());
            case 7:
                PrimaryButtonState primaryButtonState = (PrimaryButtonState) this.second;
                Integer num = (Integer) this.third;
                // The third and fourth slots must each hold an Integer or null, since null passes
                // the cast; first is read as the label String.
                return PrimaryButtonKt.g(primaryButtonState, (String) this.first, num, (Integer) this.fourth, this.changed, this.defaults, (l_2) obj, ((Integer) obj2).intValue());
            case 8:
                VerificationViewState viewState = (VerificationViewState) this.first;
                OTPElement element = (OTPElement) this.second;
                a_2 onResendCode = (a_2) this.third;
                s modifier6 = (s) this.fourth;
                return LinkInline2FASectionKt.o(viewState, element, onResendCode, modifier6, this.changed, this.defaults, (l_2) obj, ((Integer) obj2).intValue());
            case 9:
                BaseSheetViewModel sheetViewModel = (BaseSheetViewModel) this.first;
                PaymentSheetFlowType flowType = (PaymentSheetFlowType) this.second;
                s modifier7 = (s) this.third;
                f2_2 sheetState2 = (f2_2) this.fourth;
                return PaymentSheetScreenKt.d(sheetViewModel, flowType, modifier7, sheetState2, this.changed, this.defaults, (l_2) obj, ((Integer) obj2).intValue());
            case 10:
                PrimaryButtonColors colors = (PrimaryButtonColors) this.first;
                PrimaryButtonShape shape = (PrimaryButtonShape) this.second;
                PrimaryButtonTypography typography = (PrimaryButtonTypography) this.third;
                m_2 content = (m_2) this.fourth;
                return PrimaryButtonThemeKt.a(colors, shape, typography, content, this.changed, this.defaults, (l_2) obj, ((Integer) obj2).intValue());
            case 11:
                q0_2 state2 = (q0_2) this.first;
                j5_2 type = (j5_2) this.second;
                x3_2 signal = (x3_2) this.third;
                m_2 effect = (m_2) this.fourth;
                l_2 composer3 = (l_2) obj;
                ((Integer) obj2).getClass();
                // Handled like case 0: the second argument is type-checked and dropped, and
                // changed gets bit 0 set.
                s0_2.g(state2, type, signal, effect, composer3, q_2.N(this.changed | 1), this.defaults);
                return a0_2.a;
            default:
                String status = (String) this.first;
                c_2 icon = (c_2) this.second;
                c_2 arrowIcon = (c_2) this.third;
                a_2 onClick = (a_2) this.fourth;
                l_2 composer4 = (l_2) obj;
                ((Integer) obj2).getClass();
                // Whatever StatusRow returns is discarded; like cases 0, 1 and 11, this branch
                // always yields a0_2.a.
                ResultKt.StatusRow(status, icon, arrowIcon, onClick, composer4, q_2.N(this.changed | 1), this.defaults);
                return a0_2.a;
        }
    }
}
