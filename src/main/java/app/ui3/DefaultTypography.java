/*
 * Declares only a static composition local for Typography, whose default comes from new f2.e_2(7);
 * no Typography instance is built here.
 */
package app.ui3;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class DefaultTypography {

    public static final StaticProvidableCompositionLocal<Typography> typographyStyle = new StaticProvidableCompositionLocal<>(new f2.e_2(7));

}
