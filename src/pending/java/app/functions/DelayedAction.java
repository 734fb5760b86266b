package app.functions;

import androidx.datastore.preferences.core.PreferenceDataStoreFactory;

import com.quarera.pelredor.ui.catalog.customproducts.designer.DesignerFragment;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

import q1.n;

/**
 * Wraps a Function0 and, depending on variant, either runs it and returns a fixed value or hands
 * it to another object. Variants 0 and 7 allow a null action. Variants 1 and 2 pass it to
 * PreferenceDataStoreFactory, and 21 wraps it in an n. Variant 8 returns the action's list, and 20
 * clamps its number into 0 to 1. Variants 11, 18 and 19 return TRUE; the rest return Unit.
 */
public final class DelayedAction implements Function0 {
    public final Function0 action;
    public final int variant;

    public DelayedAction(int i, Function0 function0) {
        this.variant = i;
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        List list;
        // Result for variant 20. It stays 0 when the action's value is negative, which is how the
        // lower clamp works.
        float f = 0.0f;
        switch (this.variant) {
            case 0:
                Function0 function0 = this.action;
                // Only variants 0 and 7 check for null and treat a missing action as a no-op. The
                // other invoking branches would throw NullPointerException on a null action.
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                // The action is passed on rather than invoked here, and the factory's result is
                // returned as is.
                return PreferenceDataStoreFactory.a(this.action);
            case 2:
                return PreferenceDataStoreFactory.b(this.action);
            case 3:
                this.action.invoke();
                return Unit.INSTANCE;
            case 4:
                this.action.invoke();
                return Unit.INSTANCE;
            case 5:
                this.action.invoke();
                return Unit.INSTANCE;
            case 6:
                this.action.invoke();
                return Unit.INSTANCE;
            case 7:
                Function0 function02 = this.action;
                if (function02 != null) {
                    function02.invoke();
                }
                return Unit.INSTANCE;
            case 8:
                try {
                    // lets the checked exception be caught; invoke() does not declare it
                    if (false) {
                        throw (SSLPeerUnverifiedException) null;
                    }
                    // The cast accepts any List or null. A non-List result throws
                    // ClassCastException, which is not caught.
                    list = (List) this.action.invoke();
                } catch (SSLPeerUnverifiedException unused) {
                    // Only SSLPeerUnverifiedException falls back to an empty list. Any other
                    // exception from the action propagates.
                    list = EmptyList.INSTANCE;
                }
                return list;
            case 9:
                this.action.invoke();
                return Unit.INSTANCE;
            case 10:
                this.action.invoke();
                return Unit.INSTANCE;
            case 11:
                this.action.invoke();
                // Variants 11, 18 and 19 return TRUE after running the action, unlike the
                // Unit-returning branches.
                return Boolean.TRUE;
            case 12:
                this.action.invoke();
                return Unit.INSTANCE;
            case 13:
                this.action.invoke();
                return Unit.INSTANCE;
            case 14:
                this.action.invoke();
                return Unit.INSTANCE;
            case 15:
                this.action.invoke();
                return Unit.INSTANCE;
            case 16:
                this.action.invoke();
                return Unit.INSTANCE;
            case 17:
                this.action.invoke();
                return Unit.INSTANCE;
            case 18:
                this.action.invoke();
                return Boolean.TRUE;
            case 19:
                this.action.invoke();
                return Boolean.TRUE;
            case 20:
                // The action must return a Number. Traced: 1.7 gives f 1.7 and then 1.0; -0.3
                // leaves f at 0 and gives 0.0; NaN fails the negative test, so f becomes NaN,
                // fails the upper test too, and NaN is returned.
                float floatValue = ((Number) this.action.invoke()).floatValue();
                if (!(floatValue < 0.0f)) {
                    f = floatValue;
                }
                return Float.valueOf(f > 1.0f ? 1.0f : f);
            case 21:
                // Wraps the action in a new n with arguments 0 and 0.0f. The action is not invoked
                // in this branch.
                return new n(0, 0.0f, this.action);
            case 22:
                // Reading this static field makes DesignerFragment's class initialize, if it
                // hasn't already, before the action runs.
                KProperty[] delegatedProperties = DesignerFragment.delegatedProperties;
                this.action.invoke();
                return Unit.INSTANCE;
            case 23:
                this.action.invoke();
                return Unit.INSTANCE;
            case 24:
                this.action.invoke();
                return Unit.INSTANCE;
            case 25:
                this.action.invoke();
                return Unit.INSTANCE;
            case 26:
                this.action.invoke();
                return Unit.INSTANCE;
            case 27:
                this.action.invoke();
                return Unit.INSTANCE;
            case 28:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                // Any variant outside 0 to 28, negatives included, lands here. It runs the action
                // and returns Unit.
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
