/*
 * Restart lambda for three composables, chosen by kind: 0 replays ShopComposablesKt.HomeScreen, 1
 * replays ProductComposables.productPicker, and any other value replays
 * ScreenHelpersKt.miniCatalogNavHost. Each constructor fixes kind and fills the same Object-typed
 * slots with its own values. invoke casts each slot back to the type that constructor stored and
 * passes the values on in constructor order. The Composer comes from invoke's first argument, the
 * second is not read, and the stored changed bits are OR-ed with 1 before q_2.N.
 */
package app.feed2;

import app.compose.helpers.ScreenHelpersKt;
import app.navactions.MiniCatalogActions;
import app.navconfig.MiniCatalogConfig;
import app.navstate.MiniCatalogState;
import app.product4.ProductComposables;
import app.ui.shop.ShopComposablesKt;
import com.quarera.core.model.product.ProductDomainModel;
import j0.o1_2;
import app.core2.c0_2;
import java.util.List;
import kotlin.jvm.functions.Function1;
import rx.a0_2;
import y.h2_2;
import y.j0_2;

/* Restart lambda shared by three composables; the captured values are kept by slot and named after the home screen variant. */
public final class FeedSectionRenderer implements hy.m_2 {
    /**
     * Set only by the constructors, to 0, 1 or 2, and used as the switch value in invoke.
     */
    public final int kind;
    /**
     * The slots are typed Object so that one field can hold a different type per kind. For
     * example, $viewModel holds a HomeFeedViewModel for kind 0, a product id String for kind 1 and
     * an i2.s for kind 2.
     */
    public final Object $viewModel;
    public final Object $onItemTap;
    public final Object $onItemPreview;
    public final Object $onCategoryClicked;
    public final Object $onOpenProduct;
    public final Object $onOpenModule;
    public final Object $onMiniBanner;
    /**
     * The only slot with a fixed type. Every kind stores an hy.a_2 here, and invoke passes it on
     * without a cast.
     */
    public final hy.a_2 $listState;
    public final Object $style;
    public final Object $tabHeights;
    /**
     * Changed bits of the original call, used the same way by all three kinds.
     */
    public final int $$changed;

    /**
     * Kind 0: the constructor parameters are spread over the slots out of name order, so the third
     * parameter lands in $onMiniBanner and the seventh in $onOpenProduct, yet HomeScreen receives
     * them in the same order they arrived.
     */
    public FeedSectionRenderer(HomeFeedViewModel homeFeedViewModel, Function1 function1, hy.m_2 function2, Function1 function12, Function1 function13, hy.a_2 function0, Function1 function14, Function1 function15, j0_2 style, h2_2 tabHeights, int i) {
        this.kind = 0;
        this.$viewModel = homeFeedViewModel;
        this.$onItemTap = function1;
        this.$onMiniBanner = function2;
        this.$onItemPreview = function12;
        this.$onCategoryClicked = function13;
        this.$listState = function0;
        this.$onOpenProduct = function14;
        this.$onOpenModule = function15;
        this.$style = style;
        this.$tabHeights = tabHeights;
        this.$$changed = i;
    }

    /**
     * Kind 1: the slots hold the picker data, with the sizes list in $onCategoryClicked and the
     * ProductDomainModel in $onMiniBanner. The two Function1 values sit in $onItemTap and
     * $onItemPreview and are read back as onConfirm and onDismiss.
     */
    public FeedSectionRenderer(String str, List list, List list2, String str2, ProductDomainModel productDomainModel, hy.a_2 function0, Function1 function1, Function1 function12, c2.h_2 header, c2.h_2 warning, int i) {
        this.kind = 1;
        this.$viewModel = str;
        this.$onCategoryClicked = list;
        this.$onOpenProduct = list2;
        this.$onOpenModule = str2;
        this.$onMiniBanner = productDomainModel;
        this.$listState = function0;
        this.$onItemTap = function1;
        this.$onItemPreview = function12;
        this.$style = header;
        this.$tabHeights = warning;
        this.$$changed = i;
    }

