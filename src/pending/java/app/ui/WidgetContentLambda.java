/*
 * Composable and factory lambdas that share one stored string and branch on kind. Kinds 0, 1 and 5
 * forward the string to label or card renderers with fixed changed flags. Kinds 2 to 4 treat the
 * arguments as an owner and a card view model and return a card widget's static result. Kind 6
 * builds a box node holding a subcomposed layout, and kind 7 and above draw the string as text
 * styled from the current composition locals. Each branch casts its arguments unchecked, so
 * callers must pass the types that kind expects.
 */
package app.ui;

import androidx.lifecycle.d0_2;

import com.stripe.android.view.CardFormView;
import com.stripe.android.view.CardInputWidget;
import com.stripe.android.view.CardMultilineWidget;
import com.stripe.android.view.CardWidgetViewModel;

import measure.ViewState;

import functions.Function2;

import layout.BoxLayout;
import layout.SizeKt;

import kotlin.jvm.functions.Function1;

import app.ui6.TextWidget;

import base.Unit;

import runtime.Composer;
import runtime.ComposerDefaults;
import runtime.ComposerImpl;
import runtime.ComposeHelpers;
import runtime.ViewModelState;

import text.TextStyle;

import app.ui3.ColorScheme;
import app.ui3.DefaultColors;
import app.ui3.Typography;
import app.ui3.TypographyKt;

import font.FontWeight;

import modifier.AlignmentCompanion;
import modifier.ComposedModifier;
import modifier.Modifier2;
import modifier.ModifierCompanion;

import app.util.SetBlock;
import app.util.Ui;
import app.util.UpdaterSetters;

import cards.ClickableCard;

import pointer.PointerInputKt;

import shared.Function1Lambda;

import ui.subcompose.SubcomposeLayoutKt;

public final class WidgetContentLambda implements Function2 {
    public final int kind;
    /**
     * Passed to every branch; what it means depends on kind, such as a label, a widget argument or
     * the text to draw.
     */
    public final String $address;

