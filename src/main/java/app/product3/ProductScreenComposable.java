/*
 * Restartable Compose body for MiniCatalogContent. It captures every argument of that call plus
 * two changed-flag words, and when invoked with a Composer it replays the call with the same
 * values. The incoming int argument is unboxed but otherwise ignored, and the result is
 * VoidResult.INSTANCE.
 */
package app.product3;

import com.quarera.core.model.product.ProductDomainModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

import results.VoidResult;

import cart2.SimpleItem;

import crop.ItemInfo;

import app.ui.screens2.ScreensKt;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import composing.ComposeHelpers;

public final class ProductScreenComposable implements Function2 {
    public final int alignment;
    public final int weight;
    public final SimpleItem state;
    public final String name;
    public final String token;
    public final List spec;
    public final List properties;
    public final String loader;
    public final ProductDomainModel product;
    public final ItemInfo entry;
    public final Function1 onSelect;
    public final Function1 onChange;
    public final Function2 content;
    public final int changedFlags0;
    public final int changedFlags1;

    public ProductScreenComposable(int alignment, int weight, SimpleItem state, String name, String token, List spec, List properties, String loader, ProductDomainModel product, ItemInfo entry, Function1 onSelect, Function1 onChange, Function2 content, int changedFlags0, int changedFlags1) {
        this.alignment = alignment;
        this.weight = weight;
        this.state = state;
        this.name = name;
        this.token = token;
        this.spec = spec;
        this.properties = properties;
        this.loader = loader;
        this.product = product;
        this.entry = entry;
        this.onSelect = onSelect;
        this.onChange = onChange;
        this.content = content;
        this.changedFlags0 = changedFlags0;
        this.changedFlags1 = changedFlags1;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit is set on the first flags word before ComposeHelpers.updateFlags, while
        // the second word passes through unchanged; for example 0x10 becomes 0x11.
        int flags0 = ComposeHelpers.updateFlags(this.changedFlags0 | 1);
        int flags1 = ComposeHelpers.updateFlags(this.changedFlags1);
        // Arguments must stay in the same order as MiniCatalogContent's parameters, with the
        // Composer and the two flag words last.
        ScreensKt.MiniCatalogContent(this.alignment, this.weight, this.state, this.name, this.token, this.spec, this.properties, this.loader, this.product, this.entry, this.onSelect, this.onChange, this.content, composer, flags0, flags1);
        return VoidResult.INSTANCE;
    }
}
