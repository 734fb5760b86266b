package f2;

import app.ui3.DefaultColors;
import app.ui3.DefaultDimensions;
import app.ui3.DefaultPadding;
import app.ui3.SpacingValues;
import app.ui3.Typography2;
import kotlin.jvm.functions.Function0;

/**
 * The default factories of the app theme's composition locals in app.ui3 (`new StaticProvidableCompositionLocal<>(new
 * f2.e_2(kind))`): what a screen reads where no theme provider sits above it. Kind 5 = DefaultColors.colorStyle (the
 * default colour scheme), 6 = DefaultDimensions.dimensStyle (the default dimensions), 8 = DefaultPadding.paddingStyle
 * (the default shapes), 9 = SpacingValues.cache (the shared spacing) and 10 = Typography2.cache (the text styles; the
 * first commit names this factory `provider.ValueProvider` in those two); kind 7 = DefaultTypography.typographyStyle,
 * which holds no default beside it, gets the same text styles, the app's only Typography.
 */
@SuppressWarnings("rawtypes")
public final class e_2 implements Function0 {
    private final int kind;

    public e_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 5:
                return DefaultColors.defaultColorScheme;
            case 6:
                return DefaultDimensions.defaultDimensions;
            case 8:
                return DefaultPadding.defaultPadding;
            case 9:
                return SpacingValues.spacing;
            case 7:
            case 10:
                return Typography2.textStyles;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
