/*
 * Builds one of two composable outputs: mode 0 relays the label and help callback to
 * renderItemLabel, and the other mode builds a help panel by hand on a ComposerImpl. The panel is
 * a padded, horizontally centred column holding a title, three rows that pair an icon or preview
 * with a message, and a final row with one full-width button bound to onHelpClick. Each node
 * follows the same steps of startReusableNode, create-or-reuse, then setting the measure policy,
 * composition locals, key hash and modifier, and it closes with end(true), so starts and ends must
 * stay balanced. The label decides the third row's picture: a preview when it is non-null,
 * otherwise a placeholder with a warning banner.
 */
package app.gardevia.ui;

import com.quarera.pelredor.cvs.R;

import checks.Preconditions;
import app.ui.compose2.ComposeComponents;
import core.Unit;
import draw.ClipModifier;
import functions.Function0;
import functions.Function2;
import helpers.LayoutNodeHelpers;
import app.ui.compose.ModifierFactory;

import layout.Arrangement;
import layout.BoxLayout;
import layout.ColumnMeasure;
import layout.ColumnRowMeasure;
import layout.ColumnScopeHelper;
import layout.PaddingModifier;
import layout.RowColumnMeasure;
import layout.RowMeasure;
import layout.SizeModifiers;
import layout.VerticalArrangement;
import layout.WeightInfo;

import app.ui6.TextWidget;
import measure.ContentScales;
import measure.MeasurePolicy;

import node.NodeConstructor;
import node.NodeSetter;
import node.NodeUpdate;
import node.UiNodeSetters;

import painter.ImageVector;

import runtime.ComposeHelpers;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.ViewModelState;

import style.TextAlign;

import text.TextStyle;

import theme.AppTheme;

import api.catalog.AlignmentCompanion;
import api.catalog.AlignmentVerticalSpec;
import api.catalog.BoxAlignment;
import api.catalog.ComposedModifier;
import api.catalog.HorizontalAlignment;
import api.catalog.Modifier2;
import api.catalog.ModifierCompanion;

public final class GardeViaHelpContent implements Function2 {
    /**
     * Set only by the constructor that ran: 0 from the three-argument form and 1 from the
     * two-argument form. invoke treats any value other than 0 as the help panel.
     */
    public final int mode;
    /**
     * May be null. In the help panel a null label swaps the preview for a placeholder badge, and
     * in mode 0 it goes to renderItemLabel as is.
     */
    public final String label;
    public final Function0 onHelpClick;

    // Mode 0 forwards to renderItemLabel, mode 1 draws the help dialog content.
    public GardeViaHelpContent(int flags, Function0 onHelpClick, String label) {
        this.mode = 0;
        this.label = label;
        this.onHelpClick = onHelpClick;
    }

