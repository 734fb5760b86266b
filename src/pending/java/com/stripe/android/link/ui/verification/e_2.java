/*
 * Packs up to seven objects and an int into one Callback2 type that serves six call sites; each
 * constructor fixes the case index in a, and the matching branch of invoke casts the fields back.
 * Cases 0, 1 and the default forward them, with the Composer and flags, to VerificationBodyKt.b,
 * PaymentSheetScreenKt.h and CartComposablesKt.CartContent. Case 2 builds a scaffold layout unless
 * the composer lets it skip. Cases 3 and 4 are scaffold measure steps: they measure top bar,
 * snackbar, FAB, bottom bar and main content in order, store content padding in shared state
 * before measuring the content, and return a full-size layout.
 */
package com.stripe.android.link.ui.verification;

import android.content.Context;

import androidx.recyclerview.widget.p0_2;

import callbacks.Callback0;
import callbacks.Callback2;
import callbacks.Callback3;

import app.actions2.CartComposablesKt;

import cart2.Content;

import com.stripe.android.core.strings.ResolvableString;
import com.stripe.android.paymentsheet.model.MandateText;
import com.stripe.android.paymentsheet.navigation.PaymentSheetScreen;
import com.stripe.android.paymentsheet.state.WalletsProcessingState;
import com.stripe.android.paymentsheet.state.WalletsState;
import com.stripe.android.paymentsheet.ui.PaymentSheetScreenKt;
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel;

import app.callbacks.ComposableLambda2;
import app.callbacks.ComposableLambdas;

import insets.FixedPadding;
import insets.InsetSource;
import insets.PaddingDensity;
import insets.PaddingResolver;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import layout.CropState;
import layout.DragPosition;
import layout.SlotMeasureScope;

import legacyscaffold.FabDefaults;
import legacyscaffold.PaddingHolder;
import legacyscaffold.ScaffoldPlacement;
import legacyscaffold.ScaffoldSlot;

import listutil.ListHelpers;
import listutil.UnitValue;

import modal.ModalState;

import observers.ObserverDelegate;
import observers.SubscriptionHandle;

import results.UnitResult;

import runtime.ComposeHelpers;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import scaffold.PaddingState;
import scaffold.ScaffoldContent;
import scaffold.ScaffoldInsets;
import scaffold.ScaffoldLayouts;
import scaffold.SheetContent;
import scaffold.SlotKind;

import app.debugmenu.SwitchLambda;

import units.ConstraintsOffset;
import androidx.compose.ui.unit.Constraints;
import units.WritingDirection;

// Merged lambda: field a selects the body run by invoke, b is the captured int argument.
public final class e_2 implements Callback2 {
    /**
     * Case index from 0 to 5, set by each constructor. invoke switches on it, so the constructor
     * used decides which branch runs and how the Object fields must be cast.
     */
    public final int a;
    /**
     * Serves as an int argument in cases 0, 1 and 2, is combined into the flags in the default
     * case, and is read as the FAB position code in cases 3 and 4.
     */
    public final int b;
    /**
     * c, d, y and z hold different types per constructor. invoke casts them back to the types that
     * constructor took, so they must only be read in the branch matching a.
     */
    public final Object c;
    public final Object d;
    public final Object y;
    public final Object z;
    public final Object A;   // quinary
    public final Object B;   // senary
    public final Object C;   // septenary

    /**
     * Sets up case 2. The Callback3 and SheetContent in B and C feed the remembered content
     * lambda, while the other objects go straight to ScaffoldLayouts.scaffoldLayout.
     */
    public e_2(int alignment, Callback2 primary, Callback3 secondary, Callback2 tertiary, ScaffoldInsets quaternary, Callback2 extraA, Callback3 extraB, SheetContent extraC) {
        a = 2;
        this.b = alignment;
        this.c = primary;
        this.d = secondary;
        this.y = tertiary;
        this.z = quaternary;
        A = extraA;
        B = extraB;
        C = extraC;
    }

    /**
     * Sets up case 0. The Context goes into C and the second Callback0 into B, matching the
     * argument order that VerificationBodyKt.b is called with.
     */
    public e_2(VerificationViewState primary, SubscriptionHandle secondary, ModalState tertiary, ObserverDelegate quaternary, Callback0 extraA, Context extraC, Callback0 extraB, int alignment) {
        a = 0;
        this.c = primary;
        this.d = secondary;
        this.y = tertiary;
        this.z = quaternary;
        A = extraA;
        C = extraC;
        B = extraB;
        this.b = alignment;
    }

