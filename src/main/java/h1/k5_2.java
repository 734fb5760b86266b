package h1;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * material3's typography local under the decompiled callers' name: b = LocalTypography (internal to material3, so
 * reached from Java; MaterialTheme provides it), `composer.k(h1.k5_2.b).k` in app.ui3.ContentLambda kind 2 (the
 * style the icon-sized box's content gets; `k` is in MaterialTypography.kt).
 */
public final class k5_2 {
  private k5_2() {}

  public static final ProvidableCompositionLocal<Typography> b = TypographyKt.getLocalTypography();
}
