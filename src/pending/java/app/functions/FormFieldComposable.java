/*
 * Adapts several form-field composables to a two-argument Compose lambda. It keeps a subject, an
 * element, an enabled flag and two ints, and variant picks which call they go to. The four
 * constructors place different argument types into subject and element; the one taking a
 * CheckboxFieldController always fixes variant 5. Variant 0 and the default pass
 * updateChangedFlags(changed | 1), drop the incoming integer and return Unit. Variants 1 to 6 pass
 * changed, defaultFlags and the incoming integer to a Stripe UI function and return its result.
 */
package app.functions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.google.android.gms.internal.measurement.i4_2;
import com.stripe.android.paymentsheet.verticalmode.VerticalModeFormInteractor;
import com.stripe.android.paymentsheet.verticalmode.VerticalModeFormUIKt;
import com.stripe.android.ui.core.elements.AfterpayClearpayElementUIKt;
import com.stripe.android.ui.core.elements.AfterpayClearpayHeaderElement;
import com.stripe.android.ui.core.elements.SaveForFutureUseElement;
import com.stripe.android.ui.core.elements.SaveForFutureUseElementUIKt;
import com.stripe.android.ui.core.elements.SetAsDefaultPaymentMethodElement;
import com.stripe.android.ui.core.elements.SetAsDefaultPaymentMethodElementUIKt;
import com.stripe.android.uicore.elements.CheckboxFieldController;
import com.stripe.android.uicore.elements.CheckboxFieldUIKt;
import com.stripe.android.uicore.elements.FormElement;
import com.stripe.android.uicore.elements.TextFieldIcon;
import com.stripe.android.uicore.elements.TextFieldUIKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import navigation.NavigationComposables;

public final class FormFieldComposable implements Function2 {
    public final int variant;
    /**
     * Cast in invoke to Modifier for variants 0 to 6 and to j6.c0_2 in the default branch. The
     * constructor used must therefore supply the type the chosen variant expects, or a
     * ClassCastException follows.
     */
    public final Object subject;
    /**
     * Per-variant payload, cast in invoke: a Function0 for 0, a VerticalModeFormInteractor for 1,
     * the Afterpay, save-for-future and set-as-default elements for 2 to 4, a
     * CheckboxFieldController for 5, a TextFieldIcon.Trailing for 6, and a Function1 otherwise.
     */
    public final Object element;
    public final boolean enabled;
    /**
     * Changed flags captured when the object is built. Variant 0 and the default OR in 1 before
     * calling updateChangedFlags, while the other variants pass this value on unchanged.
     */
    public final int changed;
    public final int defaultFlags;

    /**
     * Always variant 5, so invoke renders CheckboxFieldUIKt.c with this modifier and controller.
     */
    public FormFieldComposable(Modifier modifier, CheckboxFieldController checkboxFieldController, boolean z, int i, int i2) {
        this.variant = 5;
        this.subject = modifier;
        this.element = checkboxFieldController;
        this.enabled = z;
        this.changed = i;
        this.defaultFlags = i2;
    }

    public FormFieldComposable(Object obj, boolean z, Modifier modifier, int i, int i2, int i3) {
        this.variant = i3;
        this.element = obj;
        this.enabled = z;
        this.subject = modifier;
        this.changed = i;
        this.defaultFlags = i2;
    }

    /**
     * Here obj goes into subject and the rx.e_2 value into element, the reverse of the second
     * constructor's layout.
     */
    public FormFieldComposable(Object obj, boolean z, rx.e_2 function, int i, int i2, int i3) {
        this.variant = i3;
        this.subject = obj;
        this.enabled = z;
        this.element = function;
        this.changed = i;
        this.defaultFlags = i2;
    }

    /**
     * The general FormElement is stored here and narrowed in invoke to the concrete element type
     * of the variant.
     */
    public FormFieldComposable(boolean z, FormElement formElement, Modifier modifier, int i, int i2, int i3) {
        this.variant = i3;
        this.enabled = z;
        this.element = formElement;
        this.subject = modifier;
        this.changed = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Integer num = (Integer) obj2;
                num.getClass();
                // Argument order differs from the other branches: the flags come first, then
                // defaultFlags, the element as Function0, the modifier, the composer and enabled
                // last.
                i4_2.I(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags, (Function0) this.element, (Modifier) this.subject, (Composer) obj, this.enabled);
                break;
            case 1:
                // The incoming integer is passed through here, whereas variant 0 and the default
                // only null-check it.
                int intValue = ((Integer) obj2).intValue();
                return VerticalModeFormUIKt.a((VerticalModeFormInteractor) this.element, this.enabled, (Modifier) this.subject, this.changed, this.defaultFlags, (Composer) obj, intValue);
            case 2:
                int intValue2 = ((Integer) obj2).intValue();
                return AfterpayClearpayElementUIKt.a(this.enabled, (AfterpayClearpayHeaderElement) this.element, (Modifier) this.subject, this.changed, this.defaultFlags, (Composer) obj, intValue2);
            case 3:
                int intValue3 = ((Integer) obj2).intValue();
                return SaveForFutureUseElementUIKt.a(this.enabled, (SaveForFutureUseElement) this.element, (Modifier) this.subject, this.changed, this.defaultFlags, (Composer) obj, intValue3);
            case 4:
                int intValue4 = ((Integer) obj2).intValue();
                return SetAsDefaultPaymentMethodElementUIKt.a(this.enabled, (SetAsDefaultPaymentMethodElement) this.element, (Modifier) this.subject, this.changed, this.defaultFlags, (Composer) obj, intValue4);
            case 5:
                int intValue5 = ((Integer) obj2).intValue();
                // The modifier comes first here, matching the order of the checkbox constructor's
                // parameters.
                return CheckboxFieldUIKt.c((Modifier) this.subject, (CheckboxFieldController) this.element, this.enabled, this.changed, this.defaultFlags, (Composer) obj, intValue5);
            case 6:
                int intValue6 = ((Integer) obj2).intValue();
                return TextFieldUIKt.a((TextFieldIcon.Trailing) this.element, this.enabled, (Modifier) this.subject, this.changed, this.defaultFlags, (Composer) obj, intValue6);
            default:
                Integer num2 = (Integer) obj2;
                num2.getClass();
                // subject is cast to j6.c0_2 here, not Modifier, and element to Function1; the
                // branch then falls through to return Unit.
                NavigationComposables.NavigationContent((j6.c0_2) this.subject, this.enabled, (Function1) this.element, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