    /**
     * Sets up case 1, whose branch forwards all seven objects to PaymentSheetScreenKt.h in field
     * order c, d, y, z, A, B, C.
     */
    public e_2(BaseSheetViewModel primary, ResolvableString secondary, WalletsState tertiary, WalletsProcessingState quaternary, ResolvableString extraA, PaymentSheetScreen extraB, MandateText extraC, int alignment) {
        a = 1;
        this.c = primary;
        this.d = secondary;
        this.y = tertiary;
        this.z = quaternary;
        A = extraA;
        B = extraB;
        C = extraC;
        this.b = alignment;
    }

    /**
     * Sets up case 3. c, d and y are the top bar, snackbar and FAB content, and z supplies the
     * insets. A is the PaddingState written during measuring, B the bottom bar content and C the
     * main content.
     */
    public e_2(Callback2 primary, ComposableLambda2 secondary, Callback2 tertiary, int alignment, InsetSource quaternary, PaddingState extraA, Callback2 extraB, Callback3 extraC) {
        a = 3;
        this.c = primary;
        this.d = secondary;
        this.y = tertiary;
        this.b = alignment;
        this.z = quaternary;
        A = extraA;
        B = extraB;
        C = extraC;
    }

    /**
     * Sets up case 4. c holds the insets; d, y, z and A hold the top bar, snackbar, FAB and bottom
     * bar content. B is the padding holder written during measuring, and C is the main content.
     */
    public e_2(InsetSource primary, Callback2 secondary, Callback2 tertiary, Callback2 quaternary, int alignment, Callback2 extraA, PaddingHolder extraB, Callback2 extraC) {
        a = 4;
        this.c = primary;
        this.d = secondary;
        this.y = tertiary;
        this.z = quaternary;
        this.b = alignment;
        A = extraA;
        B = extraB;
        C = extraC;
    }

