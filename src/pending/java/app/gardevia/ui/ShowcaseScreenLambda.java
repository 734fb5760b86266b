/*
 * Callback object that renders one of several composables, chosen by kind, from the stored first,
 * second and callback values; each branch casts these to the types it expects. The constructors
 * fix kind at 2, 3 or 5, or take it explicitly. In most branches the second invoke argument is
 * only unboxed, and the callee receives the stored changed value with bit 0 set, passed through
 * u1.q_2.N. Case 2 instead builds a row with cancel and confirm buttons inline. Case 3 passes
 * changed as a leading argument and uses N(1).
 */
package app.gardevia.ui;

import com.quarera.core.model.product.ProductDomainModel;
import com.quarera.pelredor.cvs.R;
import com.quarera.pelredor.features.gallery.screens.albums.AlbumsState$Success;
import com.quarera.pelredor.features.gallery.screens.memorydetails.MemoryDetailsState$Success;

import j0.c1_2;
import j0.h1_2;
import j0.u1_2;
import j0.v1_2;
import j0.z1_2;

import kotlin.jvm.functions.Function1;

import app.cropper.PlancheActionBase;
import app.cropper.GardeViaSuccessState;

import u1.m1;
import u1.q1_2;
import u1.s2_2;

public final class ShowcaseScreenLambda implements hy.m_2 {
    /**
     * Selects the branch in invoke; any value outside 0–6 falls to the default branch.
     */
    public final int kind;
    /**
     * Flags forwarded to the callee; most branches set bit 0 before forwarding them, and case 2
     * also uses them as a key for the confirm callback.
     */
    public final int changed;
    public final Object first;
    public final rx.e_2 callback;
    public final Object second;

    /**
     * Fixes kind at 3; the trailing int is ignored.
     */
    public ShowcaseScreenLambda(int changed, app.colorselection.ColorSelectionViewModel first, Function1 callback, hy.a_2 second, int i) {
        this.kind = 3;
        this.changed = changed;
        this.first = first;
        this.callback = callback;
        this.second = second;
    }

    /**
     * Fixes kind at 5 for the memory-details content.
     */
    public ShowcaseScreenLambda(MemoryDetailsState$Success first, Function1 callback, Function1 second, int changed) {
        this.kind = 5;
        this.first = first;
        this.callback = callback;
        this.second = second;
        this.changed = changed;
    }

    /**
     * General form that takes any kind; first, second and callback must have the types that kind's
     * branch casts to, or invoke throws ClassCastException.
     */
    public ShowcaseScreenLambda(Object first, Object second, rx.e_2 callback, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.callback = callback;
        this.changed = changed;
    }