    public WidgetContentLambda(String str, int i) {
        this.kind = i;
        this.$address = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The incoming flags are unboxed and dropped, and updateChangedFlags(1) is used
                // regardless of their value.
                OrderDetailsKt.renderClosedLabel(this.$address, composer, ComposeHelpers.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                OrderDetailsKt.renderOpenLabel(this.$address, composer2, ComposeHelpers.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                // In kinds 2 to 4 the two arguments are an owner and a view model rather than a
                // composer and flags. The branch returns the widget call's result instead of Unit.
                d0_2 owner = (d0_2) obj;
                CardWidgetViewModel cardWidgetViewModel = (CardWidgetViewModel) obj2;
                return CardFormView.d(this.$address, owner, cardWidgetViewModel);
            case 3:
                d0_2 owner2 = (d0_2) obj;
                CardWidgetViewModel cardWidgetViewModel2 = (CardWidgetViewModel) obj2;
                return CardInputWidget.l(this.$address, owner2, cardWidgetViewModel2);
            case 4:
                d0_2 owner3 = (d0_2) obj;
                CardWidgetViewModel cardWidgetViewModel3 = (CardWidgetViewModel) obj2;
                return CardMultilineWidget.j(this.$address, owner3, cardWidgetViewModel3);
            case 5:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The flags value 49 is passed as it stands, and the incoming flags are ignored.
                ClickableCard.render(this.$address, composer3, ComposeHelpers.updateChangedFlags(49));
                return Unit.INSTANCE;
            case 6:
                Composer composer4 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                ComposerImpl composerImpl4 = (ComposerImpl) composer4;
                // The whole node is skipped when shouldExecute refuses. Flags whose low two bits
                // are 2 make the second argument false.
                if (composerImpl4.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                    Modifier2 filled = SizeKt.fill(modifierCompanion, 1.0f);
                    ViewState viewState = BoxLayout.measurePolicy(AlignmentCompanion.defaultAlignment, false);
                    // The key hash, locals and materialized modifier are read before the node
                    // opens and are written into it by the setters that follow.
                    int keyHash = Long.hashCode(composerImpl4.keyHash);
                    ViewModelState locals = composerImpl4.currentLocals();
                    Modifier2 materialized = ComposedModifier.materialize(filled, composerImpl4);
                    Ui.Companion.getClass();
                    SetBlock setBlock = UpdaterSetters.factory;
                    // startNode must come before createNode or useNode and be balanced by
                    // endNode(true). createNode runs only while inserting is true; otherwise the
                    // existing node is reused through useNode.
                    composerImpl4.startNode();
                    if (composerImpl4.inserting) {
                        composerImpl4.createNode(setBlock);
                    } else {
                        composerImpl4.useNode();
                    }
                    // The setters run in a fixed order: measure policy, locals, key hash, update,
                    // then modifier. All of them sit between startNode and endNode.
                    ComposeHelpers.set(UpdaterSetters.measurePolicy, viewState, composerImpl4);
                    ComposeHelpers.set(UpdaterSetters.locals, locals, composerImpl4);
                    ComposeHelpers.setKeyHash(composerImpl4, keyHash, UpdaterSetters.keyHash);
                    ComposeHelpers.update(composerImpl4, UpdaterSetters.nodeUpdate);
                    ComposeHelpers.set(UpdaterSetters.modifier, materialized, composerImpl4);
                    Object remembered = composerImpl4.rememberedValue();
                    // The remembered value is compared by identity with the EMPTY marker, so
                    // Function1Lambda(19) is created and stored once. Later passes reuse that same
                    // handler instance.
                    if (remembered == ComposerDefaults.EMPTY) {
                        remembered = new Function1Lambda(19);
                        composerImpl4.updateRememberedValue(remembered);
                    }
                    Modifier2 handled = PointerInputKt.withHandler(modifierCompanion, (Function1) remembered);
                    // The subcomposed layout receives $address first and the pointer-handled
                    // modifier third. The values 48 and 2040 are passed as they stand.
                    SubcomposeLayoutKt.render(this.$address, null, handled, null, null, composerImpl4, 48, 2040);
                    composerImpl4.endNode(true);
                } else {
                    composerImpl4.skipGroup();
                }
                return Unit.INSTANCE;
            case 7:
                Composer composer5 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                ComposerImpl composerImpl5 = (ComposerImpl) composer5;
                if (composerImpl5.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // Style and color are consumed from composition locals, so the text follows
                    // whatever typography and color scheme are provided above it. The weight is
                    // fixed to FontWeight.strong.
                    TextStyle titleStyle = ((Typography) composerImpl5.consume(TypographyKt.local)).titleStyle;
                    FontWeight fontWeight = FontWeight.strong;
                    long textColor = ((ColorScheme) composerImpl5.consume(DefaultColors.local)).textColor;
                    TextWidget.render(this.$address, null, textColor, 0L, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composerImpl5, 1572864, 0, 131002);
                } else {
                    composerImpl5.skipGroup();
                }
                return Unit.INSTANCE;
            default:
                Composer composer6 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                ComposerImpl composerImpl6 = (ComposerImpl) composer6;
                if (composerImpl6.shouldExecute(intValue3 & 1, (intValue3 & 3) != 2)) {
                    // Kind 8 and every higher value show body-styled text, with color and weight
                    // left at the zero or null defaults.
                    TextStyle bodyStyle = ((Typography) composerImpl6.consume(TypographyKt.local)).bodyStyle;
                    TextWidget.render(this.$address, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle, composerImpl6, 0, 0, 131070);
                } else {
                    composerImpl6.skipGroup();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * This constructor takes kind from its third argument, unlike the two-argument constructor,
     * which takes it from the second.
     */
    public WidgetContentLambda(String str, int i, int i3) {
        this.kind = i3;
        this.$address = str;
    }
}