    /**
     * Sets up the default case. Arguments are stored in a different field order, and invoke puts
     * them back into the order CartContent takes.
     */
    public e_2(Content primary, Callback0 extraA, Callback0 extraB, Callback0 secondary, Callback0 tertiary, Function1 quaternary, Function1 extraC, int alignment) {
        a = 5;
        this.c = primary;
        A = extraA;
        B = extraB;
        this.d = secondary;
        this.y = tertiary;
        this.z = quaternary;
        C = extraC;
        this.b = alignment;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.a) {
            case 0: {
                // Casts each field back to the type the case 0 constructor took; p2 is unboxed to
                // the int flags argument.
                return VerificationBodyKt.b(
                    (VerificationViewState) this.c,
                    (SubscriptionHandle) this.d,
                    (ModalState) this.y,
                    (ObserverDelegate) this.z,
                    (Callback0) this.A,
                    (Context) this.C,
                    (Callback0) this.B,
                    this.b,
                    (Composer) p1,
                    ((Integer) p2).intValue()
                );
            }
            case 1: {
                // Same forwarding pattern as case 0, using the types of the case 1 constructor.
                return PaymentSheetScreenKt.h(
                    (BaseSheetViewModel) this.c,
                    (ResolvableString) this.d,
                    (WalletsState) this.y,
                    (WalletsProcessingState) this.z,
                    (ResolvableString) this.A,
                    (PaymentSheetScreen) this.B,
                    (MandateText) this.C,
                    this.b,
                    (Composer) p1,
                    ((Integer) p2).intValue()
                );
            }
            case 2: {
                // p2 is the change bitmask. When its low two bits equal 2, shouldCompose is false
                // and shouldExecute may choose to skip. For example, changed 6 gives 6 & 3 = 2, so
                // skipping is allowed, while changed 7 gives 3, so it must compose.
                int changed = ((Integer) p2).intValue();
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                ComposerImpl composer = (ComposerImpl) p1;
                if (composer.shouldExecute(forceFlag, shouldCompose)) {
                    // Builds the content lambda from B and C through rememberLambda with a fixed
                    // key; it becomes scaffoldLayout's fourth argument.
                    ComposableLambda2 content = ComposableLambdas.rememberLambda(
                        545329543,
                        new SwitchLambda(22, (Callback3) this.B, (SheetContent) this.C),
                        composer
                    );
                    ScaffoldLayouts.scaffoldLayout(
                        this.b,
                        (Callback2) this.c,
                        (Callback3) this.d,
                        content,
                        (Callback2) this.y,
                        (ScaffoldInsets) this.z,
                        (Callback2) this.A,
                        composer,
                        24576
                    );
                } else {
                    // When execution is not needed the composer skips to the end of the group
                    // instead of calling scaffoldLayout. The Unit result is returned on both
                    // paths.
                    composer.skipToEnd();
                }
                return UnitResult.INSTANCE;
            }
            case 3: {
                SlotMeasureScope measureScope = (SlotMeasureScope) p1;
                // The layout reports its own size as the incoming maximum width and height,
                // whatever the children measure.
                long constraintsValue = ((Constraints) p2).value;
                int layoutWidth = Constraints.maxWidth(constraintsValue);
                int layoutHeight = Constraints.maxHeight(constraintsValue);
                // fullConstraints is derived from the incoming value with Constraints.copy. It is
                // used directly for the top bar and bottom bar, and as the base for the snackbar,
                // FAB and main content constraints.
                long fullConstraints = Constraints.copy(0, 0, 0, 0, 10, constraintsValue);
                // Every measurable in the top bar slot gets the same constraints, and the results
                // are kept in order for placement.
                List childConstraints = measureScope.measurablesFor(SlotKind.TopBar, (Callback2) this.c);
                ArrayList topBarRows = new ArrayList(childConstraints.size());
                for (int index = 0; index < childConstraints.size(); index++) {
                    topBarRows.add(((CropState) childConstraints.get(index)).measure(fullConstraints));
                }
                DragPosition tallestChild;
                // Picks the tallest placeable, scanning indices 1 through lastIndex with a strict
                // <, so on ties the earliest wins. For example, heights 40, 56, 56 select index 1
                // and topHeight becomes 56; an empty slot yields null and a height of 0.
                if (topBarRows.isEmpty()) {
                    tallestChild = null;
                } else {
                    tallestChild = (DragPosition) topBarRows.get(0);
                    int maxHeight = tallestChild.height;
                    int lastIndex = android.support.v4.media.session.a_2.u(topBarRows);
                    if (1 <= lastIndex) {
                        int i = 1;
                        while (true) {
                            Object child = topBarRows.get(i);
                            int childHeight = ((DragPosition) child).height;
                            if (maxHeight < childHeight) {
                                maxHeight = childHeight;
                                tallestChild = (DragPosition) child;
                            }
                            if (i == lastIndex) break;
                            i++;
                        }
                    }
                }
                int topHeight = tallestChild != null ? tallestChild.height : 0;

                // Snackbar children are measured with the width reduced by the left and right
                // insets and the height reduced by the bottom inset.
                childConstraints = measureScope.measurablesFor(SlotKind.Snackbar, (ComposableLambda2) this.d);
                ArrayList snackbarRows = new ArrayList(childConstraints.size());
                for (int index = 0; index < childConstraints.size(); index++) {
                    snackbarRows.add(((CropState) childConstraints.get(index)).measure(ConstraintsOffset.offset(fullConstraints, -((InsetSource) this.z).left(measureScope, measureScope.getLayoutDirection()) - ((InsetSource) this.z).right(measureScope, measureScope.getLayoutDirection()), -((InsetSource) this.z).bottom(measureScope))));
                }
                DragPosition tallestSnackbar;
                if (snackbarRows.isEmpty()) {
                    tallestSnackbar = null;
                } else {
                    tallestSnackbar = (DragPosition) snackbarRows.get(0);
                    int maxHeight = tallestSnackbar.height;
                    int lastIndex = android.support.v4.media.session.a_2.u(snackbarRows);
                    if (1 <= lastIndex) {
                        int i = 1;
                        while (true) {
                            Object child = snackbarRows.get(i);
                            int childHeight = ((DragPosition) child).height;
                            if (maxHeight < childHeight) {
                                maxHeight = childHeight;
                                tallestSnackbar = (DragPosition) child;
                            }
                            if (i == lastIndex) break;
                            i++;
                        }
                    }
                }
                int snackbarHeight = tallestSnackbar != null ? tallestSnackbar.height : 0;

                // FAB children get the same inset-reduced constraints as the snackbar.
                childConstraints = measureScope.measurablesFor(SlotKind.Fab, (Callback2) this.y);
                ArrayList fabRows = new ArrayList(childConstraints.size());
                for (int index = 0; index < childConstraints.size(); index++) {
                    fabRows.add(((CropState) childConstraints.get(index)).measure(ConstraintsOffset.offset(fullConstraints, -((InsetSource) this.z).left(measureScope, measureScope.getLayoutDirection()) - ((InsetSource) this.z).right(measureScope, measureScope.getLayoutDirection()), -((InsetSource) this.z).bottom(measureScope))));
                }
                p0_2 fabPlacement;
                // A FAB placement exists only when at least one FAB child was measured and both
                // the widest width and the tallest height are non-zero; a zero-size FAB leaves
                // fabPlacement null.
                if (!fabRows.isEmpty()) {
                    // Width and height come from two separate scans, so they can belong to
                    // different children.
                    DragPosition widestFab;
                    if (fabRows.isEmpty()) {
                        widestFab = null;
                    } else {
                        widestFab = (DragPosition) fabRows.get(0);
                        int maxWidth = widestFab.width;
                        int lastIndex = android.support.v4.media.session.a_2.u(fabRows);
                        if (1 <= lastIndex) {
                            int i = 1;
                            while (true) {
                                Object child = fabRows.get(i);
                                int childWidth = ((DragPosition) child).width;
                                if (maxWidth < childWidth) {
                                    maxWidth = childWidth;
                                    widestFab = (DragPosition) child;
                                }
                                if (i == lastIndex) break;
                                i++;
                            }
                        }
                    }
                    int fabWidthValue = widestFab != null ? widestFab.width : 0;
                    DragPosition tallestFab;
                    if (fabRows.isEmpty()) {
                        tallestFab = null;
                    } else {
                        tallestFab = (DragPosition) fabRows.get(0);
                        int maxHeight = tallestFab.height;
                        int lastIndex = android.support.v4.media.session.a_2.u(fabRows);
                        if (1 <= lastIndex) {
                            int i = 1;
                            while (true) {
                                Object child = fabRows.get(i);
                                int childHeight = ((DragPosition) child).height;
                                if (maxHeight < childHeight) {
                                    maxHeight = childHeight;
                                    tallestFab = (DragPosition) child;
                                }
                                if (i == lastIndex) break;
                                i++;
                            }
                        }
                    }
                    int fabHeightValue = tallestFab != null ? tallestFab.height : 0;
                    if (fabWidthValue != 0 && fabHeightValue != 0) {
                        // Position code 0 puts the FAB at the start edge and 2 at the end edge;
                        // any other value centres it, and start and end flip with layout
                        // direction. For example, with width 1080 and a FAB of 168, centring gives
                        // (1080 - 168) / 2 = 456; code 2 in LTR with 16 px spacing gives 1080 - 16
                        // - 168 = 896.
                        int fabPosition = this.b;
                        int fabX;
                        if (fabPosition == 0) {
                            fabX = measureScope.getLayoutDirection() == WritingDirection.Ltr ? measureScope.toPx(ScaffoldLayouts.fabSpacing)
                                : layoutWidth - measureScope.toPx(ScaffoldLayouts.fabSpacing) - fabWidthValue;
                        } else if (fabPosition == 2) {
                            fabX = measureScope.getLayoutDirection() == WritingDirection.Ltr ? layoutWidth - measureScope.toPx(ScaffoldLayouts.fabSpacing) - fabWidthValue
                                : measureScope.toPx(ScaffoldLayouts.fabSpacing);
                        } else {
                            fabX = (layoutWidth - fabWidthValue) / 2;
                        }
                        fabPlacement = new p0_2(fabX, fabHeightValue, 2);
                    } else {
                        fabPlacement = null;
                    }
                } else {
                    fabPlacement = null;
                }

                // The bottom bar content is wrapped together with fabPlacement, so the FAB result
                // must be computed before this slot is requested.
                List bottomBarChildren = measureScope.measurablesFor(
                    SlotKind.BottomBar,
                    new ComposableLambda2(
                        new SwitchLambda(23, fabPlacement, (Callback2) this.B),
                        -502652347,
                        true
                    )
                );
                ArrayList bottomBarRows = new ArrayList(bottomBarChildren.size());
                for (int index = 0; index < bottomBarChildren.size(); index++) {
                    bottomBarRows.add(((CropState) bottomBarChildren.get(index)).measure(fullConstraints));
                }
                DragPosition tallestBottomBar;
                if (bottomBarRows.isEmpty()) {
                    tallestBottomBar = null;
                } else {
                    tallestBottomBar = (DragPosition) bottomBarRows.get(0);
                    int maxHeight = tallestBottomBar.height;
                    int lastIndex = android.support.v4.media.session.a_2.u(bottomBarRows);
                    if (1 <= lastIndex) {
                        int i = 1;
                        while (true) {
                            Object child = bottomBarRows.get(i);
                            int childHeight = ((DragPosition) child).height;
                            if (maxHeight < childHeight) {
                                maxHeight = childHeight;
                                tallestBottomBar = (DragPosition) child;
                            }
                            if (i == lastIndex) break;
                            i++;
                        }
                    }
                }
                // bottomBarHeight is null rather than 0 when the slot has no children, and the
                // following steps treat null as "no bottom bar".
                Integer bottomBarHeight = tallestBottomBar != null ? Integer.valueOf(tallestBottomBar.height) : null;
                // fabTop is fabPlacement.c plus the FAB spacing, plus either the bottom bar height
                // or, without a bottom bar, the bottom inset. It is null when no FAB is placed.
                Integer fabTop = fabPlacement != null ? Integer.valueOf(fabPlacement.c + (bottomBarHeight != null ? bottomBarHeight.intValue() + measureScope.toPx(ScaffoldLayouts.fabSpacing) : measureScope.toPx(ScaffoldLayouts.fabSpacing) + ((InsetSource) this.z).bottom(measureScope))) : null;
                // Only a non-zero snackbar produces an offset: its height is added to fabTop if
                // present, otherwise to the bottom bar height, otherwise to the bottom inset. For
                // example, snackbar 48 with no FAB and bottom bar 56 gives 104, while a snackbar
                // of height 0 gives 0.
                int bottomBarHeightOrZero = snackbarHeight != 0 ? snackbarHeight + (fabTop != null ? fabTop : bottomBarHeight != null ? bottomBarHeight : ((InsetSource) this.z).bottom(measureScope)) : 0;
                PaddingDensity paddingDensity = new PaddingDensity((InsetSource) this.z, measureScope);
                // Top padding comes from the insets only when there is no top bar; with a top bar
                // it is 0 here.
                float paddingTop = topBarRows.isEmpty() ? paddingDensity.topPadding() : 0;
                // Bottom padding is the bottom bar height converted to dp when a bottom bar
                // exists, otherwise the inset bottom padding.
                float paddingBottom = !bottomBarRows.isEmpty() && bottomBarHeight != null ? measureScope.toDp(bottomBarHeight.intValue()) : paddingDensity.bottomPadding();
                float paddingStart = PaddingResolver.startPadding(paddingDensity, measureScope.getLayoutDirection());
                float paddingEnd = PaddingResolver.endPadding(paddingDensity, measureScope.getLayoutDirection());
                ((PaddingState) this.A).padding.setValue(new FixedPadding(paddingStart, paddingTop, paddingEnd, paddingBottom));

                // The padding stored into A just above must be set before this slot is requested,
                // since the main content lambda is built with that same PaddingState.
                childConstraints = measureScope.measurablesFor(
                    SlotKind.MainContent,
                    new ComposableLambda2(
                        new SwitchLambda(21, (Callback3) this.C, (PaddingState) this.A),
                        -574531306,
                        true
                    )
                );
                ArrayList mainContentRows = new ArrayList(childConstraints.size());
                for (int index = 0; index < childConstraints.size(); index++) {
                    // Main content height is the full layout height minus the tallest top bar. For
                    // example, 2000 - 56 leaves 1944, which goes into a copy of fullConstraints
                    // for every main content child.
                    int mainContentHeight = layoutHeight - topHeight;
                    mainContentRows.add(((CropState) childConstraints.get(index)).measure(Constraints.copy(0, 0, 0, mainContentHeight, 7, fullConstraints)));
                }
                // Collects every measured list and the computed heights and FAB values for the
                // layout call that follows.
                ScaffoldContent scaffoldContent = new ScaffoldContent(
                    mainContentRows,
                    topBarRows,
                    snackbarRows,
                    bottomBarRows,
                    fabRows,
                    topHeight,
                    layoutHeight,
                    bottomBarHeightOrZero,
                    bottomBarHeight,
                    fabPlacement,
                    fabTop
                );
                return measureScope.layout(layoutWidth, layoutHeight, UnitValue.INSTANCE, scaffoldContent);
            }
            case 4: {
                SlotMeasureScope measureScope = (SlotMeasureScope) p1;
                long constraintsValue = ((Constraints) p2).value;
                int layoutWidth = Constraints.maxWidth(constraintsValue);
                int layoutHeight = Constraints.maxHeight(constraintsValue);
                // Unlike case 3, each slot here is measured through its first measurable only, and
                // the start, end and bottom insets are read once up front.
                long looseConstraints = Constraints.copy(0, 0, 0, 0, 10, constraintsValue);
                int startInset = ((InsetSource) this.c).left(measureScope, measureScope.getLayoutDirection());
                int endInset = ((InsetSource) this.c).right(measureScope, measureScope.getLayoutDirection());
                int bottomInset = ((InsetSource) this.c).bottom(measureScope);
                List topBarChildren = measureScope.measurablesFor(ScaffoldSlot.TopBar, (Callback2) this.d);
                DragPosition topBarConstraints = ((CropState) ListHelpers.first(topBarChildren)).measure(looseConstraints);
                List snackbarChildren = measureScope.measurablesFor(ScaffoldSlot.Snackbar, (Callback2) this.y);
                CropState snackbarMeasurable = (CropState) ListHelpers.first(snackbarChildren);
                // Snackbar and FAB use constraints shrunk by the start plus end insets
                // horizontally and by the bottom inset vertically.
                DragPosition snackbarConstraints = snackbarMeasurable.measure(ConstraintsOffset.offset(looseConstraints, -startInset - endInset, -bottomInset));
                List fabChildren = measureScope.measurablesFor(ScaffoldSlot.Fab, (Callback2) this.z);
                long fabLooseConstraints = ConstraintsOffset.offset(looseConstraints, -startInset - endInset, -bottomInset);
                DragPosition fabConstraints = ((CropState) ListHelpers.first(fabChildren)).measure(fabLooseConstraints);
                int fabWidth = fabConstraints.width;
                int fabHeight = fabConstraints.height;
                p0_2 fabPlacement;
                // Here the FAB is absent only when both width and height are 0, so a FAB with a
                // single zero dimension still gets a placement, unlike in case 3.
                if (fabWidth == 0 && fabHeight == 0) {
                    fabPlacement = null;
                } else {
                    int fabTopY = fabHeight;
                    int fabPosition = this.b;
                    int fabX = 0;
                    // Code 0 places the FAB at the start, 2 or 3 at the end, and any other value
                    // centres it, each position shifted by the insets. For example, width 1080,
                    // FAB 168, start inset 40 and end inset 0 centred give (1080 - 168 + 40 - 0) /
                    // 2 = 476.
                    if (fabPosition == 0) {
                        fabX = measureScope.getLayoutDirection() == WritingDirection.Ltr ? measureScope.toPx(FabDefaults.fabSpacing) + startInset
                            : layoutWidth - measureScope.toPx(FabDefaults.fabSpacing) - fabWidth - endInset;
                    } else if (fabPosition == 2 || fabPosition == 3) {
                        fabX = measureScope.getLayoutDirection() == WritingDirection.Ltr ? layoutWidth - measureScope.toPx(FabDefaults.fabSpacing) - fabWidth - endInset
                            : measureScope.toPx(FabDefaults.fabSpacing) + startInset;
                    } else {
                        fabX = (layoutWidth - fabWidth + startInset - endInset) / 2;
                    }
                    fabPlacement = new p0_2(fabX, fabTopY, 4);
                }

                List bottomBarChildren = measureScope.measurablesFor(ScaffoldSlot.BottomBar, (Callback2) this.A);
                DragPosition bottomBarConstraints = ((CropState) ListHelpers.first(bottomBarChildren)).measure(looseConstraints);
                int bottomBarWidth = bottomBarConstraints.width;
                int bottomBarHeight = bottomBarConstraints.height;
                int bottomBarY = 0;
                // The bottom bar counts as empty only when both its width and height are 0.
                boolean isBottomBarEmpty = bottomBarWidth == 0 && bottomBarHeight == 0;
                // With position code 3, or with an empty bottom bar, fabTop adds the spacing plus
                // the bottom inset to fabPlacement.c. Otherwise it adds the bottom bar height plus
                // the spacing.
                Integer fabTop = fabPlacement != null ? Integer.valueOf(fabPlacement.c + (!isBottomBarEmpty && this.b != 3 ? bottomBarHeight + measureScope.toPx(FabDefaults.fabSpacing) : measureScope.toPx(FabDefaults.fabSpacing) + ((InsetSource) this.c).bottom(measureScope))) : null;
                int snackbarHeight = snackbarConstraints.height;
                // bottomBarY stays 0 without a snackbar. Otherwise it is the snackbar height added
                // to fabTop, or to the bottom inset when the bottom bar is empty, or to the bottom
                // bar height. For example, snackbar 48 with no FAB and bar 56 gives 104.
                if (snackbarHeight != 0) {
                    int contentTop = fabTop != null ? fabTop.intValue()
                        : isBottomBarEmpty ? ((InsetSource) this.c).bottom(measureScope)
                        : bottomBarHeight;
                    bottomBarY = contentTop + snackbarHeight;
                }
                PaddingDensity paddingDensity = new PaddingDensity((InsetSource) this.c, measureScope);
                // Top padding is the top bar height in dp, unless the top bar measured 0 by 0, in
                // which case the inset top padding applies.
                float paddingTop = topBarConstraints.width == 0 && topBarConstraints.height == 0 ? paddingDensity.topPadding() : measureScope.toDp(topBarConstraints.height);
                float paddingBottom = isBottomBarEmpty ? paddingDensity.bottomPadding() : measureScope.toDp(bottomBarHeight);
                float paddingStart = PaddingResolver.startPadding(paddingDensity, measureScope.getLayoutDirection());
                float paddingEnd = PaddingResolver.endPadding(paddingDensity, measureScope.getLayoutDirection());
                ((PaddingHolder) this.B).padding.setValue(new FixedPadding(paddingStart, paddingTop, paddingEnd, paddingBottom));

                // Main content is measured after the padding holder in B is updated, using the
                // loose constraints rather than a height reduced by the top bar.
                List mainContentChildren = measureScope.measurablesFor(ScaffoldSlot.MainContent, (Callback2) this.C);
                DragPosition mainContentConstraints = ((CropState) ListHelpers.first(mainContentChildren)).measure(looseConstraints);
                // The layout takes the full incoming maximum size, and ScaffoldPlacement receives
                // the measured results, insets, scope and offsets used to place each slot.
                return measureScope.layout(
                    layoutWidth,
                    layoutHeight,
                    UnitValue.INSTANCE,
                    new ScaffoldPlacement(
                        mainContentConstraints,
                        topBarConstraints,
                        snackbarConstraints,
                        layoutWidth,
                        (InsetSource) this.c,
                        measureScope,
                        layoutHeight,
                        bottomBarY,
                        bottomBarConstraints,
                        fabPlacement,
                        fabConstraints,
                        fabTop
                    )
                );
            }
            default: {
                ((Integer) p2).intValue();
                // CartContent gets flags derived from b with bit 1 set through
                // ComposeHelpers.updateFlags, and the fields go back in the order of the default
                // constructor's parameters.
                CartComposablesKt.CartContent(
                    (Content) this.c,
                    (Callback0) this.A,
                    (Callback0) this.B,
                    (Callback0) this.d,
                    (Callback0) this.y,
                    (Function1) this.z,
                    (Function1) this.C,
                    (Composer) p1,
                    ComposeHelpers.updateFlags(this.b | 1)
                );
                return UnitResult.INSTANCE;
            }
        }
    }
}
