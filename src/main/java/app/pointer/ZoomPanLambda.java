/*
 * Transform step that takes a pan Offset and a zoom factor. It updates a clamped scale state and
 * two clamped offset states, and it fires two one-shot callbacks the first time it sees a zoom or
 * a pan. $label and $colors bound the scaled value. Each offset range collapses to zero when its
 * scaled extent does not exceed its limit.
 */
package app.pointer;

import androidx.compose.ui.geometry.Offset;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function4;

import androidx.core.math.MathUtils;

import androidx.compose.runtime.MutableFloatState;


import androidx.compose.runtime.MutableState;

public final class ZoomPanLambda implements Function4 {
    public final /* synthetic */ Function0 $isAtEnd;
    public final /* synthetic */ Function0 $onComplete;
    public final /* synthetic */ float $target;
    public final /* synthetic */ float $label;
    public final /* synthetic */ float $colors;
    public final /* synthetic */ float $onClick;
    public final /* synthetic */ float $lastScrollVelocity;
    public final /* synthetic */ float $lastScrollOffset;
    public final /* synthetic */ float $cornerRadius;
    public final /* synthetic */ float $x$1;
    public final /* synthetic */ float $y$1;
    public final /* synthetic */ MutableState $greater;
    public final /* synthetic */ MutableState $smaller;
    public final /* synthetic */ MutableState $valueOf;
    public final /* synthetic */ MutableFloatState $value;
    public final /* synthetic */ MutableFloatState $animate;
    public final /* synthetic */ MutableFloatState $onTransform;

    public ZoomPanLambda(Function0 function0, Function0 function02, float f, float f2, float f3, float f4, float f5, float f6, float f7, float f8, float f9, MutableState booleanState, MutableState booleanState2, MutableState booleanState3, MutableFloatState animatedFloatHolder, MutableFloatState animatedFloatHolder2, MutableFloatState animatedFloatHolder3) {
        this.$isAtEnd = function0;
        this.$onComplete = function02;
        this.$target = f;
        this.$label = f2;
        this.$colors = f3;
        this.$onClick = f4;
        this.$lastScrollVelocity = f5;
        this.$lastScrollOffset = f6;
        this.$cornerRadius = f7;
        this.$x$1 = f8;
        this.$y$1 = f9;
        this.$greater = booleanState;
        this.$smaller = booleanState2;
        this.$valueOf = booleanState3;
        this.$value = animatedFloatHolder;
        this.$animate = animatedFloatHolder2;
        this.$onTransform = animatedFloatHolder3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Offset pointerEvent = (Offset) obj;
        Offset pan = (Offset) obj2;
        float floatValue = ((Float) obj3).floatValue();
        ((Float) obj4).floatValue();
        this.$greater.setValue(Boolean.TRUE);
        // A zoom factor of exactly 1.0 counts as no zoom. The first other value sets $smaller and
        // calls $isAtEnd, and later calls skip this while $smaller stays true.
        if (floatValue != 1.0f && !((Boolean) this.$smaller.getValue()).booleanValue()) {
            this.$smaller.setValue(Boolean.TRUE);
            this.$isAtEnd.invoke();
        }
        // The pan offset packs x in the high 32 bits and y in the low 32 bits.
        long j = pan.getPackedValue();
        // A nonzero value on either axis counts as a pan. This check runs before any clamping, so
        // a pan that is later clamped to no movement still fires $onComplete once.
        if ((Float.intBitsToFloat((int) (j >> 32)) != 0.0f || Float.intBitsToFloat((int) (j & 4294967295L)) != 0.0f) && !((Boolean) this.$valueOf.getValue()).booleanValue()) {
            this.$valueOf.setValue(Boolean.TRUE);
            this.$onComplete.invoke();
        }
        MutableFloatState scaleState = (MutableFloatState) this.$value;
        float h = scaleState.getFloatValue();
        // $value holds the scale divided by $target, so the limits apply to the product. With
        // $target 2, stored 1.5, zoom 1.2 and limits 1..3, the product 3.6 clamps to 3 and 1.5 is
        // stored back.
        float f = MathUtils.clamp(h * this.$target * floatValue, this.$label, this.$colors);
        scaleState.setFloatValue(f / this.$target);
        // Half of the amount by which $onClick times the new scale exceeds $lastScrollVelocity,
        // floored at 0, so the x range is symmetric and is 0 when there is no excess. max2 does
        // the same for y.
        float max = Math.max(0.0f, ((this.$onClick * f) - this.$lastScrollVelocity) / 2.0f);
        float max2 = Math.max(0.0f, ((this.$lastScrollOffset * f) - this.$cornerRadius) / 2.0f);
        // Scale-proportional shift. The offsets are clamped after subtracting it and have it added
        // back afterwards, so each range is centred on $x$1 * f or $y$1 * f.
        float f2 = this.$x$1 * f;
        float f3 = this.$y$1 * f;
        MutableFloatState xState = (MutableFloatState) this.$animate;
        float h2 = xState.getFloatValue();
        // Example: $onClick 100, $lastScrollVelocity 120 and scale 2 give a max of 40. With $x$1
        // 5, stored x 30 and pan x 25, 25 + 30 - 10 = 45 clamps to 40, and 50 is stored.
        float f4 = MathUtils.clamp(Float.intBitsToFloat((int) (j >> 32)) + h2 - f2, -max, max);
        MutableFloatState yState = (MutableFloatState) this.$onTransform;
        float h3 = yState.getFloatValue();
        float f5 = MathUtils.clamp(Float.intBitsToFloat((int) (j & 4294967295L)) + h3 - f3, -max2, max2);
        xState.setFloatValue(f4 + f2);
        yState.setFloatValue(f5 + f3);
        return Unit.INSTANCE;
    }
}
