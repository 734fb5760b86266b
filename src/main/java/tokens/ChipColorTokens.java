package tokens;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.material3.tokens.FilledButtonTokens;

/**
 * FilledButtonTokens (internal in material3, which Java can name): the filled button's (ButtonDefaults.buttonColors) colour roles and opacities.
 * - containerColor = FilledButtonTokens.ContainerColor
 * - contentColor = FilledButtonTokens.LabelTextColor
 * - disabledContainerColor = FilledButtonTokens.DisabledContainerColor
 * - disabledContentColor = FilledButtonTokens.DisabledLabelTextColor
 * - disabledContainerOpacity = FilledButtonTokens.DisabledContainerOpacity
 * - disabledContentOpacity = FilledButtonTokens.DisabledLabelTextOpacity
 */
public final class ChipColorTokens {
    private ChipColorTokens() {
    }

    public static final ColorSchemeKeyTokens containerColor = FilledButtonTokens.INSTANCE.getContainerColor();
    public static final ColorSchemeKeyTokens contentColor = FilledButtonTokens.INSTANCE.getLabelTextColor();
    public static final ColorSchemeKeyTokens disabledContainerColor = FilledButtonTokens.INSTANCE.getDisabledContainerColor();
    public static final ColorSchemeKeyTokens disabledContentColor = FilledButtonTokens.INSTANCE.getDisabledLabelTextColor();
    public static final float disabledContainerOpacity = FilledButtonTokens.INSTANCE.getDisabledContainerOpacity();
    public static final float disabledContentOpacity = FilledButtonTokens.INSTANCE.getDisabledLabelTextOpacity();
}