    /**
     * Fixes kind at 2; first is later used as the product callback and second as the active item.
     */
    public ShowcaseScreenLambda(Function1 callback, hy.m_2 first, ProductDomainModel second, int changed) {
        this.kind = 2;
        this.callback = callback;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override // hy.m_2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        int i3 = this.changed;
        rx.a0_2 unit = rx.a0_2.a;
        rx.e_2 lambda = this.callback;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0:
                GardeViaSuccessState state = (GardeViaSuccessState) first;
                PlancheActionBase selectedAction = (PlancheActionBase) second;
                Function1 onAction = (Function1) lambda;
                u1.l_2 composer = (u1.l_2) obj;
                ((Integer) obj2).intValue();
                // The stored flags are ORed with 1 before u1.q_2.N, so 4 becomes 5; the other
                // single-call branches do the same.
                GardeViaComposables.renderEditSection(state, selectedAction, onAction, composer, u1.q_2.N(i3 | 1));
                break;
            case 1:
                i2.s albumsModifier = (i2.s) first;
                AlbumsState$Success state2 = (AlbumsState$Success) second;
                Function1 onAction2 = (Function1) lambda;
                u1.l_2 composer2 = (u1.l_2) obj;
                ((Integer) obj2).intValue();
                albums.AlbumsScreenKt.AlbumsList(albumsModifier, state2, onAction2, composer2, u1.q_2.N(i3 | 1));
                break;
            case 2:
                Function1 onDismiss = (Function1) lambda;
                hy.m_2 product = (hy.m_2) first;
                ProductDomainModel activeItem = (ProductDomainModel) second;
                u1.l_2 composer3 = (u1.l_2) obj;
                int changedFlags = (Integer) obj2;
                // The two low bits of the incoming flags decide whether the row is emitted: with
                // flags 2, shouldCompose is false, and composerImpl.T chooses between running the
                // body and skipping to W().
                boolean shouldCompose = (changedFlags & 3) != 2;
                int forceBit = changedFlags & 1;
                u1.p_2 composerImpl = (u1.p_2) composer3;
                if (composerImpl.T(forceBit, shouldCompose)) {
                    i2.p_2 companion = i2.p_2.a;
                    float weight = 1.0F;
                    i2.s fillWidth = z1_2.f(companion, 1.0F);
                    s2_2 localSpacing = app.ui3.SpacingValues.local;
                    // Row modifier: full width, horizontal padding taken from the local Spacing,
                    // then sized by c1_2.Min.
                    i2.s rowModifier = j0.c_2.s(j0.c_2.D(fillWidth, ((app.ui3.Spacing) composerImpl.k(localSpacing)).horizontalPadding, 0.0F, 2), c1_2.Min);
                    j0.b_2 arrangement = j0.h_2.a;
                    // Children are spaced by the local Spacing's itemSpacing and aligned with
                    // i2.d_2.D.
                    v1_2 rowMeasurePolicy = u1_2.a(j0.h_2.g(((app.ui3.Spacing) composerImpl.k(localSpacing)).itemSpacing), i2.d_2.D, composerImpl, 0);
                    int hashCode = Long.hashCode(composerImpl.T);
                    m1 localMap = composerImpl.m();
                    i2.s materializedModifier = i2.a_2.c(rowModifier, composerImpl);
                    j3.h_2.n.getClass();
                    j3.f_2 nodeFactory = j3.g_2.b;
                    composerImpl.g0();
                    // Creates the row node with nodeFactory when S is set and otherwise calls
                    // q0(); the J, z and F calls that follow write the measure policy, locals,
                    // hash and modifier into the node.
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.q0();
                    }
                    u1.q_2.J(j3.g_2.f, rowMeasurePolicy, composerImpl);
                    u1.q_2.J(j3.g_2.e, localMap, composerImpl);
                    u1.q_2.z(composerImpl, hashCode, j3.g_2.g);
                    u1.q_2.F(composerImpl, j3.g_2.h);
                    u1.q_2.J(j3.g_2.d, materializedModifier, composerImpl);
                    i2.s cancelBase = z1_2.c(companion, 1.0F);
                    // The weight is the constant 1.0, so this check never fires, and both buttons
                    // get the same weight.
                    if (!(1.0F > 0.0)) {
                        k0.a_2.a("invalid weight; must be greater than zero");
                    }
                    i2.s cancelModifier = cancelBase.A(new h1_2(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true));
                    String cancelText = com.bumptech.glide.e_2.P(composerImpl, R.string.showcase_change_product_and_size_cancel);
                    // The dismiss callback is cached in the composer slot and rebuilt only when
                    // onDismiss has changed or the slot holds the empty marker; the new callback
                    // is then stored with n0.
                    boolean dismissChanged = composerImpl.g(onDismiss);
                    Object dismissCallback = composerImpl.Q();
                    u1.e_2 empty = u1.k_2.a;
                    if (dismissChanged || dismissCallback == empty) {
                        dismissCallback = new app.callbacks.CallbackLambda(onDismiss, 21);
                        composerImpl.n0(dismissCallback);
                    }
                    app.ui.compose2.ComposeComponents.secondaryButton((hy.a_2) dismissCallback, cancelModifier, false, null, null, null, 0.0F, 0.0F, cancelText, null, composerImpl, 0);
                    i2.s confirmBase = z1_2.c(companion, 1.0F);
                    if (!(1.0F > 0.0)) {
                        k0.a_2.a("invalid weight; must be greater than zero");
                    }
                    i2.s confirmModifier = confirmBase.A(new h1_2(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true));
                    String confirmText = com.bumptech.glide.e_2.P(composerImpl, R.string.showcase_change_product_and_size);
                    // The non-short-circuit | runs all three change checks every time; the confirm
                    // callback is rebuilt when the product callback, the active item or the flags
                    // have changed.
                    boolean confirmChanged = composerImpl.g(product) | composerImpl.i(activeItem) | composerImpl.e(i3);
                    Object confirmCallback = composerImpl.Q();
                    if (confirmChanged || confirmCallback == empty) {
                        // Receives the same product callback, item and flags that it is keyed on.
                        confirmCallback = new app.product3.ProductActionCallback(product, activeItem, i3, 1);
                        composerImpl.n0(confirmCallback);
                    }
                    app.ui.compose2.ComposeComponents.primaryButton((hy.a_2) confirmCallback, confirmModifier, false, null, null, null, null, 0.0F, 0.0F, confirmText, null, composerImpl, 0, 24572);
                    composerImpl.q(true);
                } else {
                    // Skipped path: the composer's W() is called instead of emitting the row.
                    composerImpl.W();
                }
                // Returns here directly; every other branch breaks to the shared return of the
                // same unit value.
                return unit;
            case 3:
                app.colorselection.ColorSelectionViewModel colorSelectionViewModel = (app.colorselection.ColorSelectionViewModel) first;
                Function1 onColorSelected = (Function1) lambda;
                hy.a_2 onDismissed = (hy.a_2) second;
                u1.l_2 composer4 = (u1.l_2) obj;
                ((Integer) obj2).intValue();
                // Unlike the other branches, passes changed as the sheet's first argument and N(1)
                // as its flags.
                app.result.ColorSelectionSheetKt.ColorSelectionSheet(this.changed, colorSelectionViewModel, onColorSelected, onDismissed, composer4, u1.q_2.N(1));
                break;
            case 4:
                app.products.CatalogProduct product2 = (app.products.CatalogProduct) first;
                String iso = (String) second;
                Function1 onAction3 = (Function1) lambda;
                u1.l_2 composer5 = (u1.l_2) obj;
                ((Integer) obj2).intValue();
                app.catalog.ui2.CatalogScreensKt.productItem(product2, iso, onAction3, composer5, u1.q_2.N(i3 | 1));
                break;
            case 5:
                MemoryDetailsState$Success state3 = (MemoryDetailsState$Success) first;
                Function1 onPhotoClick = (Function1) lambda;
                Function1 onAction4 = (Function1) second;
                u1.l_2 composer6 = (u1.l_2) obj;
                ((Integer) obj2).intValue();
                app.memories.MemoryDetailsScreenKt.MemoryDetailsContent(state3, onPhotoClick, onAction4, composer6, u1.q_2.N(i3 | 1));
                break;
            case 6:
                v0.g_2 handler = (v0.g_2) first;
                z0.d_2 diff = (z0.d_2) second;
                hy.a_2 onPickerClick = (hy.a_2) lambda;
                u1.l_2 composer7 = (u1.l_2) obj;
                ((Integer) obj2).intValue();
                x0.k_2.c(handler, diff, onPickerClick, composer7, u1.q_2.N(i3 | 1));
                break;
            // The default covers kind 7 and any other value outside 0–6; first, second and
            // callback must then be a modifier, a q1_2 and a c2.h_2.
            default:
                i2.s modifier = (i2.s) first;
                q1_2 doubleTapParent = (q1_2) second;
                c2.h_2 content = (c2.h_2) lambda;
                u1.l_2 composer8 = (u1.l_2) obj;
                ((Integer) obj2).intValue();
                com.bumptech.glide.e_2.b(modifier, doubleTapParent, content, composer8, u1.q_2.N(i3 | 1));
                break;
        }
        return unit;
    }
}
