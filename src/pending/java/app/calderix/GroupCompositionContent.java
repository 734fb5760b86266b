/*
 * Two-argument composable callback with three variants chosen by an id: ids 0 and 1 call a
 * MiniCatalogSheet, from AppHelpers or from ScreensKt, and every other id calls
 * CommonUtils.UpgradeDialog. The first constructor serves ids 0 and 1, and the second fixes id 2.
 * Both store their arguments in the same shared fields, so what a field holds depends on the
 * variant, not on its name. invoke casts its second argument to Number and discards the value.
 */
package app.calderix;

import androidx.lifecycle.q1_2;

import app.product3.CartMiniCatalogViewModel;

import app.util2.AppHelpers;

import app.log.CommonUtils;

import app.ui.screens2.ScreensKt;

import i10.b0_2;

import i2.s;

import app.ui6.n4_2;

import rx.a0_2;

import u1.x0_2;

public final class GroupCompositionContent implements hy.m_2 {
    public final int $r8$classId;
    public final b0_2 $coroutineScope;
    public final n4_2 $listState;
    public final rx.e_2 $mode;
    public final String $subtitle;
    public final Object $title;
    public final Object $welcomeActionStart;
    public final Object $welcomeSheetState;
    public final String $welcomeText;

    /**
     * The caller supplies the id, which should be 0 or 1: any other id reaches the default branch,
     * and that branch casts $title, a String here, to s.
     */
    public GroupCompositionContent(String welcomeText, String subtitle, q1_2 viewModel, n4_2 listState, b0_2 coroutineScope, x0_2 actionState, String title, hy.m_2 content, int changed, int classId) {
        this.$r8$classId = classId;
        this.$welcomeText = welcomeText;
        this.$subtitle = subtitle;
        this.$welcomeSheetState = viewModel;
        this.$listState = listState;
        this.$coroutineScope = coroutineScope;
        this.$welcomeActionStart = actionState;
        this.$title = title;
        this.$mode = content;
    }

    /**
     * The modifier lands in $title and the three callbacks in $welcomeSheetState,
     * $welcomeActionStart and $mode, which the default branch casts back in that order.
     */
    public GroupCompositionContent(s modifier, String welcomeText, String subtitle, b0_2 coroutineScope, n4_2 listState, hy.a_2 onConfirm, hy.a_2 onStart, hy.a_2 onDismiss, int changed) {
        this.$r8$classId = 2;
        this.$title = modifier;
        this.$welcomeText = welcomeText;
        this.$subtitle = subtitle;
        this.$coroutineScope = coroutineScope;
        this.$listState = listState;
        this.$welcomeSheetState = onConfirm;
        this.$welcomeActionStart = onStart;
        this.$mode = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                u1.l_2 composer = (u1.l_2) obj;
                ((Number) obj2).intValue();
                // For id 0 the stored view model must be a WelcomeSection, since it is cast to one
                // here; both sheet branches pass the same trailing constant.
                AppHelpers.access$MiniCatalogSheet(this.$welcomeText, this.$subtitle, (WelcomeSection) this.$welcomeSheetState, this.$listState, this.$coroutineScope, (x0_2) this.$welcomeActionStart, (String) this.$title, (hy.m_2) this.$mode, composer, u1.q_2.N(196609));
                return a0_2.a;
            case 1:
                u1.l_2 composer2 = (u1.l_2) obj;
                ((Number) obj2).intValue();
                // Same call shape as id 0, but here the stored view model must be a
                // CartMiniCatalogViewModel.
                ScreensKt.access$MiniCatalogSheet(this.$welcomeText, this.$subtitle, (CartMiniCatalogViewModel) this.$welcomeSheetState, this.$listState, this.$coroutineScope, (x0_2) this.$welcomeActionStart, (String) this.$title, (hy.m_2) this.$mode, composer2, u1.q_2.N(196609));
                return a0_2.a;
            default:
                u1.l_2 composer3 = (u1.l_2) obj;
                ((Number) obj2).intValue();
                // The default branch reads the modifier from $title, the two strings, the scope
                // and the list state, then the three callbacks.
                CommonUtils.UpgradeDialog((s) this.$title, this.$welcomeText, this.$subtitle, this.$coroutineScope, this.$listState, (hy.a_2) this.$welcomeSheetState, (hy.a_2) this.$welcomeActionStart, (hy.a_2) this.$mode, composer3, u1.q_2.N(1));
                return a0_2.a;
        }
    }
}
