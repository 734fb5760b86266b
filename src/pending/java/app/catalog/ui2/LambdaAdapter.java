/*
 * Two-argument callback that takes a composer and an int and, by variant, makes one of seven
 * composable calls with the two captured objects. The a_2 constructor fixes variant 1, the d_2/g_2
 * constructor fixes 3, and the general constructor takes the variant as a parameter. Only variant
 * 3 reads the int, to decide between composing and skipping.
 */
package app.catalog.ui2;

import android.graphics.drawable.Drawable;

import app.catalog.model.CatalogV2CategoryProductPageSummaryDomainModel;
import app.catalog.model.CatalogV2CategorySummaryDomainModel;
import app.gallery5.GalleryScreensKt;
import app.gallery3.GalleryTab;
import app.ui4.CatalogActions;
import app.ui.compose.q0_2;
import hy.a_2;
import hy.m_2;
import kotlin.jvm.functions.Function1;
import rx.a0_2;
import u1.k_2;
import u1.l_2;
import u1.p_2;
import u1.q_2;
import u1.r2_2;
import v0.c_2;
import v0.g_2;
import x0.o;
import z0.d_2;

public final class LambdaAdapter implements m_2 {
    public final int variant;
    public final Object primary;
    public final Object secondary;

    /**
     * Argument order is kept: the first a_2 becomes primary and is passed first to
     * ImagePreviewDialog.
     */
    public LambdaAdapter(a_2 function0, a_2 function02, int i) {
        this.variant = 1;
        this.primary = function0;
        this.secondary = function02;
    }

    /**
     * The first object goes to secondary and the second to primary; in variant 0, for example,
     * secondary is the category summary and primary is the a_2 callback.
     */
    public LambdaAdapter(Object obj, Object obj2, int i, int variant) {
        this.variant = variant;
        this.secondary = obj;
        this.primary = obj2;
    }

    public LambdaAdapter(d_2 dataPropertyReference, g_2 suggestionClickHandler) {
        this.variant = 3;
        this.secondary = dataPropertyReference;
        this.primary = suggestionClickHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                l_2 composer = (l_2) obj;
                ((Integer) obj2).intValue();
                int i = q_2.N(1);
                CatalogScreensKt.productCard((CatalogV2CategorySummaryDomainModel) this.secondary, (a_2) this.primary, composer, i);
                return a0_2.a;
            case 1:
                l_2 composer2 = (l_2) obj;
                ((Integer) obj2).intValue();
                int i2 = q_2.N(1);
                GalleryScreensKt.ImagePreviewDialog((a_2) this.primary, (a_2) this.secondary, composer2, i2);
                return a0_2.a;
            case 2:
                l_2 composer3 = (l_2) obj;
                ((Integer) obj2).intValue();
                int i3 = q_2.N(1);
                GalleryScreensKt.GalleryTabRow((GalleryTab) this.secondary, (Function1) this.primary, composer3, i3);
                return a0_2.a;
            case 3:
                d_2 dataPropertyReference = (d_2) this.secondary;
                g_2 suggestionClickHandler = (g_2) this.primary;
                l_2 composer4 = (l_2) obj;
                int intValue = (Integer) obj2;
                // With intValue 2 or 6 the low two bits equal 2, so shouldCompose is false; with 3
                // it is true. The low bit is passed to T separately.
                boolean shouldCompose = (intValue & 3) != 2;
                int applyFlag = intValue & 1;
                p_2 composerImpl = (p_2) composer4;
                if (composerImpl.T(applyFlag, shouldCompose)) {
                    boolean changed = composerImpl.g(dataPropertyReference);
                    Object rememberedValue = composerImpl.Q();
                    // The holder is rebuilt when g reports that the reference changed, or when the
                    // slot still holds the k_2.a marker. It is then stored with n0 so that later
                    // passes reuse it.
                    if (changed || rememberedValue == k_2.a) {
                        rememberedValue = q_2.s(new q0_2(0, dataPropertyReference, d_2.class, "data",
                                "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0,
                                13));
                        composerImpl.n0(rememberedValue);
                    }
                    // The remembered object is cast to r2_2, and its value, cast to c_2, goes to
                    // x0.k_2.a together with the click handler.
                    x0.k_2.a(suggestionClickHandler, (c_2) ((r2_2) rememberedValue).getValue(), composerImpl, 0);
                } else {
                    composerImpl.W();
                }
                return a0_2.a;
            case 4:
                l_2 composer5 = (l_2) obj;
                ((Integer) obj2).intValue();
                int i4 = q_2.N(1);
                // Makes the same x0.k_2.a call as variant 3, but with both arguments given
                // directly and nothing remembered.
                x0.k_2.a((g_2) this.secondary, (c_2) this.primary, composer5, i4);
                return a0_2.a;
            case 5:
                l_2 composer6 = (l_2) obj;
                ((Integer) obj2).intValue();
                // This branch alone passes q_2.N(49) instead of q_2.N(1).
                int i5 = q_2.N(49);
                ((o) this.secondary).a((Drawable) this.primary, composer6, i5);
                return a0_2.a;
            // Every variant outside 0 through 5 lands here.
            default:
                l_2 composer7 = (l_2) obj;
                ((Integer) obj2).intValue();
                int i6 = q_2.N(1);
                CatalogActions.showCatalogItem((CatalogV2CategoryProductPageSummaryDomainModel) this.secondary, (a_2) this.primary, composer7, i6);
                return a0_2.a;
        }
    }
}
