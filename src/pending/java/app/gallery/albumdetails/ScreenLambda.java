/*
 * Composable body shared by many screens: kind selects one of twelve branches, and first, second
 * and third are cast to what that branch needs. Kinds 1 to 5 and 10 forward the stored values to
 * another composable, with object as the composer. The others run inline: they draw only when
 * composer.T agrees and otherwise call composer.W. They rebuild callbacks only when an input check
 * reports a change or composer.Q returns the empty marker, handing new ones to composer.n0. The
 * three constructors differ in which argument lands in second or third.
 */
package app.gallery.albumdetails;

import app.result.b0_2;

import android.app.Activity;

import actions.ActionRunner;

import app.actions2.DispatchAction;
import app.actions2.EventDispatchAction;
import app.calderix.DeferredAction;
import app.catalog.model.CatalogV2SectionDomainModel;
import app.catalog.ui2.CatalogScreensKt;
import app.checkout.HelpScreen;
import app.checkout.TopBarScreenTitle;
import app.checkout.ui.LocationScreens;
import app.cropper.GardeViaSuccessState;
import app.crosssell.ProductPricing;
import app.design3.DesignAlignmentUiState;
import app.gallery4.GalleryMemoryDomainModel;
import app.gallery5.GalleryScreensKt;
import app.help.PhotobookSection;
import app.gardevia.ui.GardeViaComposables;
import app.photo.PhotoDomainModel;
import app.support.SharedUtils;
import app.ui.StateUpdater;
import app.ui.WebViewBackAction;
import app.ui.screens2.ScreensKt;

import catalog2.CatalogViewModel;

import com.quarera.pelredor.features.gallery.screens.albumdetails.AlbumDetailsState$Success;
import com.quarera.pelredor.features.gallery.screens.memorydetails.MemoryDetailsState$Success;

import h3.b1_2;
import h3.h0_2;

import hy.Function0;
import hy.Function2;

import i2.s;

import j0.n;

import app.core2.c0_2;
import app.core2.x_2;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import mf.t1_2;

import app.ui6.h6_2;

import p2.t_2;

import rx.Unit;

import u1.Composer;
import u1.ComposerImpl;
import u1.k_2;
import u1.m1;
import u1.q_2;
import u1.r2_2;
import u1.x0_2;

import y3.r_2;