    /**
     * Kind 2: the navigation values for miniCatalogNavHost, with the two hy.n values in
     * $onOpenModule and $onMiniBanner and the second hy.a_2 kept in $style.
     */
    public FeedSectionRenderer(i2.s modifier, c0_2 navController, o1_2 navState, MiniCatalogState miniCatalogState, MiniCatalogActions miniCatalogActions, hy.n function3, hy.n function32, hy.a_2 function0, hy.a_2 function02, MiniCatalogConfig miniCatalogConfig, int i) {
        this.kind = 2;
        this.$viewModel = modifier;
        this.$onItemTap = navController;
        this.$onItemPreview = navState;
        this.$onCategoryClicked = miniCatalogState;
        this.$onOpenProduct = miniCatalogActions;
        this.$onOpenModule = function3;
        this.$onMiniBanner = function32;
        this.$listState = function0;
        this.$style = function02;
        this.$tabHeights = miniCatalogConfig;
        this.$$changed = i;
    }

    /* Composable */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any value other than 0 or 1 takes the miniCatalogNavHost branch. Each branch ends with
        // break, so the shared return below is the only exit.
        switch (this.kind) {
            case 0: {
                // Each cast matches what the first constructor stored. A slot holding another type
                // would throw ClassCastException here.
                HomeFeedViewModel viewModel = (HomeFeedViewModel) this.$viewModel;
                Function1 onItemTap = (Function1) this.$onItemTap;
                hy.m_2 onMiniBanner = (hy.m_2) this.$onMiniBanner;
                Function1 onItemPreview = (Function1) this.$onItemPreview;
                Function1 onCategoryClicked = (Function1) this.$onCategoryClicked;
                Function1 onOpenProduct = (Function1) this.$onOpenProduct;
                Function1 onOpenModule = (Function1) this.$onOpenModule;
                j0_2 style = (j0_2) this.$style;
                h2_2 tabHeights = (h2_2) this.$tabHeights;
                u1.l_2 composer = (u1.l_2) obj;
                // OR-ing 1 sets bit 0 of the stored bits, so for example 0x10 becomes 0x11 before
                // q_2.N.
                int changed = u1.q_2.N(this.$$changed | 1);
                ShopComposablesKt.HomeScreen(viewModel, onItemTap, onMiniBanner, onItemPreview, onCategoryClicked, this.$listState, onOpenProduct, onOpenModule, style, tabHeights, composer, changed);
                break;
            }
            case 1: {
                // Reads the slots in the second constructor's layout, not by what their names
                // suggest.
                String productId = (String) this.$viewModel;
                List sizes = (List) this.$onCategoryClicked;
                List previewImages = (List) this.$onOpenProduct;
                String productName = (String) this.$onOpenModule;
                ProductDomainModel model = (ProductDomainModel) this.$onMiniBanner;
                Function1 onConfirm = (Function1) this.$onItemTap;
                Function1 onDismiss = (Function1) this.$onItemPreview;
                c2.h_2 header = (c2.h_2) this.$style;
                c2.h_2 warning = (c2.h_2) this.$tabHeights;
                u1.l_2 composer = (u1.l_2) obj;
                int changed = u1.q_2.N(this.$$changed | 1);
                ProductComposables.productPicker(productId, sizes, previewImages, productName, model, this.$listState, onConfirm, onDismiss, header, warning, composer, changed);
                break;
            }
            default: {
                // Reads the slots in the third constructor's layout. The cast types must match
                // what that constructor stored.
                i2.s modifier = (i2.s) this.$viewModel;
                c0_2 navController = (c0_2) this.$onItemTap;
                o1_2 navState = (o1_2) this.$onItemPreview;
                MiniCatalogState miniCatalogState = (MiniCatalogState) this.$onCategoryClicked;
                MiniCatalogActions miniCatalogActions = (MiniCatalogActions) this.$onOpenProduct;
                hy.n function3 = (hy.n) this.$onOpenModule;
                hy.n function32 = (hy.n) this.$onMiniBanner;
                hy.a_2 function02 = (hy.a_2) this.$style;
                MiniCatalogConfig miniCatalogConfig = (MiniCatalogConfig) this.$tabHeights;
                u1.l_2 composer = (u1.l_2) obj;
                int changed = u1.q_2.N(this.$$changed | 1);
                ScreenHelpersKt.miniCatalogNavHost(modifier, navController, navState, miniCatalogState, miniCatalogActions, function3, function32, this.$listState, function02, miniCatalogConfig, composer, changed);
                break;
            }
        }
        return a0_2.a;
    }
}
