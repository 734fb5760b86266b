/*
 * Declares a CompositionLocal whose default is computed at read time by a LambdaDispatcher of kind
 * 8 whenever no value has been provided.
 */
package app.ui4;

import app.ui3.LambdaDispatcher;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class ComposeCompositionHolder {
    public static final ProvidableCompositionLocal compositionHolder;

    static {
        LambdaDispatcher defaultFactory = new LambdaDispatcher(8);
        compositionHolder = CompositionLocalKt.compositionLocalWithComputedDefaultOf(defaultFactory);
    }
}
