package tokens;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.material3.tokens.OutlinedButtonTokens;

/**
 * OutlinedButtonTokens (internal in material3, which Java can name): the outlined button's (ButtonDefaults.outlinedButtonColors) colour roles and opacities.
 * - contentColor = OutlinedButtonTokens.LabelTextColor
 * - disabledContentColor = OutlinedButtonTokens.DisabledLabelTextColor
 * - disabledContentOpacity = OutlinedButtonTokens.DisabledLabelTextOpacity
 */
public final class ChipOutlineTokens {
    private ChipOutlineTokens() {
    }

    public static final ColorSchemeKeyTokens contentColor = OutlinedButtonTokens.INSTANCE.getLabelTextColor();
    public static final ColorSchemeKeyTokens disabledContentColor = OutlinedButtonTokens.INSTANCE.getDisabledLabelTextColor();
    public static final float disabledContentOpacity = OutlinedButtonTokens.INSTANCE.getDisabledLabelTextOpacity();
}
