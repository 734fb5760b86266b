package app.ui6;

import graphics.Color2;
import layout.PaddingModifier;
import layout.PaddingValues;
import runtime.Composer;
import runtime.ComposerImpl;
import tokens.ChipColorTokens;
import tokens.ChipDisabledTokens;
import tokens.ChipHeightTokens;
import tokens.ChipOutlineTokens;
import tokens.ChipPaddingTokens;
import tokens.ColorRole;

/**
 * Chip defaults: fixed paddings and sizes, plus color sets that are built once per theme cache and
 * then reused.
 */
public abstract class ChipDefaults {

    static {
        float f = ChipPaddingTokens.start;
        float f2 = ChipPaddingTokens.end;
        float f3 = 16;
        float f4 = ChipHeightTokens.height;
        float f5 = 8;
        // The start and end insets come from the padding tokens, and 8 is used for both the second
        // and fourth values.
        contentPadding = new PaddingValues(f, f5, f2, f5);
        PaddingModifier.padding(f3, f5, f2, f5);
        float f6 = 12;
        iconPadding = new PaddingValues(f6, f5, f6, f5);
        PaddingModifier.padding(f6, f5, f3, f5);
        // Minimum chip height, fixed at 58.
        minHeight = 58;
        dividerWidth = ChipHeightTokens.height;
    }
    public static final float dividerWidth;
    public static final float minHeight;
    public static final PaddingValues contentPadding;
    public static final PaddingValues iconPadding;

    /**
     * Bits 2, 4 and 8 of i mark contentColor, disabledContainerColor and disabledContentColor as
     * omitted, and each omitted one becomes Unspecified. containerColor is always used as passed.
     */
    public static final ButtonColors rememberColors(long containerColor, long contentColor, long disabledContainerColor, long disabledContentColor, Composer composer, int i) {
        if ((i & 2) != 0) {
            contentColor = Color2.Unspecified;
        }
        if ((i & 4) != 0) {
            disabledContainerColor = Color2.Unspecified;
        }
        if ((i & 8) != 0) {
            disabledContentColor = Color2.Unspecified;
        }
        ChipColorCache theme = (ChipColorCache) ((ComposerImpl) composer).consume(ChipThemeKt.ChipColorsLocal);
        ButtonColors rememberedColors = theme.rememberedColors;
        // The theme defaults are built only on the first call and stored on the cache. Later calls
        // reuse that stored object.
        if (rememberedColors == null) {
            long color = ChipThemeKt.colorOf(theme, ChipColorTokens.containerColor);
            long color2 = ChipThemeKt.colorOf(theme, ChipColorTokens.contentColor);
            // Each disabled color is the token color with its token opacity applied.
            long color3 = Color2.copy(ChipThemeKt.colorOf(theme, ChipColorTokens.disabledContainerColor), ChipColorTokens.disabledContainerOpacity);
            long color4 = Color2.copy(ChipThemeKt.colorOf(theme, ChipColorTokens.disabledContentColor), ChipColorTokens.disabledContentOpacity);

            rememberedColors = new ButtonColors(color, color2, color3, color4);
            theme.rememberedColors = rememberedColors;
        }
        // All four arguments are passed to copy, including any set to Unspecified above.
        return rememberedColors.copy(containerColor, contentColor, disabledContainerColor, disabledContentColor);
    }

    /**
     * Transparent containers with outline-token content colors, cached on the theme after the
     * first call.
     */
    public static final ButtonColors disabledColors(ChipColorCache theme) {
        ButtonColors rememberedDisabledColors = theme.rememberedDisabledColors;
        if (rememberedDisabledColors == null) {
            long transparent = Color2.Transparent;
            long color = ChipThemeKt.colorOf(theme, ChipOutlineTokens.contentColor);
            long color2 = Color2.copy(ChipThemeKt.colorOf(theme, ChipOutlineTokens.disabledContentColor), ChipOutlineTokens.disabledContentOpacity);
            rememberedDisabledColors = new ButtonColors(transparent, color, transparent, color2);
            theme.rememberedDisabledColors = rememberedDisabledColors;
        }
        return rememberedDisabledColors;
    }

    /**
     * The content color is the Primary role and the containers are transparent. The result is
     * cached like the other sets.
     */
    public static final ButtonColors focusedColors(ChipColorCache theme) {
        ButtonColors buttonColors = theme.rememberedFocusedColors;
        if (buttonColors == null) {
            long transparent = Color2.Transparent;
            long color = ChipThemeKt.colorOf(theme, ColorRole.Primary);
            long color2 = Color2.copy(ChipThemeKt.colorOf(theme, ChipDisabledTokens.disabledContentColor), ChipDisabledTokens.disabledContentOpacity);
            buttonColors = new ButtonColors(transparent, color, transparent, color2);
            theme.rememberedFocusedColors = buttonColors;
        }
        return buttonColors;
    }

    /**
     * Only the content color is replaced with tintColor. The other three are passed as
     * Unspecified.
     */
    public static final ButtonColors tintedColors(long tintColor, Composer composer) {
        long unspecifiedColor = Color2.Unspecified;
        ChipColorCache theme = (ChipColorCache) ((ComposerImpl) composer).consume(ChipThemeKt.ChipColorsLocal);

        ButtonColors base = focusedColors(theme);
        return base.copy(unspecifiedColor, tintColor, unspecifiedColor, unspecifiedColor);
    }

}
