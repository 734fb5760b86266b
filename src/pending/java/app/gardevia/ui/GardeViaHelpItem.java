/*
 * Draws a help card on a ComposerImpl: a horizontally centred column, padded by itemSpacing,
 * holding an icon, a title, a message and a full-width row of two equally weighted buttons. The
 * constructor captures all seven values. On each run the five resource ids are resolved and the
 * two Function0 actions are handed to the buttons. Each node follows the same steps of
 * startReusableNode, create-or-reuse, then setting the measure policy, locals, key hash and
 * modifier, so the two closing end(true) calls must match the column and row opened here.
 */
package app.gardevia.ui;

import checks.Preconditions;
import app.ui.compose2.ComposeComponents;
import core.Unit;
import functions.Function0;
import functions.Function2;
import helpers.LayoutNodeHelpers;
import app.ui.compose.ModifierFactory;

import layout.Arrangement;
import layout.ColumnMeasure;
import layout.ColumnRowMeasure;
import layout.PaddingModifier;
import layout.PaddingValues;
import layout.RowColumnMeasure;
import layout.RowMeasure;
import layout.SizeModifiers;
import layout.VerticalArrangement;
import layout.WeightInfo;

import app.ui6.ButtonColors;
import app.ui6.TextWidget;

import node.NodeConstructor;
import node.NodeSetter;
import node.NodeUpdate;
import node.UiNodeSetters;

import painter.ImageVector;

import runtime.ComposeHelpers;
import runtime.ComposerImpl;
import runtime.ViewModelState;

import style.TextAlign;

import text.TextStyle;

import theme.AppTheme;

import api.catalog.AlignmentCompanion;
import api.catalog.ComposedModifier;
import api.catalog.HorizontalAlignment;
import api.catalog.Modifier2;
import api.catalog.ModifierCompanion;

public final class GardeViaHelpItem implements Function2 {
    public final Function0 primaryAction;
    public final int primaryTextRes;
    public final Function0 secondaryAction;
    public final int secondaryTextRes;
    /**
     * The resource ids are turned into an image and strings again on every invocation. Nothing
     * derived from them is kept between runs.
     */
    public final int titleRes;
    public final int messageRes;
    public final int iconRes;

