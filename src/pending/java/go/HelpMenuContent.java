/*
 * Packs one of eight composable calls into a single two-argument function. A constructor fixes
 * caseIndex and fills the untyped slots arg0, arg1, arg2 and enabled, and invoke casts those slots
 * back to the types its branch expects before forwarding them with the composer. Branches 0 to 6
 * call another screen or component with fixed change flags. The default branch is reached with
 * caseIndex 7 from the NavigationController constructor, and it lays out the help-menu scaffold
 * itself. No field changes after construction, so one instance always renders the same call.
 */
package go;

import app.callbacks.ComposableLambdas;

import app.ui.compose2.SessionDetails;

import app.ui3.BarColors;
import app.ui3.DefaultColors;

import app.checkout4.CheckoutComposables;

import hy.NoArgFunction;
import hy.TwoArgFunction;

import i2.Modifier2;
import i2.ModifierCompanion;

import j0.HorizontalAlignmentSpec;
import j0.InsetsHolder;
import j0.PaddingModifier;
import j0.SessionData;
import j0.SizeModifiers;

import app.core2.NavigationController;

import java.util.WeakHashMap;

import app.catalog.model.OptionGroup;

import kotlin.jvm.functions.Function1;

import app.product2.ProductFormat;

import app.catalog.ui.ProductCatalogScreens;

import app.ui6.ScreenScaffold;

import rx.LambdaFunction;
import rx.UnitValue;

import app.cropper.ItemState;

import app.analytics3.AttributionEvents;

import api.product.DefaultValueProvider;

import app.gallery.albumdetails.NavigationLambda;

import app.gardevia.ui.EffectItem;
import app.gardevia.ui.GardeViaComposables;

import androidx.compose.runtime.MutableState;
import u1.ComposeHelpers;
import u1.Composer;
import u1.ComposerDefaults;
import u1.ComposerImpl;
import u1.LocalKey;

import app.gallery5.GalleryScreensKt;

import app.font2.FontContentUiState;
import app.font2.FontSelectorKt;

import app.ui.screens2.ScreensKt;

import filters.FilterType;

import app.ui.scaffold.PaddedContentLambda;

import app.gallery.albumdetails.ScreenLambda;

public final class HelpMenuContent implements TwoArgFunction {
    /**
     * Picks the branch of invoke; any value outside 0 to 6 falls to the default branch.
     */
    public final int caseIndex;
    /**
     * The meaning of each slot depends on caseIndex. Each branch casts the slots, so a slot
     * holding the wrong type fails with ClassCastException only when invoke runs, not when the
     * instance is built.
     */
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    /**
     * Forwarded unchanged as the boolean argument of every branch's target call.
     */
    public final boolean enabled;

    /**
     * caseIndex 7 has no case label of its own, so this instance always takes the default branch.
     */
    public HelpMenuContent(NavigationController arg0, Function1 arg1, SessionDetails arg2, boolean enabled) {
        caseIndex = 7;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.enabled = enabled;
    }

