/*
 * Composable lambda for a tab item. Unless skipped, it provides a selection-dependent text style
 * around the optional text content, then an icon style around a lambda built from the content and
 * the indicator. Each path of the conditional opens its own replaceable group with a distinct key.
 * As a result, switching between null and non-null content replaces that group instead of reusing
 * slots from the other path.
 */
package app.ui6;

import content.ContentLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.callbacks.ComposableLambda2;
import app.callbacks.ComposableLambdas;
import runtime.ComposeHelpers;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.ProvidableCompositionLocal;
import styles.StringBuilderUtil;

public final class TabItemRenderer implements Function2 {

    public final Function2 content;
    public final TabColors colors;
    public final boolean selected;
    public final ComposableLambda2 indicator;

    public TabItemRenderer(Function2 content, TabColors colors, boolean selected, ComposableLambda2 indicator) {
        this.content = content;
        this.colors = colors;
        this.selected = selected;
        this.indicator = indicator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        boolean shouldExecute = ((ComposerImpl) ((Composer) obj)).shouldExecute((1 & ((Number) obj2).intValue()), (((Number) obj2).intValue() & 3) != 2);

        ComposerImpl composer = (ComposerImpl) ((Composer) obj);

        if (shouldExecute) {
            // selected chooses between the checked and unchecked colors in both style calls below.
            boolean selected = this.selected;
            TabColors colors = this.colors;
            Function2 content = this.content;

            // Only non-null content gets the text style. With null content, an empty group under
            // another key keeps the group structure consistent.
            if (content != null) {
                composer.startReplaceableGroup(-864613220);
                ProvidableCompositionLocal local3 = AppTypography.typography;
                ComposeHelpers.ProvideTextStyle(StringBuilderUtil.withStyle(selected ? colors.checkedText : colors.uncheckedText, local3),
                        ComposableLambdas.composableLambda(1241781204, new MultiCropViewModel(0, content), composer), composer, 56);
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(-864293207);
                composer.endReplaceableGroup(false);
            }
            ProvidableCompositionLocal local4 = AppTypography.typography;
            // Runs whether or not content is null. The style comes from
            // StringBuilderUtil.withStyle with the chosen icon color and AppTypography.typography,
            // and ContentLambda receives content, the indicator and the constant 2.
            ComposeHelpers.ProvideTextStyle(StringBuilderUtil.withStyle(selected ? colors.checkedIcon : colors.uncheckedIcon, local4),
                    ComposableLambdas.composableLambda(-893579015, new ContentLambda(content, this.indicator, 2), composer), composer, 56);

            composer.startReplaceableGroup(-863072055);
            composer.endReplaceableGroup(false);
        } else {
            composer.skipCurrentGroup();
        }
        return Unit.INSTANCE;
    }
}
