package app.ui3;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

/**
 * Provides a static composition local typed to Spacing and one fixed Spacing scale. The sizes grow
 * by 2 from 2 to 16, then by 4 from 16 to 36.
 */
public abstract class SpacingValues {
    public static final StaticProvidableCompositionLocal<Spacing> cache;
    public static final Spacing spacing;

    static {
        cache = new StaticProvidableCompositionLocal<>(new f2.e_2(9));
        spacing = new Spacing(2.0F, 4.0F, 6.0F, 8.0F, 10.0F, 12.0F, 14.0F, 16.0F, 20.0F, 24.0F, 28.0F, 32.0F, 36.0F);
    }
}
