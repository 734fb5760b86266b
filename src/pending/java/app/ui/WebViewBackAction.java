package app.ui;

import android.webkit.WebView;

import h3.e0_2;

import java.util.List;

import kotlin.KotlinNothingValueException;
import kotlin.jvm.functions.Function1;

import app.ui5.h0_2;

import rx.a0_2;

import u1.r2_2;
import u1.x0_2;

/**
 * The single state value changes type by variant: Boolean where a Boolean is set or read, WebView
 * for 3, Function1 for 7 and 8, hy.a_2 for 9, List for 11, Number for 21 and e0_2 otherwise. A
 * mismatch throws ClassCastException.
 */
public final class WebViewBackAction implements hy.a_2 {
    public final x0_2 state;
    public final int variant;

    public WebViewBackAction(x0_2 state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Boolean bool;
        e0_2 required;
        int i = this.variant;
        a0_2 unit = a0_2.a;
        x0_2 booleanState = this.state;
        // The return type also depends on variant: a0_2.a for the setters, Boolean for 3 and 12,
        // and the built or read object otherwise.
        switch (i) {
            case 0:
                booleanState.setValue(Boolean.FALSE);
                return unit;
            case 1:
                Object current = booleanState.getValue();
                // This flips the stored Boolean. A null value throws NullPointerException on
                // unboxing.
                booleanState.setValue(Boolean.valueOf(!((Boolean) current).booleanValue()));
                return unit;
            case 2:
                booleanState.setValue(Boolean.FALSE);
                return unit;
            case 3:
                // Navigates back inside the web view when it has history; reports whether it did.
                WebView webView = (WebView) booleanState.getValue();
                if (webView != null) {
                    if (webView.canGoBack()) {
                        webView.goBack();
                        bool = Boolean.TRUE;
                    } else {
                        bool = Boolean.FALSE;
                    }
                } else {
                    bool = Boolean.FALSE;
                }
                return bool;
            case 4:
                booleanState.setValue(Boolean.TRUE);
                return unit;
            case 5:
                booleanState.setValue(Boolean.FALSE);
                return unit;
            case 6:
                booleanState.setValue(Boolean.TRUE);
                return unit;
            case 7:
                return new l0.l_2((Function1) booleanState.getValue());
            case 8:
                return new m0.h_2((Function1) booleanState.getValue());
            case 9:
                // The stored function is called on every invoke, and its result is not kept.
                return (h0_2) ((hy.a_2) booleanState.getValue()).invoke();
            case 10:
                return (e0_2) booleanState.getValue();
            case 11:
                r2_2 readState = booleanState;
                if (readState != null) {
                    return (List) readState.getValue();
                }
                return null;
            case 12:
                bool = (Boolean) booleanState.getValue();
                // Unboxing throws if the stored value is null, so null is never returned here.
                bool.booleanValue();
                return bool;
            case 13:
                booleanState.setValue(Boolean.FALSE);
                return unit;
            case 14:
                booleanState.setValue(Boolean.FALSE);
                return unit;
            case 15:
                booleanState.setValue(Boolean.TRUE);
                return unit;
            case 16:
                booleanState.setValue(Boolean.FALSE);
                return unit;
            case 17:
                booleanState.setValue(Boolean.FALSE);
                return unit;
            case 18:
                booleanState.setValue(Boolean.FALSE);
                return unit;
            case 19:
                booleanState.setValue(Boolean.FALSE);
                return unit;
            case 20:
                booleanState.setValue(Boolean.FALSE);
                return unit;
            case 21:
                // The Number is truncated to an Integer, so a Double of 3.7 becomes 3.
                return Integer.valueOf(((Number) booleanState.getValue()).intValue());
            case 22:
                required = (e0_2) booleanState.getValue();
                // A null value is never returned from this branch. Variant 23 and the default
                // branch repeat the same check.
                if (required == null) {
                    i0.a_2.d("Required value was null.");
                    throw new KotlinNothingValueException();
                }
                return required;
            case 23:
                required = (e0_2) booleanState.getValue();
                if (required == null) {
                    i0.a_2.d("Required value was null.");
                    throw new KotlinNothingValueException();
                }
                return required;
            case 24:
                booleanState.setValue(Boolean.FALSE);
                return unit;
            case 25:
                booleanState.setValue(Boolean.TRUE);
                return unit;
            case 26:
                booleanState.setValue(Boolean.TRUE);
                return unit;
            // Variant 27 and every unlisted value end up here.
            default:
                required = (e0_2) booleanState.getValue();
                if (required == null) {
                    i0.a_2.d("Required value was null.");
                    throw new KotlinNothingValueException();
                }
                return required;
        }
    }
}
