package tokens;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.material3.tokens.TextButtonTokens;

/**
 * TextButtonTokens (internal in material3, which Java can name): the text button's (ButtonDefaults.textButtonColors) colour roles and opacities.
 * - disabledContentColor = TextButtonTokens.DisabledLabelColor
 * - disabledContentOpacity = TextButtonTokens.DisabledLabelOpacity
 */
public final class ChipDisabledTokens {
    private ChipDisabledTokens() {
    }

    public static final ColorSchemeKeyTokens disabledContentColor = TextButtonTokens.INSTANCE.getDisabledLabelColor();
    public static final float disabledContentOpacity = TextButtonTokens.INSTANCE.getDisabledLabelOpacity();
}