    public GardeViaHelpItem(int iconRes, int titleRes, int messageRes, int primaryTextRes, Function0 primaryAction, int secondaryTextRes, Function0 secondaryAction) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.messageRes = messageRes;
        this.primaryTextRes = primaryTextRes;
        this.primaryAction = primaryAction;
        this.secondaryTextRes = secondaryTextRes;
        this.secondaryAction = secondaryAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerImpl composer = (ComposerImpl) obj;
        int changed = (Integer) obj2;
        // The low bits decide whether the card is built. For example, changed = 2 passes (0,
        // false) and changed = 3 passes (1, true). When shouldExecute returns false, only
        // skipToGroupEnd runs.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // itemSpacing pads the column on the outside, while sectionSpacing, read below,
            // separates its children.
            float itemSpacing = AppTheme.getSpacing(composer).itemSpacing;
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier2 paddedModifier = PaddingModifier.padding(modifierCompanion, itemSpacing);
            HorizontalAlignment centerHorizontally = AlignmentCompanion.centerHorizontally;
            VerticalArrangement arrangementTop = Arrangement.top;
            ColumnMeasure columnMeasure = ColumnRowMeasure.columnMeasurePolicy(Arrangement.spacedBy(AppTheme.getSpacing(composer).sectionSpacing), centerHorizontally, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            ViewModelState localMap = composer.getCurrentCompositionLocalMap();
            Modifier2 columnModifier = ComposedModifier.materialize(paddedModifier, composer);
            NodeConstructor nodeConstructor = UiNodeSetters.constructor;
            // While inserting, a fresh node comes from UiNodeSetters.constructor. Otherwise the
            // existing node is reused and the setters below update it in place.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            // These setter references are fetched once and reused for the button row.
            NodeSetter setMeasurePolicy = UiNodeSetters.setMeasurePolicy;
            ComposeHelpers.set(setMeasurePolicy, columnMeasure, composer);
            NodeSetter setLocalMap = UiNodeSetters.setCompositionLocalMap;
            ComposeHelpers.set(setLocalMap, localMap, composer);
            NodeSetter setKeyHash = UiNodeSetters.setCompositeKeyHash;
            ComposeHelpers.updateCompositeKeyHash(composer, Integer.valueOf(keyHash), setKeyHash);
            NodeUpdate nodeUpdate = UiNodeSetters.nodeUpdate;
            ComposeHelpers.applyUpdate(composer, nodeUpdate);
            NodeSetter setModifier = UiNodeSetters.setModifier;
            ComposeHelpers.set(setModifier, columnModifier, composer);
            ImageVector icon = com.bumptech.glide.c_2.D(this.iconRes, composer, 0);
            // The width is 120 and the aspect ratio is 1, so the icon is laid out as a 120 by 120
            // square.
            Modifier2 iconModifier = PaddingModifier.aspectRatio(SizeModifiers.width(modifierCompanion, 120), 1.0f);
            int i = ImageVector.$stable;
            ModifierFactory.image(icon, null, iconModifier, null, null, 0.0f, null, composer, i | 432, 120);
            String title = com.bumptech.glide.e_2.P(composer, this.titleRes);
            TextStyle titleStyle = AppTheme.getTypography(composer).title;
            // The title has no modifier, unlike the message below, which fills the column's width.
            TextWidget.text(title, null, 0L, 0L, null, null, 0L, null, new TextAlign(3), 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 130046);
            String message = com.bumptech.glide.e_2.P(composer, this.messageRes);
            TextStyle textStyle = AppTheme.getTypography(composer).body;
            TextWidget.text(message, SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f), 0L, 0L, null, null, 0L, null, new TextAlign(3), 0L, 0, false, 0, 0, textStyle, composer, 48, 0, 130044);
            // Button row: full width, top-aligned, with its two buttons separated by itemSpacing.
            Modifier2 buttonRowSize = SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f);
            RowMeasure buttonRowMeasure = RowColumnMeasure.rowMeasurePolicy(Arrangement.spacedBy(AppTheme.getSpacing(composer).itemSpacing), AlignmentCompanion.top, composer, 0);
            int buttonRowKeyHash = Long.hashCode(composer.compoundKeyHash);
            ViewModelState buttonRowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier2 buttonRowModifier = ComposedModifier.materialize(buttonRowSize, composer);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ComposeHelpers.set(setMeasurePolicy, buttonRowMeasure, composer);
            ComposeHelpers.set(setLocalMap, buttonRowLocalMap, composer);
            LayoutNodeHelpers.setKeyHashAndUpdate(buttonRowKeyHash, composer, setKeyHash, composer, nodeUpdate);
            ComposeHelpers.set(setModifier, buttonRowModifier, composer);
            String primaryText = com.bumptech.glide.e_2.P(composer, this.primaryTextRes);
            // Each button gets equal padding on all four sides from the theme's buttonPadding,
            // which is read separately for each button.
            float f = AppTheme.getSpacing(composer).buttonPadding;
            PaddingValues paddingValues = new PaddingValues(f, f, f, f);
            // The guard tests the constant 1.0f, so it always passes. The clamp on the next line
            // also keeps 1.0, so both buttons weigh 1 and split the row's width evenly after the
            // gap.
            if (!(1.0f > 0.0f)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            float f2 = 1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f;
            // Only the primary button gets explicit colours, built from the theme's primary and
            // onPrimary in the order primary, onPrimary, primary, onPrimary. The secondary button
            // passes null in this slot.
            ButtonColors buttonColors = new ButtonColors(AppTheme.getColors(composer).primary, AppTheme.getColors(composer).onPrimary, AppTheme.getColors(composer).primary, AppTheme.getColors(composer).onPrimary);
            ComposeComponents.IconTextButton(this.primaryAction, new WeightInfo(f2, true), false, buttonColors, paddingValues, primaryText, null, 0L, composer, 0, 396);
            String secondaryText = com.bumptech.glide.e_2.P(composer, this.secondaryTextRes);
            float f3 = AppTheme.getSpacing(composer).buttonPadding;
            PaddingValues paddingValues2 = new PaddingValues(f3, f3, f3, f3);
            if (!(1.0f > 0.0f)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            float f4 = 1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f;
            // The secondary action and text use the same weight and padding as the primary button,
            // with null colours.
            ComposeComponents.IconTextButton(this.secondaryAction, new WeightInfo(f4, true), false, null, paddingValues2, secondaryText, null, 0L, composer, 0, 412);
            // The first end(true) closes the button row and the second closes the outer column,
            // balancing both nodes started in this method.
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
