/*
 * Composable lambda that re-invokes ServiceAdapter.render with the eleven values captured at
 * construction. It has no skip check of its own. Its changed flags come from the constant 1
 * through ComposeHelpers.updateChangedFlags, so the second argument is not read.
 */
package app.ui6;

import border.BorderHolder;
import graphics.CircleShape;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.callbacks.ComposableLambda2;
import runtime.ComposeHelpers;
import runtime.Composer;
import surface.ShapeValue;
import api.catalog.Modifier2;

public final class IndicatorRenderer implements Function2 {
    public final boolean visible;
    public final Function0 onDismiss;
    public final Modifier2 modifier;
    public final ShapeValue shape;
    public final BorderHolder border;
    public final long color;
    public final float elevation;
    public final float tonalElevation;
    public final ComposableLambda2 content;
    public final CircleShape textStyle;
    public final long backgroundColor;

    /**
     * Arguments are mapped by position: color comes before shape and border, then the style and
     * background color, then the two floats and finally content.
     */
    public IndicatorRenderer(boolean z, Function0 function0, Modifier2 jVar, long j, ShapeValue g0Var, BorderHolder nVar, CircleShape tVar, long j2, float f, float f2, ComposableLambda2 function2, int i) {
        this.visible = z;
        this.onDismiss = function0;
        this.modifier = jVar;
        this.color = j;
        this.shape = g0Var;
        this.border = nVar;
        this.textStyle = tVar;
        this.backgroundColor = j2;
        this.elevation = f;
        this.tonalElevation = f2;
        this.content = function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        Composer composer = (Composer) obj;

        int t = ComposeHelpers.updateChangedFlags(1);

        // The argument order here follows the constructor's parameter order, so both need to
        // change together when a parameter is added.
        ServiceAdapter.render(visible, onDismiss, modifier, color, shape, border, textStyle, backgroundColor, elevation, tonalElevation, content, composer, t);

        return Unit.INSTANCE;
    }
}
