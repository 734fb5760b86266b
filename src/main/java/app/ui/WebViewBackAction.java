/*
 * Bundles many small callbacks over one Compose MutableState into a single no-argument function,
 * with the variant choosing what invoke does. Most variants write a fixed Boolean or flip the
 * current one, then return the value in a0_2.a. The others read the state and return it, wrap it
 * or act on it: going back in a WebView, running a stored function, or building lazy list or grid
 * content.
 */
package app.ui;

import android.webkit.WebView;

import androidx.compose.ui.layout.LayoutCoordinates;

import java.util.List;

import kotlin.KotlinNothingValueException;
import kotlin.jvm.functions.Function1;

import rx.a0_2;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

/**
 * The single state value changes type by variant: Boolean where a Boolean is set or read, WebView
 * for 3, Function1 for 7 and 8, hy.a_2 for 9, List for 11, Number for 21 and LayoutCoordinates otherwise. A
 * mismatch throws ClassCastException.
 */
public final class WebViewBackAction implements kotlin.jvm.functions.Function0 {
    /**
     * Read again at each invoke, so a value written after construction is what the next call sees.
     */
    public final MutableState state;
    public final int variant;

    public WebViewBackAction(MutableState state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Boolean bool;
        LayoutCoordinates required;
        int i = this.variant;
        Object unit = a0_2.a;
        MutableState booleanState = this.state;
        switch (i) {
            case 0:
                // Variants 0, 2, 5, 13, 14, 16 to 20 and 24 clear the flag to FALSE; 4, 6, 15, 25
                // and 26 set it to TRUE.
                booleanState.setValue(Boolean.FALSE);
                return unit;
            case 1:
                Object current = booleanState.getValue();
                // Flips the stored Boolean, so FALSE becomes TRUE; a null value throws
                // NullPointerException when unboxed.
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
                // Unlike the setter variants, this returns a Boolean that is TRUE only when goBack
                // was called.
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
                // Wraps the stored Function1 in new lazy list interval content; variant 8 does the
                // same for a lazy grid. A new object is built on each call.
                return new androidx.compose.foundation.lazy.LazyListIntervalContent((Function1) booleanState.getValue());
            case 8:
                return new androidx.compose.foundation.lazy.grid.LazyGridIntervalContent((Function1) booleanState.getValue());
            case 9:
                return ((kotlin.jvm.functions.Function0) booleanState.getValue()).invoke();
            case 10:
                // May return null, because no null check is made here, unlike variants 22, 23 and
                // the default.
                return (LayoutCoordinates) booleanState.getValue();
            case 11:
                State readState = booleanState;
                // Only the state reference itself is null-checked: a null state yields null
                // instead of a NullPointerException, and the List read from it may also be null.
                if (readState != null) {
                    return (List) readState.getValue();
                }
                return null;
            case 12:
                bool = (Boolean) booleanState.getValue();
                // Unboxing here makes a null stored value throw NullPointerException instead of
                // being returned.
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
                // Narrows any stored Number to an int: a stored 2.9 becomes 2, and a Long beyond
                // int range keeps only its low 32 bits.
                return Integer.valueOf(((Number) booleanState.getValue()).intValue());
            case 22:
                required = (LayoutCoordinates) booleanState.getValue();
                // On null, calls i0.a_2.d with the message and, if that returns, throws
                // KotlinNothingValueException, so callers get either a non-null LayoutCoordinates
                // or an exception; variant 23 and the default repeat this check.
                if (required == null) {
                    i0.a_2.d("Required value was null.");
                    throw new KotlinNothingValueException();
                }
                return required;
            case 23:
                required = (LayoutCoordinates) booleanState.getValue();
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
            // Reached by variant 27 and above or by any negative value; all of these read a
            // required LayoutCoordinates.
            default:
                required = (LayoutCoordinates) booleanState.getValue();
                if (required == null) {
                    i0.a_2.d("Required value was null.");
                    throw new KotlinNothingValueException();
                }
                return required;
        }
    }
}
