package app.ui.compose2;

import u1.b0_2;

public abstract class StyleDefaults {
   /**
    * Built once when the class loads, so every reader shares this one instance.
    */
   public static final b0_2 defaultStyle = new b0_2(new com.stripe.android.ui.core.elements.events.a_2(24));
}
