/*
 * Composable lambda that forwards its captured modifier, image source, tint state, shape, style,
 * background color, width, height and content to IconSurface. It skips its group instead when the
 * composer allows.
 */
package app.ui6;

import graphics.CircleShape;
import icons.IconSource;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.callbacks.ComposableLambda2;
import androidx.compose.runtime.MutableState;
import runtime.Composer;
import runtime.ComposerImpl;
import surface.ShapeValue;
import api.catalog.Modifier2;

public final class IconRenderer implements Function2 {
    public final Modifier2 modifier;
    public final IconSource imageUri;

    public final ShapeValue shape;
    public final CircleShape textStyle;
    public final long backgroundColor;

    public final float width;
    public final float height;
    public final MutableState tint;
    public final ComposableLambda2 content;


    /**
     * The tint state is the third constructor argument and the third IconSurface argument, even
     * though its field is declared later.
     */
    public IconRenderer(Modifier2 jVar, IconSource jVar2, MutableState aVar, ShapeValue g0Var
            , CircleShape textStyle, long backgroundColor, float width, float height, ComposableLambda2 function2) {
        this.modifier = jVar;
        this.imageUri = jVar2;
        this.tint = aVar;
        this.shape = g0Var;
        this.textStyle = textStyle;
        this.backgroundColor = backgroundColor;
        this.width = width;
        this.height = height;
        this.content = function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int flags = ((Number) obj2).intValue();
        // Bit 0 of the flags is the first argument. The second argument is false only when the low
        // two bits equal 2, which is the one case where the composer may skip.
        boolean shouldExecute = ((ComposerImpl) ((Composer) obj)).shouldExecute(flags & 1, (flags & 3) != 2);
        ComposerImpl composer = (ComposerImpl) ((Composer) obj);
        if (shouldExecute) {
            ComposableLambda2 function2 = content;
            // The changed flags for IconSurface are the fixed value 384, not derived from the
            // incoming flags.
            IconSurfaceKt.IconSurface(modifier, imageUri, tint, shape, textStyle, backgroundColor, width, height, function2, composer, 384);
        } else {
            composer.skipCurrentGroup();
        }
        return Unit.INSTANCE;
    }
}
