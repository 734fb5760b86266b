package tokens;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;

/** ColorRole = material3's ColorSchemeKeyTokens (internal, which Java can name): Primary = ColorSchemeKeyTokens.Primary. */
public final class ColorRole {
    private ColorRole() {
    }

    public static final ColorSchemeKeyTokens Primary = ColorSchemeKeyTokens.Primary;
}
