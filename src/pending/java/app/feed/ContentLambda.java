/*
 * Each invoke calls e_2.a with the sixteen captured values in constructor order, the Composer
 * given as the first argument and a flags value derived from $$changed. The second argument is not
 * read.
 */
package app.feed;

import foundation.BorderStroke;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import magnifier.MagnifierState;

import runtime.ComposeHelpers;

import runtime.Composer;

public final class ContentLambda implements Function2 {
    public final /* synthetic */ MagnifierState $verticalArrangement;
    public final /* synthetic */ BorderStroke $contentPadding;
    public final /* synthetic */ String $subtitle;
    public final /* synthetic */ Function1 $content;
    public final /* synthetic */ Function1 $shape;
    public final /* synthetic */ Function2 $actions;
    public final /* synthetic */ Function1 $trailingContent;
    public final /* synthetic */ Function0 $onClick;
    public final /* synthetic */ Function1 $modifier;
    public final /* synthetic */ Function2 $state;
    public final /* synthetic */ Function2 $supportingContent;
    public final /* synthetic */ Function0 $onMagnePress;
    public final /* synthetic */ Function1 $onAreaMeasured;
    public final /* synthetic */ Function0 $onMagneRelease;
    public final /* synthetic */ Function1 $onMagneMove;
    public final /* synthetic */ Function0 $onMagneDismiss;
    /**
     * Changed mask captured at construction. Each call ORs in 1 before passing it through
     * ComposeHelpers.updateChangedFlags, so 6 becomes 7 and a mask that is already odd stays the
     * same.
     */
    public final /* synthetic */ int $$changed;

    /**
     * Many parameters share a type, including runs of Function1, Function2 and Function0 values,
     * so a swap among them still compiles. Keep this order matched to both the fields and the call
     * in invoke.
     */
    public ContentLambda(MagnifierState magnifierState, BorderStroke borderStroke, String str, Function1 function1, Function1 function12, Function2 function2, Function1 function13, Function0 function0, Function1 function14, Function2 function22, Function2 function23, Function0 function02, Function1 function15, Function0 function03, Function1 function16, Function0 function04, int i) {
        this.$verticalArrangement = magnifierState;
        this.$contentPadding = borderStroke;
        this.$subtitle = str;
        this.$content = function1;
        this.$shape = function12;
        this.$actions = function2;
        this.$trailingContent = function13;
        this.$onClick = function0;
        this.$modifier = function14;
        this.$state = function22;
        this.$supportingContent = function23;
        this.$onMagnePress = function02;
        this.$onAreaMeasured = function15;
        this.$onMagneRelease = function03;
        this.$onMagneMove = function16;
        this.$onMagneDismiss = function04;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer, or the cast throws ClassCastException.
        Composer composer = (Composer) obj;
        int x = ComposeHelpers.updateChangedFlags(this.$$changed | 1);
        // The same captured objects are passed on every call, so repeated invocations differ only
        // in the Composer they supply.
        com.bumptech.glide.e_2.a(this.$verticalArrangement, this.$contentPadding, this.$subtitle, this.$content, this.$shape, this.$actions, this.$trailingContent, this.$onClick, this.$modifier, this.$state, this.$supportingContent, this.$onMagnePress, this.$onAreaMeasured, this.$onMagneRelease, this.$onMagneMove, this.$onMagneDismiss, composer, x);
        return Unit.INSTANCE;
    }
}
