/*
 * Two-argument composable callback with eight variants selected by an id, each built from a first
 * object, a boolean and a second object. Ids 0, 1 and 3 to 7 forward these to named composables
 * such as CardSummary, ProductItem, LimitedAccessBanner or MemoriesSection, while id 2 draws a
 * clickable rounded card whose text counts a list. The first constructor fixes id 6 and the second
 * id 2. The third takes any id from the caller, who must then store values of the types its branch
 * casts to.
 */
package app.calderix;

import app.catalog.model.ProductOption;

import app.ui.screens.ScreenHelpersKt;

import app.ui3.ColorScheme;
import app.ui3.DefaultColors;
import app.ui3.DefaultPadding;
import app.ui3.Shapes;
import app.ui3.Spacing;
import app.ui3.SpacingValues;

import app.util2.AppHelpers;

import app.product4.ProductComposables;

import app.actions2.CartComposablesKt;

import app.gallery5.GalleryScreensKt;

import com.quarera.core.model.product.GroupDomainModel;
import com.quarera.core.model.product.GroupProductDomainModel;
import com.quarera.pelredor.cvs.R;

import h3.b1_2;

import i2.s;

import kotlin.jvm.functions.Function1;

import app.ui6.h6_2;

import rx.a0_2;

import u1.m1;
import u1.s2_2;
import u1.x0_2;

import java.util.List;

public final class ShowcaseContent implements hy.m_2 {
    public final int $r8$classId;
    /**
     * Holds each variant's third value whatever its type: a callback, a Function1 or, for id 2,
     * the list being counted.
     */
    public final Object $onRequestIndexing;
    /**
     * Holds each variant's first value, for example a ProductOption for id 0, a click callback for
     * id 2 or a List for the default branch.
     */
    public final Object $onRequestPermissions;
    public final boolean $limitedAccess;

    /**
     * The banner in id 6 receives the permissions callback first, then the indexing callback, then
     * the flag, which is not the order of the other delegates.
     */
    public ShowcaseContent(hy.a_2 onRequestPermissions, hy.a_2 onRequestIndexing, boolean limitedAccess, int changed) {
        this.$r8$classId = 6;
        this.$onRequestPermissions = onRequestPermissions;
        this.$onRequestIndexing = onRequestIndexing;
        this.$limitedAccess = limitedAccess;
    }

