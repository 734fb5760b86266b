/*
 * Provides the fallback Dimensions and a static composition local typed to Dimensions whose
 * default comes from new f2.e_2(6).
 */
package app.ui3;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class DefaultDimensions {

    public static final StaticProvidableCompositionLocal<Dimensions> dimensStyle = new StaticProvidableCompositionLocal<>(new f2.e_2(6));

    /**
     * Positional values: borderWidth 1, cardElevation 6, progress height 6, mapHeight 285,
     * productCardWidth 126, modalIconSize 120.
     */
    public static final Dimensions defaultDimensions = new Dimensions(
            1.0f,
            6.0f,
            6.0f,
            285.0f,
            126.0f,
            120.0f
    );

}
