package app.gallery5;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.CheckCircleKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import app.lambdas.LambdaWrapper;
import app.photo.PhotoDomainModel;
import app.ui.compose2.ComposeComponents;
import app.ui3.ColorScheme;
import app.ui3.DefaultColors;
import app.ui3.DefaultPadding;
import app.ui3.Shapes;
import app.ui3.Spacing;
import app.ui3.SpacingValues;
import b0.q_2;
import com.quarera.pelredor.cvs.R;
import j0.h_2;
import j0.u_2;
import j0.z1_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import modifiers.ImageModifiersKt;
import p2.t_2;
import rx.a0_2;
import u1.k_2;
import app.ui.screens.ScreenHelpersKt;

/**
 * Two variants share the same three captured values. Variant 0 lays out the full-screen photo column (the photo over the Select button);
 * any other value forwards to GalleryScreensKt.PhotoItem.
 */
public final class GalleryFullScreenLambda implements Function2 {
    public final int variant;
    public final Function0 onBackgroundClick;
    public final PhotoDomainModel photo;
    public final Function1 onSelect;

    /**
     * The int argument is ignored, and variant is always 1 here.
     */
    public GalleryFullScreenLambda(PhotoDomainModel photoDomainModel, Function1 function1, Function0 function0, int i) {
        this.variant = 1;
        this.onBackgroundClick = function0;
        this.photo = photoDomainModel;
        this.onSelect = function1;
    }

    /**
     * Variant 0, the full-screen column.
     */
    public GalleryFullScreenLambda(Function0 function0, PhotoDomainModel photoDomainModel, Function1 function1) {
        this.variant = 0;
        this.onBackgroundClick = function0;
        this.photo = photoDomainModel;
        this.onSelect = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object unit = a0_2.a;
        Function0 function0 = this.onBackgroundClick;
        PhotoDomainModel photoDomainModel = this.photo;
        Function1 function1 = this.onSelect;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // The body runs only if shouldExecute accepts; otherwise the group is skipped and nothing is laid out.
                boolean shouldCompose = (intValue & 3) != 2;
                int applyFlag = intValue & 1;
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(shouldCompose, applyFlag)) {
                    Modifier modifier = i2.p_2.a;
                    Modifier background = q_2.g(z1_2.d(modifier, 1.0f), t_2.b(((ColorScheme) composerImpl.consume(DefaultColors.colorStyle)).background, 0.8f), p2.a0_2.b);
                    boolean changed = composerImpl.changed(function0);
                    Object rememberedValue = composerImpl.rememberedValue();
                    Object empty = k_2.a;
                    // The click wrapper is rebuilt only when function0 changed or nothing is
                    // stored yet; otherwise the same LambdaWrapper is reused.
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new LambdaWrapper(27, function0);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    Modifier clickable = ScreenHelpersKt.clickableWithRemember(background, (Function0) rememberedValue, composerImpl, 0);
                    Alignment.Horizontal horizontalAlignment = i2.d_2.H;
                    Object arrangement = h_2.a;
                    // A column, centred across: its children are spaced by spacing4 from SpacingValues.cache.
                    MeasurePolicy columnMeasurePolicy = u_2.a(h_2.i(((Spacing) composerImpl.consume(SpacingValues.cache)).spacing4), horizontalAlignment, composerImpl, 48);
                    int compositeKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = i2.a_2.c(clickable, composerImpl);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    Function0 constructor = j3.g_2.b;
                    // This startReusableNode is paired with the endNode after the select branch. Each
                    // startReplaceGroup below is paired with its own endReplaceGroup, so keep these
                    // counts balanced when adding branches.
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    u1.q_2.J(j3.g_2.f, columnMeasurePolicy, composerImpl);
                    u1.q_2.J(j3.g_2.e, localMap, composerImpl);
                    u1.q_2.z(composerImpl, compositeKeyHash, j3.g_2.g);
                    u1.q_2.F(composerImpl, j3.g_2.h);
                    u1.q_2.J(j3.g_2.d, materializedModifier, composerImpl);
                    // The image is clipped to the large rounded shape of DefaultPadding.paddingStyle, 0.8 of the width.
                    Modifier imageModifier = z1_2.v(z1_2.f(m2.g_2.b(ImageModifiersKt.baseImageModifier(), ((Shapes) composerImpl.consume(DefaultPadding.paddingStyle)).getRoundedLg()), 0.8f));
                    m8.k_2.a(photoDomainModel.getUri(), null, imageModifier, androidx.compose.ui.layout.ContentScale.Companion.getFit(), null, composerImpl, 1572912, 1976);
                    // The select button is only shown while the photo is not selected yet.
                    if (!photoDomainModel.isSelected()) {
                        // Each branch opens a group with its own key and closes it with endReplaceGroup,
                        // so the shown and hidden states stay separate groups.
                        composerImpl.startReplaceGroup(-1116158871);
                        String string = com.bumptech.glide.e_2.P(composerImpl, R.string.gallery_full_screen_select_button_label);
                        // Outlined.CheckCircle icon (material-icons builds it once and caches it).
                        ImageVector imageVector = CheckCircleKt.getCheckCircle(Icons.Outlined.INSTANCE);
                        // The | operator is used rather than ||, so both change checks always run.
                        // The action is rebuilt when either function1 or the photo changed.
                        boolean changed2 = composerImpl.changed(function1) | composerImpl.changedInstance(photoDomainModel);
                        Object rememberedValue2 = composerImpl.rememberedValue();
                        if (changed2 || rememberedValue2 == empty) {
                            rememberedValue2 = new ClickAction(function1, photoDomainModel, 0);
                            composerImpl.updateRememberedValue(rememberedValue2);
                        }
                        // Tapping the button calls function1 with this photo through ClickAction
                        // variant 0.
                        ComposeComponents.IconTextButton((Function0) rememberedValue2, modifier, false, null, null, null, imageVector, 0.0f, 0.0f, string, null, composerImpl, 48, 23548);
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.startReplaceGroup(-1115928944);
                        composerImpl.endReplaceGroup();
                    }
                    composerImpl.endNode();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            // Any variant other than 0 lands here; the incoming int is ignored and N(1) is passed.
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                GalleryScreensKt.PhotoItem(photoDomainModel, function1, function0, composer2, u1.q_2.N(1));
                return unit;
        }
    }
}
