/*
 * Implements one two-argument callback that serves many UI call sites. An int mode, fixed at
 * construction, picks one of twenty-six cases in invoke (0 to 25) or the default case, and there
 * four untyped fields are cast to whatever that case needs. Several constructors fill the fields;
 * some of them hard-wire a mode and store their parameters in slots that differ from the parameter
 * order. Most cases unpack the fields and forward them, with the Composer, to a screen function.
 * Cases 2, 10, 12, 16, 19, 22 and 25 build UI directly: they check shouldRun, open and close nodes
 * or groups, and remember callbacks in stored slots whose order must not vary between passes. Case
 * 17 instead takes a position and a size and writes derived values into states.
 */
package app.ui.lambda;

import android.content.Context;

import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.b1_2;

import animation.SizeAnimation;

import appearance.AppTheme;

import billing.BillingScreens;

import buttons.Buttons;
import buttons.LabelRenderer;

import callbacks.BoundAction;
import callbacks.StateClearer;
import callbacks.StateSetter;

import cards.CardSpec;

import catalog.CatalogAction;
import catalog.CatalogBiCallback;
import catalog.CatalogCallback;

import change.ChangeAction;
import change.ChangeTarget;

import checks.Requirements;

import collections.IntIteratorBase;

import com.google.android.gms.internal.measurement.z3_2;
import com.quarera.pelredor.cvs.R;
import com.quarera.pelredor.ui.catalog.CatalogFragment;

import composition.ContentLambda;
import composition.LambdaFactory;

import content.Banner;
import content.ListContent;

import data.Listing;

import detail.DetailScreens;

import flow.FlowScreens;

import font.FontWeights;

import form.FormScreens;

import functions.NoArgLambda;
import functions.ThreeArgLambda;
import functions.TwoArgLambda;

import gallery.GalleryScreens;

import geometry.Position;

import graphics.PackedPoint;
import graphics.Points;
import graphics.ShapeSpec;

import header.HeaderState;

import items.ItemConfig;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import layout.Arrangements;
import layout.BoxPolicies;
import layout.ColumnPolicies;
import layout.ColumnPolicy;
import layout.HorizontalArrangement;
import layout.Insets;
import layout.IntrinsicMode;
import layout.LayoutModifiers;
import layout.RowPolicies;
import layout.RowPolicy;
import layout.SizeModifiers;
import layout.WeightModifier;

import layouthelpers.LayoutShortcuts;

import material.ButtonPalette;
import material.FieldColors;
import material.FieldDefaults;
import material.ProvidedLocals;
import material.SurfaceColors;
import material.Surfaces;
import material.TextFields;
import material.TextViews;

import mathutil.Numbers;

import measure.LayoutPolicy;
import measure.SizeCallbacks;

import model.ScreenModel;

import nav.BackStackEntry;
import nav.Destination;
import nav.NavigationController;
import nav.Navigator;

import navactions.NavigateAction;

import navigation.NavScreens;

import node.NodeConstructor;
import node.NodeSetter;
import node.NodeSetters;
import node.NodeUpdate;
import node.UiNode;

import notes.NoteState;

import options.OptionScreens;
import options.OptionState;

import overlay.OverlayContent;

import pricing.PriceState;

import product.ProductState;

import profile.ProfileScreens;

import promolist.PromoItem;

import promotion.PromotionModel;
import promotion.PromotionScreens;

import ranges.IntSpan;
import ranges.IntSpanIterator;

import review.ReviewScreens;

import routing.RouteMatcher;

import androidx.compose.runtime.Composer;
import runtime.ComposeContextImpl;
import runtime.ContextDefaults;
import runtime.EmptyMarker;
import runtime.LocalKey;
import runtime.LocalMap;
import androidx.compose.runtime.MutableState;
import runtime.RuntimeHelpers;
import androidx.compose.runtime.State;

import screens.ScreenParts;

import scroll.Scrolling;

import selection.SelectionList;
import selection.SelectionState;

import shapes.CornerShape;

import stdlib.UnitValue;
import stdlib.Value;
import stdlib.ValueHolder;

import step.StepState;

import style.TextAlignment;

import submission.Cards;
import submission.SubmitAction;

import summary.SummaryState;

import survey.RatingOption;
import survey.SurveyAction;
import survey.SurveyScreens;

import text.TextStyleSpec;

import app.ui3.Spacing;
import theme.ThemeLocals;

import api.catalog.Alignments;
import api.catalog.HorizontalAlignment;
import api.catalog.ModifierRoot;
import api.catalog.ModifierSupport;
import api.catalog.UiModifier;
import api.catalog.VerticalAlignment;

import units.IntDimensions;

import upload.UploadScreens;
import upload.UploadState;

import viewmodel.ScreenViewModel;

import welcome.WelcomeState;

/**
 * Two-argument lambda whose behaviour is selected by {@link #mode}; the four stored values are
 * interpreted differently by each mode.
 */
public final class ComposableLambda implements TwoArgLambda {
    /**
     * Every constructor sets this final value, and invoke switches on it once per call. Values 0
     * to 25 have their own case. Every other value, negative ones included, reaches the default
     * case, which casts the fields as a modifier, a label, a callback and a holder.
     */
    public final int mode;
    /**
     * The four value fields have no fixed type or role, and each case casts them its own way. For
     * example, second is a ScreenModel in mode 0, SurfaceColors in mode 2 and an Android Context
     * in mode 19. A value of the wrong type shows up only when invoke runs.
     */
    public final Object second;
    public final Object third;
    /**
     * In modes 10 and 16 this slot holds a callback, and in modes 8, 11 and 22 it holds the
     * navigation controller. In most other cases it holds a modifier, a key or a leading state.
     */
    public final Object first;
    public final Object fourth;

    /**
     * This always selects mode 1. The four values must match the casts in case 1.
     */
    public ComposableLambda(LabelRenderer second, String third, UiModifier first, TextStyleSpec fourth, int variant) {
        // Mode 1 is the only forwarding case that calls a method on a field instead of a static
        // screen function. Whichever LabelRenderer is passed here therefore decides what gets
        // drawn.
        mode = 1;
        this.second = second;
        this.third = third;
        this.first = first;
        this.fourth = fourth;
    }

