/*
 * Defines the chip layout constants and the ButtonColors sets that chips use. The padding and size
 * values are set once in the class initializer. Each color method reads a ColorScheme, either
 * passed in or taken from the ChipColorsLocal composition local. It stores the ButtonColors it
 * builds in a cache slot on that scheme, so the token lookups run only on the first call for a
 * given scheme. rememberColors and tintedColors then lay the caller's colors over that cached base
 * with ChipThemeKt.copy.
 */
package app.ui6;

import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.PaddingValues;
import graphics.Color2;
import layout.PaddingModifier;
import tokens.ChipColorTokens;
import tokens.ChipDisabledTokens;
import tokens.ChipHeightTokens;
import tokens.ChipOutlineTokens;
import tokens.ChipPaddingTokens;
import tokens.ColorRole;

public abstract class ChipDefaults {

    static {
        float f = ChipPaddingTokens.start;
        float f2 = ChipPaddingTokens.end;
        float f3 = 16;
        float f4 = ChipHeightTokens.height;
        float f5 = 8;
        // The chip start and end padding tokens fill the first and third arguments, and 8 fills
        // the second and fourth.
        contentPadding = PaddingModifier.padding(f, f5, f2, f5);
        PaddingModifier.padding(f3, f5, f2, f5);
        float f6 = 12;
        // 12 fills the first and third arguments, and 8 fills the second and fourth.
        iconPadding = PaddingModifier.padding(f6, f5, f6, f5);
        PaddingModifier.padding(f6, f5, f3, f5);
        minHeight = 58;
        // The divider width reuses the chip height token rather than a separate width token.
        dividerWidth = ChipHeightTokens.height;
    }
    public static final float dividerWidth;
    public static final float minHeight;
    public static final PaddingValues contentPadding;
    public static final PaddingValues iconPadding;

    /**
     * Bits of i mark which trailing colors the caller left out: 2 is contentColor, 4 is
     * disabledContainerColor and 8 is disabledContentColor. Each set bit swaps that argument for
     * Color2.Unspecified before the copy. No bit is checked for containerColor, so it is always
     * used as passed. Example: i = 6 resets contentColor and disabledContainerColor and keeps
     * disabledContentColor.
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
        ColorScheme theme = (ColorScheme) composer.consume(ChipThemeKt.ChipColorsLocal);
        ButtonColors rememberedColors = theme.getDefaultButtonColorsCached$material3();
        // The base set is built only when this scheme has nothing in its default cache slot yet.
        // It is then stored on the scheme, so later calls with the same scheme skip the token
        // lookups.
        if (rememberedColors == null) {
            long color = ChipThemeKt.colorOf(theme, ChipColorTokens.containerColor);
            long color2 = ChipThemeKt.colorOf(theme, ChipColorTokens.contentColor);
            // Each disabled color is the token color with the matching token opacity applied
            // through Color2.copy.
            long color3 = Color2.copy(ChipThemeKt.colorOf(theme, ChipColorTokens.disabledContainerColor), ChipColorTokens.disabledContainerOpacity);
            long color4 = Color2.copy(ChipThemeKt.colorOf(theme, ChipColorTokens.disabledContentColor), ChipColorTokens.disabledContentOpacity);

            rememberedColors = ChipThemeKt.buttonColors(color, color2, color3, color4);
            theme.setDefaultButtonColorsCached$material3(rememberedColors);
        }
        return ChipThemeKt.copy(rememberedColors, containerColor, contentColor, disabledContainerColor, disabledContentColor);
    }

    /**
     * Uses the scheme's outlined-button cache slot, which is separate from the default slot used
     * by rememberColors and the text slot used by focusedColors, so none of the three sets
     * overwrites another. Both container colors are transparent, and the content colors come from
     * ChipOutlineTokens.
     */
    public static final ButtonColors disabledColors(ColorScheme theme) {
        ButtonColors rememberedDisabledColors = theme.getDefaultOutlinedButtonColorsCached$material3();
        if (rememberedDisabledColors == null) {
            long transparent = Color2.Transparent;
            long color = ChipThemeKt.colorOf(theme, ChipOutlineTokens.contentColor);
            long color2 = Color2.copy(ChipThemeKt.colorOf(theme, ChipOutlineTokens.disabledContentColor), ChipOutlineTokens.disabledContentOpacity);
            rememberedDisabledColors = ChipThemeKt.buttonColors(transparent, color, transparent, color2);
            theme.setDefaultOutlinedButtonColorsCached$material3(rememberedDisabledColors);
        }
        return rememberedDisabledColors;
    }

    /**
     * Follows the same cache pattern on the text-button slot. Containers are transparent, content
     * takes the Primary role, and disabled content uses the ChipDisabledTokens color with its
     * opacity.
     */
    public static final ButtonColors focusedColors(ColorScheme theme) {
        ButtonColors buttonColors = theme.getDefaultTextButtonColorsCached$material3();
        if (buttonColors == null) {
            long transparent = Color2.Transparent;
            long color = ChipThemeKt.colorOf(theme, ColorRole.Primary);
            long color2 = Color2.copy(ChipThemeKt.colorOf(theme, ChipDisabledTokens.disabledContentColor), ChipDisabledTokens.disabledContentOpacity);
            buttonColors = ChipThemeKt.buttonColors(transparent, color, transparent, color2);
            theme.setDefaultTextButtonColorsCached$material3(buttonColors);
        }
        return buttonColors;
    }

    /**
     * Takes the focusedColors set for the current scheme and copies it with tintColor as the
     * content color and Color2.Unspecified for the other three colors.
     */
    public static final ButtonColors tintedColors(long tintColor, Composer composer) {
        long unspecifiedColor = Color2.Unspecified;
        ColorScheme theme = (ColorScheme) composer.consume(ChipThemeKt.ChipColorsLocal);

        ButtonColors base = focusedColors(theme);
        return ChipThemeKt.copy(base, unspecifiedColor, tintColor, unspecifiedColor, unspecifiedColor);
    }

}
