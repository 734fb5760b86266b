package tokens;

import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.foundation.shape.CornerSize;
import androidx.compose.material3.tokens.ShapeTokens;

/**
 * material3's ShapeTokens (internal, which Java can name), read in ShapeDefaults' order by `app.ui6.ProgressTokens`
 * (a copy of material3 1.4's ShapeDefaults): primary..background = CornerExtraSmall, CornerSmall, CornerMedium,
 * CornerLarge, CornerLargeIncreased, CornerExtraLarge, CornerExtraLargeIncreased, CornerExtraExtraLarge;
 * shape = CornerValueNone (ShapeDefaults.CornerNone, the one corner size the copy keeps).
 */
public final class ProgressTokenValues {
    private ProgressTokenValues() {
    }

    public static final CornerBasedShape primary = ShapeTokens.INSTANCE.getCornerExtraSmall();
    public static final CornerBasedShape secondary = ShapeTokens.INSTANCE.getCornerSmall();
    public static final CornerBasedShape tertiary = ShapeTokens.INSTANCE.getCornerMedium();
    public static final CornerBasedShape surface = ShapeTokens.INSTANCE.getCornerLarge();
    public static final CornerBasedShape error = ShapeTokens.INSTANCE.getCornerLargeIncreased();
    public static final CornerBasedShape onSurface = ShapeTokens.INSTANCE.getCornerExtraLarge();
    public static final CornerBasedShape outline = ShapeTokens.INSTANCE.getCornerExtraLargeIncreased();
    public static final CornerBasedShape background = ShapeTokens.INSTANCE.getCornerExtraExtraLarge();
    public static final CornerSize shape = ShapeTokens.INSTANCE.getCornerValueNone();
}