    /**
     * In every mode except 17, arg1 is the Composer and arg2 is an Integer of change flags.
     * Mode 17 instead takes a Position and an IntDimensions. The four fields are cast only here,
     * so a field of the wrong type for its mode fails with ClassCastException at invocation, not
     * at construction. The result is always UnitValue.INSTANCE.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // The mode and the fields are copied into locals so each case reads them without touching
        // the instance again. The fields are final, so the copies cannot go stale during the call.
        int mode = this.mode;
        // Most direct-building cases start their layout modifiers from this empty root rather than
        // from a modifier the caller supplies. Mode 25 is the exception and starts from the box
        // modifier held in first.
        ModifierRoot modifier = ModifierRoot.INSTANCE;
        // This holds a value only in mode 22, once a promotion banner has been drawn.
        UnitValue handled = null;
        // storedValue returns this marker for a slot that has never been written. Every remember
        // step compares against it with ==, so the first pass builds and stores its value even
        // when no change check fires.
        EmptyMarker empty = ContextDefaults.EMPTY;
        boolean fallbackDirty = false;
        UnitValue unit = UnitValue.INSTANCE;
        Object third = this.third;
        Object fourth = this.fourth;
        Object second = this.second;
        Object first = this.first;
        // Forwarding cases (0, 1, 3 to 9, 11, 13 to 15, 18, 20, 21, 23, 24 and default) do no skip
        // check and ignore the incoming flag value. Cases 2, 10, 12, 16, 19, 22 and 25 read the
        // low two bits of the flags and then either compose or call skipGroup.
        switch (mode) {
            case 0:
                {
                    UiModifier screenModifier = (UiModifier) first;
                    ScreenModel model = (ScreenModel) second;
                    Function1 onEvent = (Function1) third;
                    Function1 onNavigate = (Function1) fourth;
                    Composer context = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    // Mode 0 adds nothing of its own here: no stored slots, no groups and no skip
                    // check, so every call reaches the screen function.
                    LambdaScreens.renderScreen(screenModifier, model, onEvent, onNavigate, context,
                            RuntimeHelpers.adjustFlags(1));
                    return unit;
                }
            case 1:
                {
                    // The first constructor fills these slots: the renderer goes into second, the
                    // label into third, the modifier into first and the style into fourth.
                    LabelRenderer renderer = (LabelRenderer) second;
                    String label = (String) third;
                    UiModifier labelModifier = (UiModifier) first;
                    TextStyleSpec style = (TextStyleSpec) fourth;
                    Composer context = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    renderer.render(label, labelModifier, style, context, RuntimeHelpers.adjustFlags(3073));
                    return unit;
                }
            case 2:
                {
                    ShapeSpec shape = (ShapeSpec) first;
                    SurfaceColors colors = (SurfaceColors) second;
                    Insets insets = (Insets) third;
                    ContentLambda content = (ContentLambda) fourth;
                    Composer context = (Composer) arg1;
                    // Unlike in the forwarding cases, the flag value is read here, and together
                    // with shouldRun it decides whether this surface is composed or skipped.
                    int flags = (Integer) arg2;
                    // Only the low two bits decide whether the body may be skipped. Flags 2 gives
                    // dirty false and force 0. Flags 3 gives dirty false but force 1. Flags 0 or 1
                    // gives dirty true. Every path then either runs the body or calls skipGroup.
                    boolean dirty = (flags & 3) != 2;
                    int force = flags & 1;
                    // The concrete context type is needed for shouldRun, skipGroup and the
                    // remember helpers. A Composer of any other class fails here with
                    // ClassCastException, in this case and in every other direct-building case.
                    ComposeContextImpl impl = (ComposeContextImpl) context;
                    if (impl.shouldRun(force, dirty)) {
                        // The surface always fills the full width. The padded content is
                        // remembered under a fixed key, so the same slot is found on each pass.
                        Surfaces.surface(SizeModifiers.fillWidth(modifier, 1.0F), shape, colors, null,
                                LambdaFactory.remember(-283916684, new PaddedContent(2, insets, content), impl), impl,
                                196614, 24);
                    } else {
                        // On this path the four fields are cast but not otherwise used.
                        impl.skipGroup();
                    }
                    return unit;
                }
            case 3:
                {
                    String key = (String) first;
                    ScreenViewModel viewModel = (ScreenViewModel) second;
                    Listing listing = (Listing) third;
                    // Mode 3 forwards its four fields in field order with a fixed flag word, as
                    // mode 0 does.
                    ThreeArgLambda content = (ThreeArgLambda) fourth;
                    Composer context = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    com.bumptech.glide.f_2.c(key, viewModel, listing, content, context, RuntimeHelpers.adjustFlags(1));
                    return unit;
                }
            case 4:
                {
                    ProductState product = (ProductState) first;
                    OptionState options = (OptionState) second;
                    Function1 onSelect = (Function1) third;
                    NoArgLambda onBack = (NoArgLambda) fourth;
                    Composer context = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    OptionScreens.render(product, options, onSelect, onBack, context, RuntimeHelpers.adjustFlags(1));
                    return unit;
                }
            case 5:
                {
                    UiModifier screenModifier = (UiModifier) first;
                    SelectionState selection = (SelectionState) second;
                    Function1 onEvent = (Function1) third;
                    Function1 onNavigate = (Function1) fourth;
                    Composer context = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    GalleryScreens.render(screenModifier, selection, onEvent, onNavigate, context,
                            RuntimeHelpers.adjustFlags(1));
                    return unit;
                }
            case 6:
                {
                    UiModifier screenModifier = (UiModifier) first;
                    ScreenViewModel viewModel = (ScreenViewModel) second;
                    // The product comes from fourth and the event callback from third. A caller of
                    // the general constructor must place them in those slots, even though the call
                    // below takes the callback last.
                    ProductState product = (ProductState) fourth;
                    Function1 onEvent = (Function1) third;
                    Composer context = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    DetailScreens.render(screenModifier, viewModel, product, onEvent, context,
                            RuntimeHelpers.adjustFlags(1));
                    return unit;
                }
            case 7:
                {
                    ProductState product = (ProductState) first;
                    // The three actions are passed in slot order: second, third, then fourth.
                    // Swapping slots at construction swaps the header's actions without any error.
                    NoArgLambda firstAction = (NoArgLambda) second;
                    NoArgLambda secondAction = (NoArgLambda) third;
                    NoArgLambda thirdAction = (NoArgLambda) fourth;
                    Composer context = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    NavScreens.header(product, firstAction, secondAction, thirdAction, context,
                            RuntimeHelpers.adjustFlags(1));
                    return unit;
                }
            case 8:
                {
                    // The controller, view model and step reach the flow screen unchanged. onBack
                    // is the only action this mode carries.
                    NavigationController controller = (NavigationController) first;
                    ScreenViewModel viewModel = (ScreenViewModel) second;
                    StepState step = (StepState) third;
                    NoArgLambda onBack = (NoArgLambda) fourth;
                    Composer context = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    FlowScreens.render(controller, viewModel, step, onBack, context, RuntimeHelpers.adjustFlags(1));
                    return unit;
                }
            case 9:
                {
                    String key = (String) first;
                    ScreenViewModel viewModel = (ScreenViewModel) second;
                    // As in mode 6, fourth holds the state and third the callback, which is the
                    // reverse of the argument order below.
                    NoteState note = (NoteState) fourth;
                    Function1 onEvent = (Function1) third;
                    Composer context = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    FormScreens.render(key, viewModel, note, onEvent, context, RuntimeHelpers.adjustFlags(1));
                    return unit;
                }
            case 10:
                {
                    Function1 onCancel = (Function1) third;
                    TwoArgLambda onConfirm = (TwoArgLambda) first;
                    ChangeTarget target = (ChangeTarget) second;
                    String confirmLabel = (String) fourth;
                    Composer context = (Composer) arg1;
                    // The same low-bit rule as in mode 2 decides between composing the row and
                    // calling skipGroup.
                    int flags = (Integer) arg2;
                    boolean dirty = (flags & 3) != 2;
                    ComposeContextImpl impl = (ComposeContextImpl) context;
                    if (impl.shouldRun(flags & 1, dirty)) {
                        UiModifier fullWidth = SizeModifiers.fillWidth(modifier, 1.0F);
                        // The padding and the button gap both come from the Spacing theme local,
                        // read twice through the same key, so a change to either value reaches
                        // this row on its next pass.
                        LocalKey spacingKey = ThemeLocals.SPACING;
                        UiModifier rowModifier = LayoutModifiers.intrinsicHeight(
                                LayoutModifiers.paddingSymmetric(fullWidth,
                                        ((Spacing) impl.read(spacingKey)).padding, 0.0F, 2),
                                IntrinsicMode.Min);
                        HorizontalArrangement defaultArrangement = Arrangements.DEFAULT_HORIZONTAL;
                        // The row policy spaces its children by buttonGap and aligns them with the
                        // shared row alignment.
                        RowPolicy rowPolicy = RowPolicies.create(
                                Arrangements.spaced(((Spacing) impl.read(spacingKey)).buttonGap),
                                Alignments.ROW_ALIGNMENT, impl, 0);
                        // The composition key hash is truncated to an int and stored on the node.
                        int hashCode = Long.hashCode(impl.keyHash);
                        // The hash, the locals and the materialized modifier are computed before
                        // beginNode. The setters below hand them to the node afterwards.
                        LocalMap locals = impl.currentLocals();
                        UiModifier materialized = ModifierSupport.materialize(rowModifier, impl);
                        UiNode.COMPANION.getClass();
                        NodeConstructor constructor = NodeSetters.CONSTRUCTOR;
                        // The node is created only while inserting and reused otherwise. The
                        // setters below must then run in this order: policy, locals, hash, update
                        // and modifier.
                        impl.beginNode();
                        // A new node is built only while inserting; otherwise the existing one is
                        // reused. In both cases the setters below write to the current node.
                        if (impl.inserting) {
                            impl.createNode(constructor);
                        } else {
                            impl.reuseNode();
                        }
                        RuntimeHelpers.applyValue(NodeSetters.SET_POLICY, rowPolicy, impl);
                        RuntimeHelpers.applyValue(NodeSetters.SET_LOCALS, locals, impl);
                        RuntimeHelpers.applyHash(impl, hashCode, NodeSetters.SET_HASH);
                        RuntimeHelpers.applyUpdate(impl, NodeSetters.APPLY_UPDATE);
                        RuntimeHelpers.applyValue(NodeSetters.SET_MODIFIER, materialized, impl);
                        // Each button builds its own modifier from the empty root: full height,
                        // then a weight of 1.
                        UiModifier cancelBase = SizeModifiers.fillHeight(modifier, 1.0F);
                        if (!(1.0F > 0.0)) {
                            Requirements.fail("invalid weight; must be greater than zero");
                        }
                        // Both buttons get weight 1, so they split the row width evenly. A weight
                        // must be greater than zero, and any value above Float.MAX_VALUE is capped
                        // to it.
                        UiModifier cancelModifier = cancelBase.chain(
                                new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true));
                        String cancelLabel = com.bumptech.glide.e_2.P(impl,
                                R.string.showcase_change_product_and_size_cancel);
                        // A changed onCancel gives a fresh BoundAction. Otherwise the action
                        // stored on the previous pass is reused, so the button receives the same
                        // object across passes.
                        boolean cancelChanged = impl.hasChanged(onCancel);
                        // Stored values are read and written in call order. Every
                        // storedValue/storeValue pair in a branch must keep the same order and
                        // count on each pass, or later reads pick up another slot's value.
                        Object cancelAction = impl.storedValue();
                        if (cancelChanged || cancelAction == empty) {
                            cancelAction = new BoundAction(onCancel, 16);
                            impl.storeValue(cancelAction);
                        }
                        // Cancel is emitted first. Its stored slot is read before the slot of the
                        // confirm action, and that order must hold on every pass.
                        Buttons.secondary((NoArgLambda) cancelAction, cancelModifier, false, null, null, null, 0.0F,
                                0.0F, cancelLabel, null, impl, 0);
                        UiModifier confirmBase = SizeModifiers.fillHeight(modifier, 1.0F);
                        if (!(1.0F > 0.0)) {
                            Requirements.fail("invalid weight; must be greater than zero");
                        }
                        UiModifier confirmModifier = confirmBase.chain(
                                new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true));
                        // The bitwise | runs both change checks on every pass. With ||, the
                        // instance check on target would be skipped whenever onConfirm changed, so
                        // the number of checks per pass would vary.
                        boolean confirmChanged = impl.hasChanged(onConfirm) | impl.hasChangedInstance(target);
                        Object confirmAction = impl.storedValue();
                        if (confirmChanged || confirmAction == empty) {
                            // The rebuilt action captures both onConfirm and target. A change in
                            // either one rebuilds it, so a new target alone is enough.
                            confirmAction = new ChangeAction(2, onConfirm, target);
                            impl.storeValue(confirmAction);
                        }
                        // Only the confirm label comes from a field; the cancel label is fixed by
                        // a string resource id.
                        Buttons.primary((NoArgLambda) confirmAction, confirmModifier, false, null, null, null, null,
                                0.0F, 0.0F, confirmLabel, null, impl, 0, 24572);
                        // This closes the row node opened above. Both buttons are its children.
                        impl.closeGroup(true);
                    } else {
                        impl.skipGroup();
                    }
                    return unit;
                }
            case 11:
                {
                    NavigationController controller = (NavigationController) first;
                    StepState step = (StepState) second;
                    Function1 onEvent = (Function1) third;
                    NoArgLambda onBack = (NoArgLambda) fourth;
                    Composer context = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    z3_2.e(controller, step, onEvent, onBack, context, RuntimeHelpers.adjustFlags(1));
                    return unit;
                }
            case 12:
                {
                    // The title and route strings, the fragment and the ComposeView all come from
                    // fields. No constructor here fixes mode 12, so this mode is built through a
                    // constructor that takes the mode as an argument.
                    String title = (String) first;
                    CatalogFragment fragment = (CatalogFragment) second;
                    ComposeView view = (ComposeView) third;
                    String route = (String) fourth;
                    Composer context = (Composer) arg1;
                    int flags = (Integer) arg2;
                    boolean dirty = (flags & 3) != 2;
                    ComposeContextImpl impl = (ComposeContextImpl) context;
                    if (impl.shouldRun(flags & 1, dirty)) {
                        // This group holds only the controller and the navigation effect.
                        // closeGroup(false) ends it before the fragment callbacks are remembered.
                        impl.beginGroup(252915628);
                        // An empty array means the controller is built with no extra navigators.
                        NavigationController controller = NavScreens.rememberController(new Navigator[0], impl);
                        // The effect is rebuilt when the route, the fragment or the controller
                        // changes. runEffect is keyed on the route, so it reruns when the route
                        // string changes.
                        boolean effectChanged = impl.hasChanged(route) | impl.hasChangedInstance(fragment)
                                | impl.hasChangedInstance(controller);
                        // The effect object is kept in a stored slot and replaced when any of its
                        // three inputs changes. The bitwise | runs all three checks on every pass.
                        Object effect = impl.storedValue();
                        if (effectChanged || effect == empty) {
                            effect = new b1_2(route, fragment, controller, null);
                            impl.storeValue(effect);
                        }
                        RuntimeHelpers.runEffect((TwoArgLambda) effect, route, impl);
                        impl.closeGroup(false);
                        // Each callback is remembered against the fragment instance alone and
                        // recreated when it changes. They are created in the order catalogHost
                        // takes them. The number passed to each constructor tells the callbacks
                        // apart; it is not their position.
                        boolean changed5 = impl.hasChangedInstance(fragment);
                        // Fourteen remember blocks follow, each using one stored slot. None of
                        // them is conditional, so the slot sequence is the same on every pass.
                        // Inserting a block between two others shifts every slot after it.
                        Object stored5 = impl.storedValue();
                        if (changed5 || stored5 == empty) {
                            stored5 = new CatalogCallback(fragment, 5);
                            impl.storeValue(stored5);
                        }
                        Function1 callback5 = (Function1) stored5;
                        boolean changed1 = impl.hasChangedInstance(fragment);
                        Object stored1 = impl.storedValue();
                        if (changed1 || stored1 == empty) {
                            stored1 = new CatalogCallback(fragment, 1);
                            impl.storeValue(stored1);
                        }
                        Function1 callback1 = (Function1) stored1;
                        boolean changed2 = impl.hasChangedInstance(fragment);
                        Object stored2 = impl.storedValue();
                        if (changed2 || stored2 == empty) {
                            stored2 = new CatalogCallback(fragment, 2);
                            impl.storeValue(stored2);
                        }
                        Function1 callback2 = (Function1) stored2;
                        // The bi-callbacks take two arguments and the actions take none. The three
                        // kinds are interleaved here in the parameter order of catalogHost.
                        boolean changedBi0 = impl.hasChangedInstance(fragment);
                        Object storedBi0 = impl.storedValue();
                        if (changedBi0 || storedBi0 == empty) {
                            storedBi0 = new CatalogBiCallback(fragment, 0);
                            impl.storeValue(storedBi0);
                        }
                        TwoArgLambda biCallback0 = (TwoArgLambda) storedBi0;
                        boolean changed3 = impl.hasChangedInstance(fragment);
                        Object stored3 = impl.storedValue();
                        if (changed3 || stored3 == empty) {
                            stored3 = new CatalogCallback(fragment, 3);
                            impl.storeValue(stored3);
                        }
                        Function1 callback3 = (Function1) stored3;
                        boolean changedAction0 = impl.hasChangedInstance(fragment);
                        Object storedAction0 = impl.storedValue();
                        if (changedAction0 || storedAction0 == empty) {
                            storedAction0 = new CatalogAction(fragment, 0);
                            impl.storeValue(storedAction0);
                        }
                        NoArgLambda action0 = (NoArgLambda) storedAction0;
                        boolean changed4 = impl.hasChangedInstance(fragment);
                        Object stored4 = impl.storedValue();
                        if (changed4 || stored4 == empty) {
                            stored4 = new CatalogCallback(fragment, 4);
                            impl.storeValue(stored4);
                        }
                        Function1 callback4 = (Function1) stored4;
                        boolean changedBi1 = impl.hasChangedInstance(fragment);
                        Object storedBi1 = impl.storedValue();
                        if (changedBi1 || storedBi1 == empty) {
                            storedBi1 = new CatalogBiCallback(fragment, 1);
                            impl.storeValue(storedBi1);
                        }
                        TwoArgLambda biCallback1 = (TwoArgLambda) storedBi1;
                        boolean changedBi2 = impl.hasChangedInstance(fragment);
                        Object storedBi2 = impl.storedValue();
                        if (changedBi2 || storedBi2 == empty) {
                            storedBi2 = new CatalogBiCallback(fragment, 2);
                            impl.storeValue(storedBi2);
                        }
                        TwoArgLambda biCallback2 = (TwoArgLambda) storedBi2;
                        boolean changedAction1 = impl.hasChangedInstance(fragment);
                        Object storedAction1 = impl.storedValue();
                        if (changedAction1 || storedAction1 == empty) {
                            storedAction1 = new CatalogAction(fragment, 1);
                            impl.storeValue(storedAction1);
                        }
                        NoArgLambda action1 = (NoArgLambda) storedAction1;
                        boolean changed6 = impl.hasChangedInstance(fragment);
                        Object stored6 = impl.storedValue();
                        if (changed6 || stored6 == empty) {
                            stored6 = new CatalogCallback(fragment, 6);
                            impl.storeValue(stored6);
                        }
                        Function1 callback6 = (Function1) stored6;
                        boolean changedAction2 = impl.hasChangedInstance(fragment);
                        Object storedAction2 = impl.storedValue();
                        if (changedAction2 || storedAction2 == empty) {
                            storedAction2 = new CatalogAction(fragment, 2);
                            impl.storeValue(storedAction2);
                        }
                        NoArgLambda action2 = (NoArgLambda) storedAction2;
                        boolean changed0 = impl.hasChangedInstance(fragment);
                        Object stored0 = impl.storedValue();
                        if (changed0 || stored0 == empty) {
                            stored0 = new CatalogCallback(fragment, 0);
                            impl.storeValue(stored0);
                        }
                        Function1 callback0 = (Function1) stored0;
                        // This is the only catalog action that also depends on the ComposeView. A
                        // new view rebuilds it even when the fragment is unchanged.
                        boolean viewChanged = impl.hasChangedInstance(fragment) | impl.hasChangedInstance(view);
                        Object viewAction = impl.storedValue();
                        if (viewChanged || viewAction == empty) {
                            viewAction = new ChangeAction(7, fragment, view);
                            impl.storeValue(viewAction);
                        }
                        // catalogHost takes the callbacks in a different order from their numbers:
                        // callback5 first, callback0 second to last and the view action last. The
                        // controller comes from the group closed above.
                        NavScreens.catalogHost(controller, title, callback5, callback1, callback2, biCallback0,
                                callback3, action0, callback4, biCallback1, biCallback2, action1, callback6, action2,
                                callback0, (NoArgLambda) viewAction, impl, 0);
                    } else {
                        // When this pass is skipped, runEffect is not called and none of the
                        // fragment callbacks are rebuilt.
                        impl.skipGroup();
                    }
                    return unit;
                }
            case 13:
                {
                    SummaryState summary = (SummaryState) first;
                    ScreenViewModel viewModel = (ScreenViewModel) second;
                    Function1 onEvent = (Function1) third;
                    Function1 onNavigate = (Function1) fourth;
                    Composer context = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    ReviewScreens.render(summary, viewModel, onEvent, onNavigate, context,
                            RuntimeHelpers.adjustFlags(1));
                    return unit;
                }
            case 14:
                {
                    UiModifier bannerModifier = (UiModifier) first;
                    VectorImage icon = (VectorImage) second;
                    String label = (String) third;
                    NoArgLambda onClick = (NoArgLambda) fourth;
                    Composer context = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    // Mode 14 passes the modifier, icon, label and click action to the banner in
                    // field order, and remembers no state.
                    SurveyScreens.banner(bannerModifier, icon, label, onClick, context, RuntimeHelpers.adjustFlags(1));
                    return unit;
                }
            case 15:
                {
                    SelectionList selectionList = (SelectionList) first;
                    List list = (List) second;
                    // fourth holds the item config and third the callback. This matches the
                    // constructor that takes a Function1 last and stores it in third.
                    ItemConfig config = (ItemConfig) fourth;
                    Function1 onEvent = (Function1) third;
                    Composer context = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    SurveyScreens.list(selectionList, list, config, onEvent, context, RuntimeHelpers.adjustFlags(1));
                    return unit;
                }
            case 16:
                {
                    TwoArgLambda onSubmit = (TwoArgLambda) first;
                    NoArgLambda onSkip = (NoArgLambda) second;
                    // ratingState is compared with the ratings 1 to 5, and commentState is read as
                    // the field text. Both are read during composition on every pass that runs.
                    MutableState ratingState = (MutableState) third;
                    MutableState commentState = (MutableState) fourth;
                    Composer context = (Composer) arg1;
                    int flags = (Integer) arg2;
                    // The rating row and the labels row share this alignment, so both align their
                    // children the same way.
                    VerticalAlignment rowAlignment = Alignments.ROW_ALIGNMENT;
                    boolean dirty = (flags & 3) != 2;
                    int force = flags & 1;
                    ComposeContextImpl impl = (ComposeContextImpl) context;
                    if (impl.shouldRun(force, dirty)) {
                        // The column modifier is built in this order: insets padding, scrolling
                        // with a remembered scroll state, decorate, then the theme padding.
                        UiModifier scrolled = ScreenParts.decorate(Scrolling.scrollable(
                                LayoutModifiers.insetsPadding(modifier), Scrolling.rememberScroll(impl), true), impl);
                        LocalKey spacingKey = ThemeLocals.SPACING;
                        UiModifier columnModifier = LayoutModifiers.padding(scrolled,
                                ((Spacing) impl.read(spacingKey)).padding);
                        HorizontalAlignment columnAlignment = Alignments.COLUMN_ALIGNMENT;
                        ColumnPolicy columnPolicy = ColumnPolicies.create(Arrangements.DEFAULT_VERTICAL,
                                columnAlignment, impl, 48);
                        int hashCode = Long.hashCode(impl.keyHash);
                        LocalMap locals = impl.currentLocals();
                        UiModifier materialized = ModifierSupport.materialize(columnModifier, impl);
                        UiNode.COMPANION.getClass();
                        NodeConstructor constructor = NodeSetters.CONSTRUCTOR;
                        // This node is the scrolling column. Everything up to the final
                        // closeGroup(true) is its child, so the number of closeGroup calls must
                        // match the nodes and groups opened.
                        impl.beginNode();
                        if (impl.inserting) {
                            impl.createNode(constructor);
                        } else {
                            impl.reuseNode();
                        }
                        // The setters are held in locals because the rating row reuses the same
                        // policy, locals, hash, update and modifier setters.
                        NodeSetter setPolicy = NodeSetters.SET_POLICY;
                        RuntimeHelpers.applyValue(setPolicy, columnPolicy, impl);
                        NodeSetter setLocals = NodeSetters.SET_LOCALS;
                        RuntimeHelpers.applyValue(setLocals, locals, impl);
                        Integer hash = hashCode;
                        NodeSetter setHash = NodeSetters.SET_HASH;
                        RuntimeHelpers.applyHash(impl, hash, setHash);
                        NodeUpdate applyUpdate = NodeSetters.APPLY_UPDATE;
                        RuntimeHelpers.applyUpdate(impl, applyUpdate);
                        NodeSetter setModifier = NodeSetters.SET_MODIFIER;
                        RuntimeHelpers.applyValue(setModifier, materialized, impl);
                        TextViews.text(com.bumptech.glide.e_2.P(impl, R.string.boost_satisfaction_survey_title), null,
                                0L, 0L, FontWeights.STRONG, null, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0,
                                null, impl, 1572864, 0, 261054);
                        UiModifier ratingRowModifier = LayoutShortcuts.spacedFullWidth(modifier,
                                ((Spacing) impl.read(spacingKey)).sectionGap, impl, modifier, 1.0F);
                        RowPolicy ratingPolicy = RowPolicies.create(
                                Arrangements.spacedCentered(((Spacing) impl.read(spacingKey)).ratingGap),
                                rowAlignment, impl, 0);
                        // The rating row takes its own hash and locals at this point, after the
                        // column node has been opened.
                        int ratingHash = Long.hashCode(impl.keyHash);
                        LocalMap ratingLocals = impl.currentLocals();
                        UiModifier ratingMaterialized = ModifierSupport.materialize(ratingRowModifier, impl);
                        impl.beginNode();
                        if (impl.inserting) {
                            impl.createNode(constructor);
                        } else {
                            impl.reuseNode();
                        }
                        RuntimeHelpers.applyValue(setPolicy, ratingPolicy, impl);
                        RuntimeHelpers.applyValue(setLocals, ratingLocals, impl);
                        // A single helper call here receives both the hash setter and the update,
                        // where the other nodes call applyHash and then applyUpdate.
                        LayoutShortcuts.applyHash(ratingHash, impl, setHash, impl, applyUpdate);
                        RuntimeHelpers.applyValue(setModifier, ratingMaterialized, impl);
                        // This group wraps the rating loop. closeGroup(false) ends it, and
                        // closeGroup(true) then closes the rating row node.
                        impl.beginGroup(-2050703196);
                        // One rating option for each value from 1 to 5
                        Iterator iterator = new IntSpan(1, 5, 1).iterator();
                        while (((IntSpanIterator) iterator).hasMore) {
                            int rating = ((IntIteratorBase) iterator).nextInt();
                            // ratingState is read once per option. A null value leaves all five
                            // unselected, and only the option equal to the stored value is marked
                            // selected.
                            Integer value = (Integer) ratingState.getValue();
                            boolean selected = value != null && value.intValue() == rating;
                            // Every option passes the same fixed key, so the five are told apart
                            // only by call order inside the loop group. The loop must therefore
                            // keep its order from 1 to 5 and its count of five.
                            RuntimeHelpers.provide(ProvidedLocals.ENTRY.provides(null), LambdaFactory.remember(416233070,
                                    new RatingOption(selected, rating, ratingState, 1), impl), impl, 56);
                        }
                        impl.closeGroup(false);
                        impl.closeGroup(true);
                        // The labels row is spaced by the rowGap theme dimension, not by the
                        // Spacing local used above.
                        UiModifier labelsModifier = LayoutShortcuts.spacedFullWidth(modifier,
                                AppTheme.dimensions(impl).rowGap, impl, modifier, 1.0F);
                        RowPolicy labelsPolicy = RowPolicies.create(Arrangements.DEFAULT_HORIZONTAL, rowAlignment,
                                impl, 0);
                        int labelsHash = Long.hashCode(impl.keyHash);
                        LocalMap labelsLocals = impl.currentLocals();
                        UiModifier labelsMaterialized = ModifierSupport.materialize(labelsModifier, impl);
                        UiNode.COMPANION.getClass();
                        NodeConstructor labelsConstructor = NodeSetters.CONSTRUCTOR;
                        impl.beginNode();
                        if (impl.inserting) {
                            impl.createNode(labelsConstructor);
                        } else {
                            impl.reuseNode();
                        }
                        RuntimeHelpers.applyValue(NodeSetters.SET_POLICY, labelsPolicy, impl);
                        RuntimeHelpers.applyValue(NodeSetters.SET_LOCALS, labelsLocals, impl);
                        RuntimeHelpers.applyHash(impl, labelsHash, NodeSetters.SET_HASH);
                        RuntimeHelpers.applyUpdate(impl, NodeSetters.APPLY_UPDATE);
                        RuntimeHelpers.applyValue(NodeSetters.SET_MODIFIER, labelsMaterialized, impl);
                        // The two end labels use the same caption style and hint color and differ
                        // only in their text.
                        String dissatisfiedLabel = com.bumptech.glide.e_2.P(impl,
                                R.string.boost_satisfaction_survey_very_dissatisfied);
                        TextStyleSpec dissatisfiedStyle = AppTheme.typography(impl).caption;
                        long dissatisfiedColor = AppTheme.colors(impl).hint;
                        TextViews.text(dissatisfiedLabel, SizeModifiers.wrapWidth(modifier), dissatisfiedColor, 0L,
                                null, null, 0L, null, null, 0L, 0, false, 0, 0, dissatisfiedStyle, impl, 48, 0,
                                131064);
                        // The spacer takes all the width left between the two end labels. This
                        // pushes one to each edge of the row.
                        if (!(1.0F > 0.0)) {
                            Requirements.fail("invalid weight; must be greater than zero");
                        }
                        LayoutModifiers.spacer(new WeightModifier(1.0F, true), impl);
                        String satisfiedLabel = com.bumptech.glide.e_2.P(impl,
                                R.string.boost_satisfaction_survey_very_satisfied);
                        TextStyleSpec satisfiedStyle = AppTheme.typography(impl).caption;
                        long satisfiedColor = AppTheme.colors(impl).hint;
                        TextViews.text(satisfiedLabel, SizeModifiers.wrapWidth(modifier), satisfiedColor, 0L, null,
                                null, 0L, null, null, 0L, 0, false, 0, 0, satisfiedStyle, impl, 48, 0, 131064);
                        impl.closeGroup(true);
                        // Three blockGap spacers follow. They separate the labels from the comment
                        // field, the field from the submit button, and the submit button from the
                        // skip button.
                        LayoutModifiers.spacer(SizeModifiers.height(modifier, AppTheme.dimensions(impl).blockGap), impl);
                        // The field shows the comment read from commentState on this pass. Edits
                        // go to the remembered setter built on the same state.
                        String comment = (String) commentState.getValue();
                        UiModifier commentModifier = SizeModifiers.fillWidth(modifier, 1.0F);
                        CornerShape fieldShape = AppTheme.shapes(impl).field;
                        FieldDefaults fieldDefaults = FieldDefaults.INSTANCE;
                        // Only the two primary-color arguments come from the theme; every other
                        // color argument is 0L.
                        FieldColors fieldColors = FieldDefaults.colors(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                                AppTheme.colors(impl).primary, AppTheme.colors(impl).primary, 0L,
                                0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                                0L, 0L, 0L, 0L, 0L, 0L, 0L, impl, 3072, 2147477503, 4095);
                        // This is created only when the slot is empty. The setter keeps the
                        // commentState seen on the first pass, even if a later instance supplies
                        // another state.
                        Object onCommentChange = impl.storedValue();
                        MutableState commentHolder;
                        if (onCommentChange == empty) {
                            onCommentChange = new StateSetter(commentHolder = commentState, 15);
                            impl.storeValue(onCommentChange);
                        } else {
                            commentHolder = commentState;
                        }
                        TextFields.field(comment, (Function1) onCommentChange, commentModifier, false, null,
                                SurveyScreens.PLACEHOLDER, null, false, null, null, null, false, 3, 3, fieldShape,
                                fieldColors, impl, 12583344, 905969664, 1310584);
                        LayoutModifiers.spacer(SizeModifiers.height(modifier, AppTheme.dimensions(impl).blockGap), impl);
                        String confirmLabel = com.bumptech.glide.e_2.P(impl, R.string.boost_survey_confirm);
                        // This is false while ratingState holds null, that is, before any of the
                        // five options has been picked. The value is passed to the submit button.
                        boolean ratingChosen = (Integer) ratingState.getValue() != null;
                        UiModifier confirmModifier = SizeModifiers.fillWidth(modifier, 1.0F);
                        boolean submitChanged = impl.hasChanged(onSubmit);
                        Object submitAction = impl.storedValue();
                        // The submit action is rebuilt only when onSubmit changes. The rating and
                        // comment states it holds are the ones present when it was last built.
                        if (submitChanged || submitAction == empty) {
                            submitAction = new SubmitAction(onSubmit, ratingState, commentHolder, 5);
                            impl.storeValue(submitAction);
                        }
                        Buttons.action((NoArgLambda) submitAction, confirmModifier, ratingChosen, null, null,
                                confirmLabel, null, 0L, impl, 48, 440);
                        LayoutModifiers.spacer(SizeModifiers.height(modifier, AppTheme.dimensions(impl).blockGap), impl);
                        String skipLabel = com.bumptech.glide.e_2.P(impl, R.string.boost_survey_skip);
                        // onSkip goes straight to the button with no stored slot, so it adds
                        // nothing to the slot order. Its palette uses the theme surface and
                        // primary colors, each twice.
                        Buttons.action(onSkip, SizeModifiers.fillWidth(modifier, 1.0F), false,
                                new ButtonPalette(AppTheme.colors(impl).surface, AppTheme.colors(impl).primary,
                                        AppTheme.colors(impl).surface, AppTheme.colors(impl).primary),
                                null, skipLabel, null, 0L, impl, 48, 428);
                        // This closes the column node opened first. Three nodes and one group were
                        // opened in this case, and the four close calls balance them:
                        // closeGroup(false) for the loop group, then closeGroup(true) for the
                        // rating row, the labels row and this column.
                        impl.closeGroup(true);
                    } else {
                        impl.skipGroup();
                    }
                    return unit;
                }
            case 17:
                {
                    // No Composer is involved in this mode: arg1 is a Position and arg2 an
                    // IntDimensions.
                    MutableState sizeState = (MutableState) first;
                    State boundsSize = (MutableState) second;
                    State boundsOrigin = (MutableState) third;
                    MutableState fractionState = (MutableState) fourth;
                    Position position = (Position) arg1;
                    // Only the packed long of the size is kept, and it is wrapped again for
                    // sizeState below.
                    long packedSize = ((IntDimensions) arg2).packed;
                    // sizeState always takes the incoming size, even when no fraction is computed.
                    // The fraction itself is measured against boundsSize and boundsOrigin, not
                    // against this size.
                    sizeState.setValue(new IntDimensions(packedSize));
                    // Packed values hold the x part in the high 32 bits and the y part in the low 32 bits
                    if ((int) (((IntDimensions) boundsSize.getValue()).packed >> 32) > 0
                            && (int) (((IntDimensions) boundsSize.getValue()).packed & 0xffffffffL) > 0) {
                        // Both axes follow the same rule: the fraction is (pointer − bounds
                        // origin) / bounds extent, clamped to 0..1. For example, with origin x
                        // 100, width 200 and pointer x 150, the x fraction is 50 / 200 = 0.25. A
                        // pointer x of 350 gives 1.25, which is clamped to 1.0, and a pointer x of
                        // 60 clamps to 0.0. Position halves are float bits, so they go through
                        // Float.intBitsToFloat. IntDimensions halves are plain ints.
                        long fraction = Points.pack(Numbers.clamp((Float.intBitsToFloat((int) (position.packed >> 32))
                                - Float.intBitsToFloat((int) (((Position) boundsOrigin.getValue()).packed >> 32)))
                                / (int) (((IntDimensions) boundsSize.getValue()).packed >> 32), 0.0F, 1.0F),
                                Numbers.clamp((Float.intBitsToFloat((int) (position.packed & 0xffffffffL))
                                - Float.intBitsToFloat((int) (((Position) boundsOrigin.getValue()).packed & 0xffffffffL)))
                                / (int) (((IntDimensions) boundsSize.getValue()).packed & 0xffffffffL), 0.0F, 1.0F));
                        // For a pointer at (150, 90), an origin at (100, 50) and bounds of 200 by
                        // 80, the stored point is (0.25, 0.5). If either bounds dimension is 0 or
                        // negative, for example 0 by 120, this write is skipped and fractionState
                        // keeps its previous point. The guard also keeps both divisions from
                        // dividing by zero.
                        fractionState.setValue(new PackedPoint(fraction));
                    }
                    return unit;
                }
            case 18:
                {
                    UiModifier screenModifier = (UiModifier) first;
                    ScreenViewModel viewModel = (ScreenViewModel) second;
                    UploadState upload = (UploadState) fourth;
                    Function1 onEvent = (Function1) third;
                    Composer context = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    UploadScreens.render(screenModifier, viewModel, upload, onEvent, context,
                            RuntimeHelpers.adjustFlags(1));
                    return unit;
                }
            case 19:
                {
                    CardSpec card = (CardSpec) first;
                    // The Android context, title and list are handed to the remembered list
                    // content, and the card spec comes from first.
                    Context appContext = (Context) second;
                    String title = (String) third;
                    List list = (List) fourth;
                    Composer context = (Composer) arg1;
                    int flags = (Integer) arg2;
                    // fallbackDirty is always false here. This mode therefore treats the flags
                    // exactly as the other modes do.
                    boolean dirty = (flags & 3) != 2 ? true : fallbackDirty;
                    int force = flags & 1;
                    ComposeContextImpl impl = (ComposeContextImpl) context;
                    if (impl.shouldRun(force, dirty)) {
                        // The card fills its size after the size animation modifier is applied.
                        // The list content is remembered under a fixed key.
                        Cards.card(card, SizeModifiers.fillSize(SizeAnimation.animate(modifier, null, 3), 1.0F),
                                LambdaFactory.remember(-1506589537, new ListContent(appContext, title, list, 6), impl),
                                impl, 384);
                    } else {
                        impl.skipGroup();
                    }
                    return unit;
                }
            case 20:
                {
                    String key = (String) first;
                    String label = (String) second;
                    // As in modes 6 and 9, the state is in fourth and the callback in third.
                    WelcomeState welcome = (WelcomeState) fourth;
                    Function1 onEvent = (Function1) third;
                    Composer context = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    ProfileScreens.render(key, label, welcome, onEvent, context, RuntimeHelpers.adjustFlags(1));
                    return unit;
                }
            case 21:
                {
                    UiModifier headerModifier = (UiModifier) first;
                    HeaderState header = (HeaderState) second;
                    ContentLambda content = (ContentLambda) fourth;
                    Function1 onEvent = (Function1) third;
                    Composer context = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    // Mode 21 also passes a fixed flag word, different from the one in mode 0. It
                    // forwards the modifier, header state, content and callback in that order.
                    android.support.v4.media.session.a_2.b(headerModifier, header, content, onEvent, context,
                            RuntimeHelpers.adjustFlags(385));
                    return unit;
                }
            case 22:
                {
                    NavigationController controller = (NavigationController) first;
                    Function1 onVisibility = (Function1) third;
                    NoArgLambda onDismiss = (NoArgLambda) second;
                    PromotionModel promotion = (PromotionModel) fourth;
                    Composer context = (Composer) arg1;
                    int flags = (Integer) arg2;
                    boolean dirty = (flags & 3) != 2;
                    int force = flags & 1;
                    ComposeContextImpl impl = (ComposeContextImpl) context;
                    if (impl.shouldRun(force, dirty)) {
                        // Reading the current entry here makes the match depend on the back stack.
                        // A null entry leaves destination null.
                        BackStackEntry entry = (BackStackEntry) NavScreens.currentEntry(controller, impl).getValue();
                        Destination destination;
                        if (entry != null) {
                            destination = entry.destination;
                        } else {
                            destination = null;
                        }
                        // Find the promotion whose route matches the current destination
                        Iterator iterator = PromoItem.ALL.iterator();
                        Object match;
                        while (true) {
                            if (!iterator.hasNext()) {
                                match = null;
                                break;
                            }
                            match = iterator.next();
                            PromoItem candidate = (PromoItem) match;
                            // With a null destination, the continue skips every item, so the loop
                            // runs to the end and match is reset to null, which means no banner is
                            // shown.
                            if (destination == null) {
                                continue;
                            }
                            int counter = Destination.COUNTER;
                            // The first matching PromoItem, in the order of ALL, wins, and the
                            // remaining items are not checked.
                            if (RouteMatcher.matches(destination, candidate.route)) {
                                break;
                            }
                        }
                        PromoItem item = (PromoItem) match;
                        if (item == null) {
                            // The two branches use group keys that differ by one. Switching
                            // between banner and no banner replaces the group rather than reusing
                            // it.
                            impl.beginGroup(-985349149);
                            impl.closeGroup(false);
                        } else {
                            impl.beginGroup(-985349148);
                            // onVisibility is called during composition on every pass that runs:
                            // FALSE while a banner is shown, TRUE otherwise.
                            onVisibility.invoke(Boolean.FALSE);
                            Banner banner = item.banner;
                            VectorImage icon = item.icon;
                            // The open action is rebuilt when either the controller instance or
                            // onDismiss changes. The close action depends on the promotion alone.
                            boolean openChanged = impl.hasChangedInstance(controller) | impl.hasChanged(onDismiss);
                            Object openAction = impl.storedValue();
                            if (openChanged || openAction == empty) {
                                openAction = new NavigateAction(controller, onDismiss, 1);
                                impl.storeValue(openAction);
                            }
                            NoArgLambda onOpen = (NoArgLambda) openAction;
                            boolean closeChanged = impl.hasChangedInstance(promotion);
                            Object closeAction = impl.storedValue();
                            if (closeChanged || closeAction == empty) {
                                closeAction = new SurveyAction(promotion, 13);
                                impl.storeValue(closeAction);
                            }
                            PromotionScreens.banner(banner, icon, onOpen, (NoArgLambda) closeAction, impl, 0);
                            impl.closeGroup(false);
                            // handled is set only when a banner was drawn. It stays null on the
                            // no-match path, which is what triggers the TRUE call below.
                            handled = unit;
                        }
                        if (handled == null) {
                            onVisibility.invoke(Boolean.TRUE);
                        }
                        return unit;
                    }
                    // On a skipped pass onVisibility is not called at all, so its receiver keeps
                    // whatever value it got last.
                    impl.skipGroup();
                    return unit;
                }
            case 23:
                {
                    Banner banner = (Banner) first;
                    VectorImage icon = (VectorImage) second;
                    NoArgLambda onOpen = (NoArgLambda) third;
                    NoArgLambda onClose = (NoArgLambda) fourth;
                    Composer context = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    // Mode 23 draws the same banner as mode 22, but it takes both actions from the
                    // caller and does no route lookup or visibility callback.
                    PromotionScreens.banner(banner, icon, onOpen, onClose, context, RuntimeHelpers.adjustFlags(1));
                    return unit;
                }
            case 24:
                {
                    PriceState price = (PriceState) first;
                    Function1 onEvent = (Function1) third;
                    // The call below takes the callback before the two actions, although the
                    // actions sit in second and fourth.
                    NoArgLambda firstAction = (NoArgLambda) second;
                    NoArgLambda secondAction = (NoArgLambda) fourth;
                    Composer context = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    BillingScreens.render(price, onEvent, firstAction, secondAction, context,
                            RuntimeHelpers.adjustFlags(1));
                    return unit;
                }
            case 25:
                {
                    // first is the caller's box modifier, onto which the size callback is chained.
                    // sizeState is shared between the size setter and the clearer.
                    UiModifier boxBase = (UiModifier) first;
                    MutableState sizeState = (MutableState) second;
                    ContentLambda content = (ContentLambda) third;
                    OverlayContent overlay = (OverlayContent) fourth;
                    Composer context = (Composer) arg1;
                    int flags = (Integer) arg2;
                    boolean dirty = (flags & 3) != 2;
                    int force = flags & 1;
                    ComposeContextImpl impl = (ComposeContextImpl) context;
                    if (impl.shouldRun(force, dirty)) {
                        Object onSized = impl.storedValue();
                        // This is remembered once, with no change check. A later sizeState
                        // instance is not picked up by the stored setter.
                        if (onSized == empty) {
                            onSized = new StateSetter(sizeState, 20);
                            impl.storeValue(onSized);
                        }
                        // The size callback is chained onto the caller's modifier, and the result
                        // is what the box node materializes below.
                        UiModifier boxModifier = SizeCallbacks.onSized(boxBase, (Function1) onSized);
                        // The box uses one alignment for all children. The true argument is passed
                        // to BoxPolicies.create as given.
                        LayoutPolicy boxPolicy = BoxPolicies.create(Alignments.BOX_ALIGNMENT, true);
                        int hashCode = Long.hashCode(impl.keyHash);
                        LocalMap locals = impl.currentLocals();
                        UiModifier materialized = ModifierSupport.materialize(boxModifier, impl);
                        UiNode.COMPANION.getClass();
                        NodeConstructor constructor = NodeSetters.CONSTRUCTOR;
                        impl.beginNode();
                        if (impl.inserting) {
                            impl.createNode(constructor);
                        } else {
                            impl.reuseNode();
                        }
                        RuntimeHelpers.applyValue(NodeSetters.SET_POLICY, boxPolicy, impl);
                        RuntimeHelpers.applyValue(NodeSetters.SET_LOCALS, locals, impl);
                        RuntimeHelpers.applyHash(impl, hashCode, NodeSetters.SET_HASH);
                        RuntimeHelpers.applyUpdate(impl, NodeSetters.APPLY_UPDATE);
                        RuntimeHelpers.applyValue(NodeSetters.SET_MODIFIER, materialized, impl);
                        // Content is placed before the overlay, so within the box the overlay
                        // comes after it. onReset clears the same sizeState that onSized fills.
                        content.invoke(impl, Integer.valueOf(0));
                        Object onReset = impl.storedValue();
                        if (onReset == empty) {
                            // Like onSized, this is built only for an empty slot, so it keeps the
                            // sizeState seen on the first pass.
                            onReset = new StateClearer(sizeState, 27);
                            impl.storeValue(onReset);
                        }
                        overlay.render((NoArgLambda) onReset, impl, 6);
                        // This closes the box node. The content and the overlay composed above are
                        // its children.
                        impl.closeGroup(true);
                    } else {
                        impl.skipGroup();
                    }
                    return unit;
                }
            // Any mode without its own case, including values above 25 or below 0, lands here. The
            // fields must then hold the types cast below.
            default:
                {
                    UiModifier inputModifier = (UiModifier) first;
                    String label = (String) second;
                    ValueHolder holder = (ValueHolder) fourth;
                    // third must hold a Function1 and fourth a ValueHolder. The constructor that
                    // takes a Value for fourth fills the slots in field order.
                    Function1 onEvent = (Function1) third;
                    Composer context = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    ScreenParts.content(inputModifier, label, holder, onEvent, context, RuntimeHelpers.adjustFlags(1));
                    return unit;
                }
        }
    }

    /**
     * This always selects mode 22. Parameter order differs from field order, and the NoArgLambda
     * goes into second.
     */
    public ComposableLambda(NavigationController first, Function1 third, NoArgLambda second, PromotionModel fourth) {
        // The slot order here matches what case 22 reads: the controller in first, onDismiss in
        // second, onVisibility in third and the promotion in fourth.
        mode = 22;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
    }