    public GardeViaHelpContent(Function0 onHelpClick, String label) {
        this.mode = 1;
        this.label = label;
        this.onHelpClick = onHelpClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        String str = this.label;
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                // The label path uses fixed changed flags from updateChangedFlags(1) and never
                // reads the incoming second argument.
                int i = ComposeHelpers.updateChangedFlags(1);
                GardeViaComposables.renderItemLabel(str, this.onHelpClick, composer, i);
                return unit;
            default:
                ComposerImpl composer2 = (ComposerImpl) obj;
                // The second argument is the caller's changed bitmask, boxed as an Integer and
                // unboxed here.
                int changed = (Integer) obj2;
                // The low bits decide whether the panel is built. For example, changed = 2 passes
                // (0, false) and changed = 3 passes (1, true). When shouldExecute returns false,
                // the else branch calls skipToGroupEnd and emits nothing.
                if (composer2.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // sectionSpacing pads the outer column. Later spacing values are read from the
                    // theme again at each use rather than reused from this local.
                    float sectionSpacing = AppTheme.getSpacing(composer2).sectionSpacing;
                    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                    Modifier2 paddedModifier = PaddingModifier.padding(modifierCompanion, sectionSpacing);
                    HorizontalAlignment centerHorizontally = AlignmentCompanion.centerHorizontally;
                    VerticalArrangement arrangementTop = Arrangement.top;
                    // The column separates its children by sectionSpacing and centres them
                    // horizontally.
                    ColumnMeasure columnMeasure = ColumnRowMeasure.columnMeasurePolicy(Arrangement.spacedBy(AppTheme.getSpacing(composer2).sectionSpacing), centerHorizontally, composer2, 48);
                    // The key hash, current composition locals and materialized modifier are read
                    // before the node is started, then applied to it by the setters that follow.
                    int keyHash = Long.hashCode(composer2.compoundKeyHash);
                    ViewModelState localMap = composer2.getCurrentCompositionLocalMap();
                    Modifier2 columnModifier = ComposedModifier.materialize(paddedModifier, composer2);
                    NodeConstructor nodeConstructor = UiNodeSetters.constructor;
                    // While inserting, a fresh node is built from UiNodeSetters.constructor.
                    // Otherwise the existing node at this position is reused, and the setters
                    // below update it in place.
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(nodeConstructor);
                    } else {
                        composer2.useNode();
                    }
                    // These setter references are fetched once and shared by every nested node
                    // below, which applies them in the same order: measure policy, locals, key
                    // hash, modifier.
                    NodeSetter setMeasurePolicy = UiNodeSetters.setMeasurePolicy;
                    ComposeHelpers.set(setMeasurePolicy, columnMeasure, composer2);
                    NodeSetter setLocalMap = UiNodeSetters.setCompositionLocalMap;
                    ComposeHelpers.set(setLocalMap, localMap, composer2);
                    NodeSetter setKeyHash = UiNodeSetters.setCompositeKeyHash;
                    // The outer column sets the key hash and applies nodeUpdate as two calls.
                    // Nested nodes do the same pair through LayoutNodeHelpers.setKeyHashAndUpdate.
                    ComposeHelpers.updateCompositeKeyHash(composer2, Integer.valueOf(keyHash), setKeyHash);
                    NodeUpdate nodeUpdate = UiNodeSetters.nodeUpdate;
                    ComposeHelpers.applyUpdate(composer2, nodeUpdate);
                    NodeSetter setModifier = UiNodeSetters.setModifier;
                    ComposeHelpers.set(setModifier, columnModifier, composer2);
                    // The title resource id goes through e_2.P, and the result is shown as
                    // full-width text in the theme's title style.
                    String title = com.bumptech.glide.e_2.P(composer2, R.string.gardevia_help_title);
                    TextStyle titleStyle = AppTheme.getTypography(composer2).title;
                    TextWidget.text(title, SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f), 0L, 0L, null, null, 0L, null, new TextAlign(3), 0L, 0, false, 0, 0, titleStyle, composer2, 48, 0, 130044);
                    AlignmentVerticalSpec centerVertically = AlignmentCompanion.centerVertically;
                    // First row: an icon and a message side by side, centred vertically and spaced
                    // by sectionSpacing. The row stays open until the end(true) after its message.
                    RowMeasure dragRowMeasure = RowColumnMeasure.rowMeasurePolicy(Arrangement.spacedBy(AppTheme.getSpacing(composer2).sectionSpacing), centerVertically, composer2, 48);
                    int dragRowKeyHash = Long.hashCode(composer2.compoundKeyHash);
                    ViewModelState dragRowLocalMap = composer2.getCurrentCompositionLocalMap();
                    Modifier2 dragRowModifier = ComposedModifier.materialize(modifierCompanion, composer2);
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(nodeConstructor);
                    } else {
                        composer2.useNode();
                    }
                    ComposeHelpers.set(setMeasurePolicy, dragRowMeasure, composer2);
                    ComposeHelpers.set(setLocalMap, dragRowLocalMap, composer2);
                    LayoutNodeHelpers.setKeyHashAndUpdate(dragRowKeyHash, composer2, setKeyHash, composer2, nodeUpdate);
                    ComposeHelpers.set(setModifier, dragRowModifier, composer2);
                    ImageVector dragIcon = com.bumptech.glide.c_2.D(R.drawable.ic_drag_to_move_24dp, composer2, 0);
                    // This 46-unit size is shared by the drag and pinch icons and by the
                    // placeholder box in the third row.
                    float iconSize = 46;
                    Modifier2 dragIconModifier = SizeModifiers.size(modifierCompanion, iconSize);
                    int painterStable = ImageVector.$stable;
                    // Combines ImageVector.$stable with a fixed constant. The pinch icon reuses
                    // this value.
                    int iconFlags = painterStable | 432;
                    ModifierFactory.image(dragIcon, null, dragIconModifier, null, null, 0.0f, null, composer2, iconFlags, 120);
                    String message1 = com.bumptech.glide.e_2.P(composer2, R.string.gardevia_help_message_1);
                    TextStyle textStyle = AppTheme.getTypography(composer2).body;
                    TextWidget.text(message1, SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f), 0L, 0L, null, null, 0L, null, new TextAlign(5), 0L, 0, false, 0, 0, textStyle, composer2, 48, 0, 130044);
                    // Closes the drag row. Without it the pinch row would nest inside the drag row
                    // instead of sitting beside it in the column.
                    composer2.end(true);
                    // Second row: the same layout as the first, using the pinch icon and the
                    // second message.
                    RowMeasure pinchRowMeasure = RowColumnMeasure.rowMeasurePolicy(Arrangement.spacedBy(AppTheme.getSpacing(composer2).sectionSpacing), centerVertically, composer2, 48);
                    int pinchRowKeyHash = Long.hashCode(composer2.compoundKeyHash);
                    ViewModelState pinchRowLocalMap = composer2.getCurrentCompositionLocalMap();
                    Modifier2 pinchRowModifier = ComposedModifier.materialize(modifierCompanion, composer2);
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(nodeConstructor);
                    } else {
                        composer2.useNode();
                    }
                    ComposeHelpers.set(setMeasurePolicy, pinchRowMeasure, composer2);
                    ComposeHelpers.set(setLocalMap, pinchRowLocalMap, composer2);
                    LayoutNodeHelpers.setKeyHashAndUpdate(pinchRowKeyHash, composer2, setKeyHash, composer2, nodeUpdate);
                    ComposeHelpers.set(setModifier, pinchRowModifier, composer2);
                    ModifierFactory.image(com.bumptech.glide.c_2.D(R.drawable.ic_pinch_to_zoom_and_crop_24dp, composer2, 0), null, SizeModifiers.size(modifierCompanion, iconSize), null, null, 0.0f, null, composer2, iconFlags, 120);
                    String message2 = com.bumptech.glide.e_2.P(composer2, R.string.gardevia_help_message_2);
                    TextStyle textStyle2 = AppTheme.getTypography(composer2).body;
                    TextWidget.text(message2, SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f), 0L, 0L, null, null, 0L, null, new TextAlign(5), 0L, 0, false, 0, 0, textStyle2, composer2, 48, 0, 130044);
                    // Closes the pinch row so the third row becomes its sibling.
                    composer2.end(true);
                    // Third row: it holds either the label's preview or a placeholder, followed by
                    // the third message.
                    RowMeasure previewRowMeasure = RowColumnMeasure.rowMeasurePolicy(Arrangement.spacedBy(AppTheme.getSpacing(composer2).sectionSpacing), centerVertically, composer2, 48);
                    int previewRowKeyHash = Long.hashCode(composer2.compoundKeyHash);
                    ViewModelState previewRowLocalMap = composer2.getCurrentCompositionLocalMap();
                    Modifier2 previewRowModifier = ComposedModifier.materialize(modifierCompanion, composer2);
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(nodeConstructor);
                    } else {
                        composer2.useNode();
                    }
                    ComposeHelpers.set(setMeasurePolicy, previewRowMeasure, composer2);
                    ComposeHelpers.set(setLocalMap, previewRowLocalMap, composer2);
                    LayoutNodeHelpers.setKeyHashAndUpdate(previewRowKeyHash, composer2, setKeyHash, composer2, nodeUpdate);
                    ComposeHelpers.set(setModifier, previewRowModifier, composer2);
                    // Each branch opens its own replace group with a distinct key, so changing the
                    // label between null and non-null swaps this child instead of reusing the
                    // other branch's slots.
                    if (str != null) {
                        composer2.startReplaceGroup(-1275355347);
                        ComposeComponents.ImagePreview(str, composer2, 48);
                        composer2.end(false);
                    } else {
                        composer2.startReplaceGroup(-1275216932);
                        // Null label: a 46-unit box holds a 40-unit badge and then WarningBanner,
                        // all inside the same box.
                        Modifier2 boxModifier = SizeModifiers.size(modifierCompanion, iconSize);
                        BoxAlignment topStart = AlignmentCompanion.topStart;
                        MeasurePolicy boxMeasure = BoxLayout.measurePolicy(topStart, false);
                        int boxKeyHash = Long.hashCode(composer2.compoundKeyHash);
                        ViewModelState boxLocalMap = composer2.getCurrentCompositionLocalMap();
                        Modifier2 boxMaterialized = ComposedModifier.materialize(boxModifier, composer2);
                        composer2.startReusableNode();
                        if (composer2.inserting) {
                            composer2.createNode(nodeConstructor);
                        } else {
                            composer2.useNode();
                        }
                        ComposeHelpers.set(setMeasurePolicy, boxMeasure, composer2);
                        ComposeHelpers.set(setLocalMap, boxLocalMap, composer2);
                        LayoutNodeHelpers.setKeyHashAndUpdate(boxKeyHash, composer2, setKeyHash, composer2, nodeUpdate);
                        ComposeHelpers.set(setModifier, boxMaterialized, composer2);
                        Modifier2 badgeSize = SizeModifiers.size(modifierCompanion, 40);
                        BoxAlignment topEnd = AlignmentCompanion.topEnd;
                        // The badge is aligned to the box's top-end corner and clipped to the
                        // theme's badge shape.
                        Modifier2 badgeModifier = ClipModifier.clip(ColumnScopeHelper.INSTANCE.align(badgeSize, topEnd), AppTheme.getShapes(composer2).badge);
                        MeasurePolicy badgeMeasure = BoxLayout.measurePolicy(topStart, false);
                        int badgeKeyHash = Long.hashCode(composer2.compoundKeyHash);
                        ViewModelState badgeLocalMap = composer2.getCurrentCompositionLocalMap();
                        Modifier2 badgeMaterialized = ComposedModifier.materialize(badgeModifier, composer2);
                        composer2.startReusableNode();
                        if (composer2.inserting) {
                            composer2.createNode(nodeConstructor);
                        } else {
                            composer2.useNode();
                        }
                        ComposeHelpers.set(setMeasurePolicy, badgeMeasure, composer2);
                        ComposeHelpers.set(setLocalMap, badgeLocalMap, composer2);
                        LayoutNodeHelpers.setKeyHashAndUpdate(badgeKeyHash, composer2, setKeyHash, composer2, nodeUpdate);
                        ComposeHelpers.set(setModifier, badgeMaterialized, composer2);
                        // The placeholder picture fills the badge and is cropped to fit.
                        ModifierFactory.image(com.bumptech.glide.c_2.D(R.drawable.image_warning_preview_placeholder, composer2, 6), null, SizeModifiers.fillMaxSize(modifierCompanion, 1.0f), null, ContentScales.crop, 0.0f, null, composer2, painterStable | 25008, 104);
                        // Closes the badge, so WarningBanner becomes the badge's sibling inside
                        // the outer box.
                        composer2.end(true);
                        ComposeComponents.WarningBanner(composer2, 6);
                        // The first end(true) closes the outer box. The following end(false)
                        // closes this branch's replace group, matching the end(false) in the
                        // non-null branch.
                        composer2.end(true);
                        composer2.end(false);
                    }
                    // The third message comes after whichever branch ran and still sits inside the
                    // third row.
                    String message3 = com.bumptech.glide.e_2.P(composer2, R.string.gardevia_help_message_3);
                    TextStyle textStyle3 = AppTheme.getTypography(composer2).body;
                    TextWidget.text(message3, SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f), 0L, 0L, null, null, 0L, null, new TextAlign(5), 0L, 0, false, 0, 0, textStyle3, composer2, 48, 0, 130044);
                    composer2.end(true);
                    // Button row: full width, top-aligned, with children spaced by itemSpacing
                    // rather than sectionSpacing.
                    Modifier2 buttonRowSize = SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f);
                    RowMeasure buttonRowMeasure = RowColumnMeasure.rowMeasurePolicy(Arrangement.spacedBy(AppTheme.getSpacing(composer2).itemSpacing), AlignmentCompanion.top, composer2, 0);
                    int buttonRowKeyHash = Long.hashCode(composer2.compoundKeyHash);
                    ViewModelState buttonRowLocalMap = composer2.getCurrentCompositionLocalMap();
                    Modifier2 buttonRowModifier = ComposedModifier.materialize(buttonRowSize, composer2);
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(nodeConstructor);
                    } else {
                        composer2.useNode();
                    }
                    ComposeHelpers.set(setMeasurePolicy, buttonRowMeasure, composer2);
                    ComposeHelpers.set(setLocalMap, buttonRowLocalMap, composer2);
                    LayoutNodeHelpers.setKeyHashAndUpdate(buttonRowKeyHash, composer2, setKeyHash, composer2, nodeUpdate);
                    ComposeHelpers.set(setModifier, buttonRowModifier, composer2);
                    String buttonText = com.bumptech.glide.e_2.P(composer2, R.string.gardevia_help_button);
                    // The guard tests the constant 1.0f, so it always passes. The button then gets
                    // weight 1 with fill true and takes the row's whole width.
                    if (!(1.0f > 0.0f)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                    }
                    WeightInfo weightInfo = new WeightInfo(1.0f, true);
                    Function0 function0 = this.onHelpClick;
                    // onHelpClick, captured at construction, is handed to IconTextButton together
                    // with the button text. The colour and padding slots are left null here.
                    ComposeComponents.IconTextButton(function0, weightInfo, false, null, null, buttonText, null, 0L, composer2, 0, 444);
                    // The first end(true) closes the button row and the second closes the outer
                    // column, which balances every node started in this branch.
                    composer2.end(true);
                    composer2.end(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