public final class ScreenLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Variant that types the third value as Function0. Its fourth int is not kept; only kind is.
     */
    public ScreenLambda(Object first, Object second, Function0 function0, int ignored, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = function0;
    }

    @Override // hy.Function2
    public final Object invoke(Object object, Object object2) {
        // Stays null unless the default branch finds a section whose route matches.
        Object found = null;
        // Marker from k_2.a. When composer.Q returns it, a branch builds its callback even if no
        // input changed.
        u1.e_2 empty = k_2.a;
        Unit unit = Unit.INSTANCE;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (this.kind) {
            case 0: {
                // Album details top bar: first is the success state, second the back handler,
                // third the select handler.
                AlbumDetailsState$Success success = (AlbumDetailsState$Success) first;
                Function1 function1 = (Function1) second;
                Function1 function12 = (Function1) third;
                int changed = (Integer) object2;
                ComposerImpl composer = (ComposerImpl) object;
                // composer.T receives bit 0 of changed and whether the low two bits differ from 2.
                // E.g. changed = 2 gives (0, false) and falls to composer.W, while changed = 3
                // gives (1, true) and draws.
                if (composer.T(changed & 1, (changed & 3) != 2)) {
                    String title = success.getAlbum().title;
                    boolean changedBack = composer.g(function1);
                    Object onBack = composer.Q();
                    // The back callback wraps function1 with code 6. It is rebuilt only when
                    // composer.g reports function1 changed or the slot returns the empty marker.
                    if (changedBack || onBack == empty) {
                        onBack = new EventDispatchAction(function1, 6);
                        composer.n0(onBack);
                    }
                    // Non-short-circuit | runs both checks every time. The select callback is
                    // rebuilt when either the handler or the success state changed.
                    boolean changedSelect = composer.g(function12) | composer.i(success);
                    Object onSelect = composer.Q();
                    if (changedSelect || onSelect == empty) {
                        onSelect = new DeferredAction(15, function12, success);
                        composer.n0(onSelect);
                    }
                    List<PhotoDomainModel> images = success.getImages();
                    // true when every image is selected, also when there are none
                    boolean allSelected = true;
                    // An empty list skips the loop and leaves allSelected true. Otherwise the scan
                    // stops at the first unselected image, e.g. [selected, unselected, selected]
                    // yields false after two items.
                    if (images == null || !images.isEmpty()) {
                        Iterator<PhotoDomainModel> it = images.iterator();
                        while (it.hasNext()) {
                            if (!it.next().isSelected) {
                                allSelected = false;
                                break;
                            }
                        }
                    }
                    GalleryScreensKt.GallerySelectionTopBar(title, (Function0) onBack, (Function0) onSelect, allSelected, composer, 0);
                } else {
                    composer.W();
                }
                return unit;
            }
            case 1:
                // Like kinds 2 to 5 and 10, this only forwards the stored values cast to the
                // callee's types. object is passed as the composer and q_2.N of a fixed number as
                // the last argument.
                GardeViaComposables.renderCropper((GardeViaSuccessState) first, (Function1) second, (Function0) third, (Composer) object, q_2.N(7));
                return unit;
            case 2:
                GardeViaComposables.renderConfirmButton((String) first, (Function0) second, (Function0) third, (Composer) object, q_2.N(12807607));
                return unit;
            case 3:
                SharedUtils.TextAlignmentSelector((DesignAlignmentUiState) first, (Function1) second, (Function0) third, (Composer) object, q_2.N(1));
                return unit;
            case 4:
                // third is read before second here, so the view model must be stored in third. The
                // constructor whose third parameter is a Function1 puts that function into second
                // and its second argument into third, matching this order.
                ScreensKt.CatalogStateScreen((String) first, (CatalogViewModel) third, (Function1) second, (Composer) object, q_2.N(1));
                return unit;
            case 5:
                // Same order as kind 4: the List is read from third and the Function1 from second.
                CatalogScreensKt.productList((CatalogV2SectionDomainModel) first, (List) third, (Function1) second, (Composer) object, q_2.N(1));
                return unit;
            case 6: {
                // Memory caption: density, memory and itemScope come from first, second and third.
                i4.c_2 density = (i4.c_2) first;
                GalleryMemoryDomainModel memory = (GalleryMemoryDomainModel) second;
                q1.e_2 itemScope = (q1.e_2) third;
                int changed = (Integer) object2;
                ComposerImpl composer = (ComposerImpl) object;
                if (composer.T(changed & 1, (changed & 3) != 2)) {
                    // alpha animates toward 1.0 when i4.f_2.a, given density.b0 of the itemScope
                    // value and 110, returns zero or more. Otherwise it animates toward 0.0.
                    r2_2 alpha = z.e_2.b(i4.f_2.a(density.b0(itemScope.a.a.h()), 110) >= 0 ? 1.0F : 0.0F, null, "alpha", null, composer, 3072, 22);
                    String title = memory.memoryTitle;
                    long white = t_2.f;
                    // Both text lines use white with the same animated alpha, so title and date
                    // fade in and out together.
                    long color = t_2.b(white, ((Number) alpha.getValue()).floatValue());
                    r_2 fontWeight = r_2.A;
                    h6_2.b(title, null, color, 0L, fontWeight, null, 0L, null, null, 0L, 2, false, 2, 0, null, composer, 1572864, 24960, 241594);
                    // memory.date goes into java.util.Date as milliseconds since the epoch and is
                    // shown through ProductPricing.relativeTimeAgo.
                    h6_2.b(ProductPricing.relativeTimeAgo(new Date(memory.date)), null, t_2.b(white, ((Number) alpha.getValue()).floatValue()), 0L, fontWeight, null, 0L, null, null, 0L, 2, false, 1, 0, null, composer, 1572864, 24960, 241594);
                } else {
                    composer.W();
                }
                return unit;
            }
            case 7: {
                // Memory details top bar, built like kind 0 but from MemoryDetailsState$Success,
                // with codes 28 and 27 for its callbacks.
                MemoryDetailsState$Success memoryDetailsState$Success = (MemoryDetailsState$Success) first;
                Function1 function1 = (Function1) second;
                Function1 function12 = (Function1) third;
                int changed = (Integer) object2;
                ComposerImpl composer = (ComposerImpl) object;
                if (composer.T(changed & 1, (changed & 3) != 2)) {
                    String str = memoryDetailsState$Success.getMemory().memoryTitle;
                    boolean changedBack = composer.g(function1);
                    Object onBack = composer.Q();
                    if (changedBack || onBack == empty) {
                        onBack = new EventDispatchAction(function1, 28);
                        composer.n0(onBack);
                    }
                    boolean changedSelect = composer.g(function12) | composer.i(memoryDetailsState$Success);
                    Object onSelect = composer.Q();
                    if (changedSelect || onSelect == empty) {
                        onSelect = new DeferredAction(27, function12, memoryDetailsState$Success);
                        composer.n0(onSelect);
                    }
                    List<PhotoDomainModel> images = memoryDetailsState$Success.getImages();
                    // true when every image is selected, also when there are none
                    boolean allSelected = true;
                    // Same all-selected scan as kind 0: an empty list keeps true, and one
                    // unselected image turns it false.
                    if (images == null || !images.isEmpty()) {
                        Iterator<PhotoDomainModel> it = images.iterator();
                        while (it.hasNext()) {
                            if (!it.next().isSelected) {
                                allSelected = false;
                                break;
                            }
                        }
                    }
                    GalleryScreensKt.GallerySelectionTopBar(str, (Function0) onBack, (Function0) onSelect, allSelected, composer, 0);
                } else {
                    composer.W();
                }
                return unit;
            }
            case 8: {
                // Wraps content: modifier, state and content come from first, second and third.
                s modifier = (s) first;
                x0_2 state = (x0_2) second;
                c2.h_2 content = (c2.h_2) third;
                int changed = (Integer) object2;
                ComposerImpl composer = (ComposerImpl) object;
                if (composer.T(changed & 1, (changed & 3) != 2)) {
                    Object onPositioned = composer.Q();
                    // This StateUpdater has no input checks. It is built only when the slot
                    // returns the empty marker and is reused afterwards.
                    if (onPositioned == empty) {
                        onPositioned = new StateUpdater(state, 16);
                        composer.n0(onPositioned);
                    }
                    s positioned = h0_2.o(modifier, (Function1) onPositioned);
                    b1_2 measurePolicy = n.d(i2.d_2.a, true);
                    // The hash of composer.T, the map from composer.m and the modifier from
                    // i2.a_2.c are captured before composer.g0. They are later written through the
                    // q_2 helpers.
                    int hashCode = Long.hashCode(composer.T);
                    m1 localMap = composer.m();
                    s materialized = i2.a_2.c(positioned, composer);
                    j3.h_2.n.getClass();
                    j3.f_2 factory = j3.g_2.b;
                    composer.g0();
                    // composer.S chooses between composer.l with the factory and composer.q0. The
                    // five q_2 calls that follow run in this fixed order before content.
                    if (composer.S) {
                        composer.l(factory);
                    } else {
                        composer.q0();
                    }
                    q_2.J(j3.g_2.f, measurePolicy, composer);
                    q_2.J(j3.g_2.e, localMap, composer);
                    q_2.z(composer, hashCode, j3.g_2.g);
                    q_2.F(composer, j3.g_2.h);
                    q_2.J(j3.g_2.d, materialized, composer);
                    fg.d_2.q(0, content, composer, true);
                } else {
                    composer.W();
                }
                return unit;
            }
            case 9: {
                // Help top bar: first is navController, second the dismissed flag, third the
                // activity. A true flag skips the whole bar.
                c0_2 navController = (c0_2) first;
                x0_2 dismissed = (x0_2) second;
                Activity activity = (Activity) third;
                int changed = (Integer) object2;
                ComposerImpl composer = (ComposerImpl) object;
                if (composer.T(changed & 1, (changed & 3) != 2)) {
                    if (!(Boolean) dismissed.getValue()) {
                        // Each composer.c0 key here is matched by a composer.q(false) on the same
                        // path. This outer one is closed by the last q(false), after the inner
                        // branch.
                        composer.c0(-1521838097);
                        j6.l_2 entry = (j6.l_2) t1_2.t(navController, composer).getValue();
                        x_2 destination = entry != null ? entry.b : null;
                        Iterator iterator = HelpScreen.ALL.iterator();
                        Object next;
                        while (true) {
                            if (!iterator.hasNext()) {
                                next = null;
                                break;
                            }
                            next = iterator.next();
                            HelpScreen screen = (HelpScreen) next;
                            // With no current destination every screen is skipped, so the loop
                            // ends with next null and nothing is drawn.
                            if (destination == null) {
                                continue;
                            }
                            int destinationFlag = x_2.z;
                            // The first HelpScreen whose route b0_2.D accepts for the destination
                            // wins, following the order of HelpScreen.ALL.
                            if (b0_2.D(destination, screen.route)) {
                                break;
                            }
                        }
                        HelpScreen helpScreen = (HelpScreen) next;
                        if (helpScreen == null) {
                            composer.c0(-1521611240);
                            composer.q(false);
                        } else {
                            composer.c0(-1521611239);
                            TopBarScreenTitle title = helpScreen.title;
                            w2.f_2 icon = helpScreen.icon;
                            float iconSize = helpScreen.iconSize;
                            // The click callback is rebuilt when navController, the screen's
                            // ordinal or activity changes, or on the empty marker.
                            boolean changedArgs = composer.i(navController) | composer.e(helpScreen.ordinal()) | composer.i(activity);
                            Object onClick = composer.Q();
                            if (changedArgs || onClick == empty) {
                                onClick = new DispatchAction(navController, helpScreen, activity, 9);
                                composer.n0(onClick);
                            }
                            Object onBack = composer.Q();
                            // The back callback captures only dismissed, so it is built once and
                            // then reused.
                            if (onBack == empty) {
                                onBack = new WebViewBackAction(dismissed, 26);
                                composer.n0(onBack);
                            }
                            LocationScreens.HelpScaffold(null, iconSize, title, icon, (Function0) onClick, (Function0) onBack, composer, 196608);
                            composer.q(false);
                        }
                        composer.q(false);
                        return unit;
                    }
                    composer.c0(-1521274951);
                    composer.q(false);
                } else {
                    composer.W();
                }
                return unit;
            }
            case 10:
                ScreensKt.MessageBanner((w2.f_2) first, (String) second, (Function0) third, (Composer) object, q_2.N(1));
                return unit;
            default: {
                // Photobook banner: first is navController, second a handler, third a state. It
                // draws only when a PhotobookSection route matches the current destination.
                c0_2 navController = (c0_2) first;
                Function1 function1 = (Function1) second;
                x0_2 state = (x0_2) third;
                int changed = (Integer) object2;
                ComposerImpl composer = (ComposerImpl) object;
                if (composer.T(changed & 1, (changed & 3) != 2)) {
                    j6.l_2 entry = (j6.l_2) t1_2.t(navController, composer).getValue();
                    x_2 destination = entry != null ? entry.b : null;
                    Iterator iterator = PhotobookSection.ALL.iterator();
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        PhotobookSection section = (PhotobookSection) next;
                        if (destination == null) {
                            continue;
                        }
                        int destinationFlag = x_2.z;
                        if (b0_2.D(destination, section.route)) {
                            found = next;
                            break;
                        }
                    }
                    PhotobookSection photobookSection = (PhotobookSection) found;
                    // No match: only the c0 and q(false) pair runs, and nothing is drawn.
                    if (photobookSection == null) {
                        composer.c0(-563729730);
                        composer.q(false);
                        return unit;
                    }
                    composer.c0(-563729729);
                    // The banner text comes from the section's titleRes through
                    // com.bumptech.glide.e_2.P.
                    String strP = com.bumptech.glide.e_2.P(composer, photobookSection.titleRes);
                    w2.f_2 painter = rc.c_2.p();
                    // ActionRunner is rebuilt when the ordinal, navController or function1
                    // changes. state is not checked, so a new state alone keeps the older runner.
                    boolean changedArgs = composer.e(photobookSection.ordinal()) | composer.i(navController) | composer.g(function1);
                    Object onClick = composer.Q();
                    if (changedArgs || onClick == empty) {
                        ActionRunner actionRunner = new ActionRunner(photobookSection, navController, function1, state, 11);
                        composer.n0(actionRunner);
                        onClick = actionRunner;
                    }
                    ScreensKt.MessageBanner(painter, strP, (Function0) onClick, composer, 0);
                    composer.q(false);
                    return unit;
                }
                composer.W();
                return unit;
            }
        }
    }

    /**
     * Plain constructor that places each argument in the slot of the same name.
     */
    public ScreenLambda(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Stores its second argument into third and the Function1 into second, the layout that kinds 4
     * and 5 read.
     */
    public ScreenLambda(Object first, Object third, Function1 function1, int ignored, int kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = function1;
    }
}