    /**
     * obj is the composer in every branch. obj2 is read only in the default branch, where it
     * carries the caller's change bits.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        UnitValue unit = UnitValue.INSTANCE;
        switch (caseIndex) {
            case 0:
                {
                    HelpMenuViewModel viewModel = (HelpMenuViewModel) arg0;
                    AttributionEvents analytics = (AttributionEvents) arg2;
                    Function1 function = (Function1) arg1;
                    Composer composer = (Composer) obj;
                    // Branches other than 2 pass changedFlags(1) and never consult obj2, so the
                    // target sees the same flags on every recomposition.
                    int flags = ComposeHelpers.changedFlags(1);
                    ScreensKt.HelpMenuScreen(viewModel, analytics, enabled, function, composer, flags);
                    return unit;
                }
            case 1:
                {
                    Modifier2 modifier = (Modifier2) arg0;
                    // With the six-argument constructor, its second parameter lands in arg2, so
                    // here the label is the second value given and the value is the third.
                    String label = (String) arg2;
                    String value = (String) arg1;
                    Composer composer = (Composer) obj;
                    int flags = ComposeHelpers.changedFlags(1);
                    CheckoutComposables.showDueInStore(modifier, label, value, enabled, composer, flags);
                    return unit;
                }
            case 2:
                {
                    OptionGroup options = (OptionGroup) arg0;
                    ProductFormat format = (ProductFormat) arg2;
                    Function1 onSubjectChange = (Function1) arg1;
                    Composer composer = (Composer) obj;
                    // Only this branch asks for changedFlags(7) instead of changedFlags(1).
                    int flags = ComposeHelpers.changedFlags(7);
                    ProductCatalogScreens.ProductInfoSection(options, format, enabled, onSubjectChange, composer, flags);
                    return unit;
                }
            case 3:
                {
                    EffectItem effect = (EffectItem) arg0;
                    NoArgFunction onClick = (NoArgFunction) arg2;
                    Modifier2 modifier = (Modifier2) arg1;
                    Composer composer = (Composer) obj;
                    int flags = ComposeHelpers.changedFlags(1);
                    GardeViaComposables.renderEffectChip(effect, enabled, onClick, modifier, composer, flags);
                    return unit;
                }
            case 4:
                {
                    ItemState preview = (ItemState) arg0;
                    FilterType filterType = (FilterType) arg2;
                    NoArgFunction onSelect = (NoArgFunction) arg1;
                    Composer composer = (Composer) obj;
                    int flags = ComposeHelpers.changedFlags(1);
                    GardeViaComposables.renderFilterPreview(preview, filterType, enabled, onSelect, composer, flags);
                    return unit;
                }
            case 5:
                {
                    String selectedItemsCount = (String) arg0;
                    NoArgFunction primaryAction = (NoArgFunction) arg2;
                    NoArgFunction secondaryAction = (NoArgFunction) arg1;
                    Composer composer = (Composer) obj;
                    int flags = ComposeHelpers.changedFlags(1);
                    GalleryScreensKt.GallerySelectionTopBar(selectedItemsCount, primaryAction, secondaryAction, enabled, composer, flags);
                    return unit;
                }
            case 6:
                {
                    FontContentUiState font = (FontContentUiState) arg0;
                    Function1 onUseFontClicked = (Function1) arg1;
                    Modifier2 modifier = (Modifier2) arg2;
                    Composer composer = (Composer) obj;
                    int flags = ComposeHelpers.changedFlags(1);
                    FontSelectorKt.FontItem(font, enabled, onUseFontClicked, modifier, composer, flags);
                    return unit;
                }
            default:
                {
                    NavigationController navController = (NavigationController) arg0;
                    Function1 navigate = (Function1) arg1;
                    SessionDetails sessionDetails = (SessionDetails) arg2;
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    // With changed = 2, (2 & 3) == 2, so shouldRender is false and force is 0,
                    // which lets the composer skip. With changed = 3, shouldRender is true and
                    // force is 1.
                    boolean shouldRender = (changed & 3) != 2;
                    int force = changed & 1;
                    ComposerImpl inside = (ComposerImpl) composer;
                    // When the composer declines, skipToGroupEnd keeps the content already emitted
                    // instead of running the body again.
                    if (inside.shouldExecute(force, shouldRender)) {
                        Object remembered = inside.rememberedValue();
                        // EMPTY marks the first pass through this slot. A state seeded from
                        // DefaultValueProvider(24) is created once and stored, and later
                        // recompositions reuse that same instance.
                        if (remembered == ComposerDefaults.EMPTY) {
                            remembered = ComposeHelpers.stateOf(new DefaultValueProvider(24));
                            inside.updateRememberedValue(remembered);
                        }
                        // The same state object is handed to both NavigationLambda and
                        // ScreenLambda, so a change made through one is seen by the other.
                        MutableState show = (MutableState) remembered;
                        Modifier2 fullWidth = SizeModifiers.fillWidth(ModifierCompanion.INSTANCE, 1.0F);
                        // Reading the holder makes sure its static state is initialized.
                        WeakHashMap insetsCache = InsetsHolder.cache;
                        // Starts at full width, adds the system-bar insets from the current
                        // alignment spec, then applies the system-bar padding on top.
                        Modifier2 padding = PaddingModifier.padSystemBars(
                                PaddingModifier.padInsets(fullWidth, HorizontalAlignmentSpec.current(inside).systemBars));
                        LocalKey colorKey = DefaultColors.colorStyle;
                        // Both bar colours come from separate reads of the same composition local.
                        long containerColor = ((BarColors) inside.consume(colorKey)).containerColor;
                        long contentColor = ((BarColors) inside.consume(colorKey)).contentColor;
                        SessionData sessionData = new SessionData(0);
                        // Hands the scaffold three composable lambdas. The first wraps
                        // NavigationLambda with navController, navigate and the shared state, the
                        // second wraps PaddedContentLambda with sessionDetails, and the third
                        // wraps ScreenLambda, which also receives enabled.
                        ScreenScaffold.show(padding, ComposableLambdas.of(-2121768243, new NavigationLambda(navController, navigate, show, 11), inside), null,
                                ComposableLambdas.of(-1218847665, new PaddedContentLambda(sessionDetails, 1), inside), null, 0, containerColor, contentColor, sessionData,
                                ComposableLambdas.of(-1031760936, new ScreenLambda(navController, enabled, navigate, show), inside), inside, 805309488, 52);
                    } else {
                        inside.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * changed is accepted but not stored. Parameters come in the order arg0, arg2, arg1, and
     * callers must follow that order so each branch finds its type in the slot it reads.
     */
    public HelpMenuContent(Object arg0, Object arg2, Object arg1, boolean enabled, int changed, int caseIndex) {
        this.caseIndex = caseIndex;
        this.arg0 = arg0;
        this.arg2 = arg2;
        this.arg1 = arg1;
        this.enabled = enabled;
    }

    /**
     * Fills the arg1 slot with a LambdaFunction given after enabled; changed is ignored and
     * caseIndex is stored as passed.
     */
    public HelpMenuContent(Object arg0, Object arg2, boolean enabled, LambdaFunction arg1, int changed, int caseIndex) {
        this.caseIndex = caseIndex;
        this.arg0 = arg0;
        this.arg2 = arg2;
        this.enabled = enabled;
        this.arg1 = arg1;
    }

    /**
     * Fixes caseIndex 3, placing the click action in arg2 and the modifier in arg1 as that branch
     * reads them.
     */
    public HelpMenuContent(EffectItem arg0, boolean enabled, NoArgFunction arg2, Modifier2 arg1, int changed) {
        caseIndex = 3;
        this.arg0 = arg0;
        this.enabled = enabled;
        this.arg2 = arg2;
        this.arg1 = arg1;
    }

    /**
     * Fixes caseIndex 6 for the font item branch; as with the other constructors, changed is
     * dropped.
     */
    public HelpMenuContent(FontContentUiState arg0, boolean enabled, Function1 arg1, Modifier2 arg2, int changed) {
        caseIndex = 6;
        this.arg0 = arg0;
        this.enabled = enabled;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }
}