    /**
     * The List goes into $onRequestIndexing and the callback into $onRequestPermissions, matching
     * the reads at the start of case 2.
     */
    public ShowcaseContent(hy.a_2 onRequestPermissions, boolean limitedAccess, List onRequestIndexing) {
        this.$r8$classId = 2;
        this.$onRequestPermissions = onRequestPermissions;
        this.$limitedAccess = limitedAccess;
        this.$onRequestIndexing = onRequestIndexing;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                u1.l_2 composer = (u1.l_2) obj;
                ((Number) obj2).intValue();
                AppHelpers.access$CardSummary((ProductOption) this.$onRequestPermissions, this.$limitedAccess, (Function1) this.$onRequestIndexing, composer, u1.q_2.N(1));
                return a0_2.a;
            case 1:
                u1.l_2 composer2 = (u1.l_2) obj;
                ((Number) obj2).intValue();
                AppHelpers.access$StatusText((CursorHolder) this.$onRequestPermissions, this.$limitedAccess, (Function1) this.$onRequestIndexing, composer2, u1.q_2.N(1));
                return a0_2.a;
            case 2: {
                hy.a_2 function0 = (hy.a_2) this.$onRequestPermissions;
                List list = (List) this.$onRequestIndexing;
                u1.l_2 composer3 = (u1.l_2) obj;
                int intValue = (Integer) obj2;
                // Only the low two bits of the flags are tested: flags 2 give changed false and
                // bit 0 equal to 0, while flags 3 give changed true and bit 0 equal to 1.
                boolean changed = (intValue & 3) != 2;
                int i = intValue & 1;
                u1.p_2 composerImpl2 = (u1.p_2) composer3;
                // Skips the content when nothing changed since the last composition
                if (composerImpl2.T(i, changed)) {
                    // The caller's callback is remembered as the click handler, and the clickable
                    // result is styled by applyRoundedCardStyle; the next lines wrap it with
                    // ColorScheme.primary and Shapes.roundedLg, then with Spacing.spacing3 passed
                    // twice.
                    s modifier = ScreenHelpersKt.applyRoundedCardStyle(ScreenHelpersKt.clickableWithRemember(i2.p_2.a, ScreenHelpersKt.rememberOnClick(function0, composerImpl2, 0), composerImpl2, 6), composerImpl2);
                    s2_2 colorStyle = DefaultColors.colorStyle;
                    s background = b0.q_2.g(modifier, ((ColorScheme) composerImpl2.k(colorStyle)).primary, ((Shapes) composerImpl2.k(DefaultPadding.paddingStyle)).roundedLg);
                    s2_2 spacingCache = SpacingValues.cache;
                    s padding = j0.c_2.C(background, ((Spacing) composerImpl2.k(spacingCache)).spacing3, ((Spacing) composerImpl2.k(spacingCache)).spacing3);
                    b1_2 measurePolicy = j0.n.d(i2.d_2.y, false);
                    int compoundKeyHash = Long.hashCode(composerImpl2.T);
                    m1 currentCompositionLocalMap = composerImpl2.m();
                    s materialize = i2.a_2.c(padding, composerImpl2);
                    j3.h_2.n.getClass();
                    j3.f_2 constructor = j3.g_2.b;
                    composerImpl2.g0();
                    // Exactly one branch runs, chosen by the S flag, and only the true branch
                    // passes the constructor taken from j3.g_2.b.
                    if (composerImpl2.S) {
                        composerImpl2.l(constructor);
                    } else {
                        composerImpl2.q0();
                    }
                    // Each of these calls pairs a j3.g_2 key with a value computed above: measure
                    // policy, local map, key hash and materialized modifier; the F call in between
                    // takes only a key.
                    u1.q_2.J(j3.g_2.f, measurePolicy, composerImpl2);
                    u1.q_2.J(j3.g_2.e, currentCompositionLocalMap, composerImpl2);
                    u1.q_2.z(composerImpl2, compoundKeyHash, j3.g_2.g);
                    u1.q_2.F(composerImpl2, j3.g_2.h);
                    u1.q_2.J(j3.g_2.d, materialize, composerImpl2);
                    String string;
                    // The flag switches the message: with a list of 3 items, true asks for the
                    // quantity-3 form of the showcase_select_items plural with 3 as its argument,
                    // and false formats showcase_add_to_cart with 3.
                    if (this.$limitedAccess) {
                        // Each branch opens with its own distinct constant and closes with
                        // q(false); keep that pair together if a branch changes.
                        composerImpl2.c0(-1430068902);
                        string = com.bumptech.glide.e_2.I(R.plurals.showcase_select_items, list.size(),
                                new Object[]{list.size()}, composerImpl2);
                        composerImpl2.q(false);
                    } else {
                        composerImpl2.c0(-1430063953);
                        string = com.bumptech.glide.e_2.O(R.string.showcase_add_to_cart, new Object[]{list.size()}, composerImpl2);
                        composerImpl2.q(false);
                    }
                    // The chosen text is drawn in ColorScheme.primaryForeground, and the other
                    // arguments are fixed constants.
                    h6_2.b(string, null, ((ColorScheme) composerImpl2.k(colorStyle)).primaryForeground, 0L, y3.r_2.A, null, 0L, null, new f4.k_2(3), 0L, 0,
                            false, 0, 0, null, composerImpl2, 1572864, 0, 261050);
                    composerImpl2.q(true);
                } else {
                    composerImpl2.W();
                }
                return a0_2.a;
            }
            case 3:
                u1.l_2 composer4 = (u1.l_2) obj;
                ((Number) obj2).intValue();
                // Ids 3 and 4 differ only in the delegate and in the model type cast from the
                // first field; both cast the third field to hy.a_2.
                ProductComposables.ProductGroupItem((GroupDomainModel) this.$onRequestPermissions, this.$limitedAccess, (hy.a_2) this.$onRequestIndexing, composer4, u1.q_2.N(1));
                return a0_2.a;
            case 4:
                u1.l_2 composer5 = (u1.l_2) obj;
                ((Number) obj2).intValue();
                ProductComposables.ProductItem((GroupProductDomainModel) this.$onRequestPermissions, this.$limitedAccess, (hy.a_2) this.$onRequestIndexing, composer5, u1.q_2.N(1));
                return a0_2.a;
            case 5:
                u1.l_2 composer6 = (u1.l_2) obj;
                ((Number) obj2).intValue();
                CartComposablesKt.ExpandableToggle((x0_2) this.$onRequestPermissions, this.$limitedAccess, (Function1) this.$onRequestIndexing, composer6, u1.q_2.N(7));
                return a0_2.a;
            case 6:
                u1.l_2 composer7 = (u1.l_2) obj;
                ((Number) obj2).intValue();
                GalleryScreensKt.LimitedAccessBanner((hy.a_2) this.$onRequestPermissions, (hy.a_2) this.$onRequestIndexing, this.$limitedAccess, composer7, u1.q_2.N(385));
                return a0_2.a;
            // Id 7 and any id outside 0 to 6 land here, so the first field must then hold a List.
            default:
                u1.l_2 composer8 = (u1.l_2) obj;
                ((Number) obj2).intValue();
                GalleryScreensKt.MemoriesSection((List) this.$onRequestPermissions, this.$limitedAccess, (Function1) this.$onRequestIndexing, composer8, u1.q_2.N(1));
                return a0_2.a;
        }
    }

    /**
     * The rx.e_2 argument is later cast to Function1 or hy.a_2 depending on the branch, so it must
     * implement the type that the chosen id expects.
     */
    public ShowcaseContent(Object onRequestPermissions, boolean limitedAccess, rx.e_2 onRequestIndexing, int changed, int classId) {
        this.$r8$classId = classId;
        this.$onRequestPermissions = onRequestPermissions;
        this.$limitedAccess = limitedAccess;
        this.$onRequestIndexing = onRequestIndexing;
    }
}