    /**
     * This is the general form. The caller must pass values of the types that the chosen mode's
     * case casts to.
     */
    public ComposableLambda(Object first, Object second, Object third, Object fourth, int mode) {
        // No range check is done. A mode outside 0 to 25 is stored as given and reaches the
        // default case.
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * The Function1 is taken last but stored in third, and fourth is taken before it. The mode
     * comes from the last argument, not from variant.
     */
    public ComposableLambda(Object first, Object second, Object fourth, Function1 third, int variant, int mode) {
        // Storing the Function1 in third lines it up with the cases that read their callback from
        // third, such as 6, 9, 15, 18 and 20, where fourth holds a state or config.
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
    }

    /**
     * Values are stored in field order, with the mode taken from the last argument.
     */
    public ComposableLambda(Object first, Object second, Object third, Value fourth, int variant, int mode) {
        // The Value type is checked only at the call. The field is an Object and is cast again in
        // invoke.
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * This always selects mode 10. The cancel callback is the first argument and goes into third,
     * and the confirm label goes into fourth.
     */
    public ComposableLambda(Function1 third, TwoArgLambda first, ChangeTarget second, String fourth) {
        // Both change checks for the confirm action in mode 10 read first and second, so these two
        // slots decide when that action is rebuilt.
        mode = 10;
        this.third = third;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
    }

    /**
     * This always selects mode 24. The Function1 is stored in third and the two actions in second
     * and fourth.
     */
    public ComposableLambda(PriceState first, Function1 third, NoArgLambda second, NoArgLambda fourth, int variant) {
        // Mode 24 reads the slots as the price in first, the first action in second, the callback
        // in third and the second action in fourth.
        mode = 24;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
    }
}
