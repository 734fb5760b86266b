package app.gardevia.ui;

import java.util.Set;

import kotlin.jvm.functions.Function1;

import app.cropper.ItemState;

/**
 * Re-runs GardeViaScreen with every captured argument. The incoming flags are ignored and N(1)
 * is passed, so the call depends only on the values captured at construction.
 */
public final class GardeViaScreenContent implements hy.m_2 {
    public final ItemState item;
    public final Function1 onEvent;
    public final int itemIndex;
    public final int itemCount;
    public final int columns;
    public final int rows;
    public final int quantity;
    public final Set selectedIds;
    public final String title;
    public final hy.m_2 topBar;
    public final hy.n content;
    public final i2.s modifier;

    public GardeViaScreenContent(ItemState item, Function1 onEvent, int itemIndex, int itemCount, int columns,
            int rows, int quantity, Set selectedIds, String title, hy.m_2 topBar, hy.n content, i2.s modifier,
            int flags) {
        this.item = item;
        this.onEvent = onEvent;
        this.itemIndex = itemIndex;
        this.itemCount = itemCount;
        this.columns = columns;
        this.rows = rows;
        this.quantity = quantity;
        this.selectedIds = selectedIds;
        this.title = title;
        this.topBar = topBar;
        this.content = content;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        u1.l_2 composer = (u1.l_2) o;
        ((Integer) o1).getClass();
        int updatedFlags = u1.q_2.N(1);
        // The argument order must match GardeViaScreen exactly. Several adjacent ints
        // (itemIndex, itemCount, columns, rows, quantity) would compile if swapped.
        GardeViaComposables.GardeViaScreen(item, onEvent, this.itemIndex, itemCount, columns, rows, quantity,
                selectedIds, title, topBar, content, modifier, composer, updatedFlags);
        return rx.a0_2.a;
    }
}
