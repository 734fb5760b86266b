/*
 * Composable lambda with two variants, chosen by which constructor ran. changedFlags 0 draws a
 * list through ListRendererKt.renderList, and 1 draws an item carousel. items, onSelect and style
 * are stored as Object and cast back in each branch, so their values only make sense together with
 * the constructor that set them.
 */
package app.ui6;

import app.gardevia.ui.GardeViaComposables;
import graphics.CircleShape;
import interaction.ScrollPosition;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import pager.PagerState;
import runtime.ComposeHelpers;
import runtime.Composer;
import api.catalog.Modifier2;

public final class ListRenderer implements Function2 {
    public final Object items;
    public final Object onSelect;
    public final Modifier2 modifier;
    public final Object style;
    public final boolean enabled;
    public final boolean readOnly;
    public final int flags;
    public final int changedFlags;

    /**
     * Carousel variant: items is the list, onSelect is the selection callback and style is the
     * pager state. flags is forwarded as an ordinary argument.
     */
    public ListRenderer(List list, Function1 function1, Modifier2 jVar, PagerState pVar, boolean z, boolean z2, int i, int i2) {
        this.changedFlags = 1;
        this.items = list;
        this.onSelect = function1;
        this.modifier = jVar;
        this.style = pVar;
        this.enabled = z;
        this.readOnly = z2;
        this.flags = i;
    }

    /**
     * List variant: items holds ListOptions, onSelect a ScrollPosition and style a CircleShape.
     * flags feeds the changed flags.
     */
    public ListRenderer(Modifier2 jVar, boolean z, boolean z2, ListOptions jVar2, ScrollPosition listOptions, CircleShape tVar, int i) {
        this.changedFlags = 0;
        this.modifier = jVar;
        this.enabled = z;
        this.readOnly = z2;
        this.items = jVar2;
        this.onSelect = listOptions;
        this.style = tVar;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.changedFlags) {
            case 0:

                ListOptions jVar22 = (ListOptions) items;
                ScrollPosition listOptions = (ScrollPosition) onSelect;

                CircleShape styles = (CircleShape) style;

                Composer composer = (Composer) obj;

                // Bit 0 is forced on before updateChangedFlags. Example: flags 6 becomes 7.
                int t = ComposeHelpers.updateChangedFlags(flags | 1);

                ListRendererKt.renderList(modifier, enabled, readOnly, jVar22,
                        listOptions, styles, composer, t);

                break;
            default:

                List list = (List) items;
                Function1 function1 = (Function1) onSelect;
                PagerState pz = (PagerState) style;

                Composer composers = (Composer) obj;
                // The carousel's changed flags come from the constant 385, not from flags.
                int updated = ComposeHelpers.updateChangedFlags(385);
                GardeViaComposables.renderItemCarousel(list, function1, modifier, pz, enabled, readOnly, flags, composers, updated);

        }

        return Unit.INSTANCE;
    }
}
