package app.ui.compose2;

import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class StyleDefaults {
   /**
    * Built once when the class loads, so every reader shares this one instance.
    */
   public static final ProvidableCompositionLocal<SnackBarState> defaultStyle = customer.LocalSnackBarStateKt.getLocalSnackBarState(); // b0_2 = StaticProvidableCompositionLocal: the same local as customer.LocalSnackBarState
}
