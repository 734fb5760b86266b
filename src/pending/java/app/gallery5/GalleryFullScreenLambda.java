package app.gallery5;

import app.lambdas.LambdaWrapper;
import app.photo.PhotoDomainModel;
import app.ui.compose2.ComposeComponents;
import app.ui.modifiers.ClickableHelpers;
import app.ui.modifiers.PreviewModifiers;
import app.ui.screens2.ScreensKt;
import app.ui3.ColorScheme;
import app.ui3.DefaultColors;
import app.ui3.DefaultPadding;
import app.ui3.Shapes;
import app.ui3.Spacing;
import app.ui3.SpacingValues;
import app.ui.compose.q_2;
import com.quarera.pelredor.cvs.R;
import hy.a_2;
import hy.m_2;
import i2.i_2;
import i2.s;
import j0.h_2;
import j0.u_2;
import j0.v_2;
import j0.z1_2;
import kotlin.jvm.functions.Function1;
import p2.t0_2;
import p2.t_2;
import rx.a0_2;
import u1.k_2;
import u1.l_2;
import u1.m1;
import u1.p_2;
import w2.g0_2;

/**
 * Two variants share the same three captured values. Variant 0 lays out the full-screen photo row;
 * any other value forwards to GalleryScreensKt.PhotoItem.
 */
public final class GalleryFullScreenLambda implements m_2 {
    public final int variant;
    public final a_2 onBackgroundClick;
    public final PhotoDomainModel photo;
    public final Function1 onSelect;

    /**
     * The int argument is ignored, and variant is always 1 here.
     */
    public GalleryFullScreenLambda(PhotoDomainModel photoDomainModel, Function1 function1, a_2 function0, int i) {
        this.variant = 1;
        this.onBackgroundClick = function0;
        this.photo = photoDomainModel;
        this.onSelect = function1;
    }

    /**
     * Variant 0, the full-screen row.
     */
    public GalleryFullScreenLambda(a_2 function0, PhotoDomainModel photoDomainModel, Function1 function1) {
        this.variant = 0;
        this.onBackgroundClick = function0;
        this.photo = photoDomainModel;
        this.onSelect = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        a0_2 unit = a0_2.a;
        a_2 function0 = this.onBackgroundClick;
        PhotoDomainModel photoDomainModel = this.photo;
        Function1 function1 = this.onSelect;
        switch (this.variant) {
            case 0:
                l_2 composer = (l_2) obj;
                int intValue = (Integer) obj2;
                // The body runs only if T accepts; otherwise W is called and nothing is laid out.
                boolean shouldCompose = (intValue & 3) != 2;
                int applyFlag = intValue & 1;
                p_2 composerImpl = (p_2) composer;
                if (composerImpl.T(applyFlag, shouldCompose)) {
                    i2.p_2 modifier = i2.p_2.a;
                    s background = q_2.g(z1_2.d(modifier, 1.0f), t_2.b(((ColorScheme) composerImpl.k(DefaultColors.colorStyle)).background, 0.8f), p2.a0_2.b);
                    boolean changed = composerImpl.g(function0);
                    Object rememberedValue = composerImpl.Q();
                    u1.e_2 empty = k_2.a;
                    // The click wrapper is rebuilt only when function0 changed or nothing is
                    // stored yet; otherwise the same LambdaWrapper is reused.
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new LambdaWrapper(27, function0);
                        composerImpl.n0(rememberedValue);
                    }
                    s clickable = ClickableHelpers.clickableWithRemember(background, (a_2) rememberedValue, composerImpl, 0);
                    i_2 verticalAlignment = i2.d_2.H;
                    j0.b_2 arrangement = h_2.a;
                    // Row children are spaced by itemSpacing from SpacingValues.cache.
                    v_2 rowMeasurePolicy = u_2.a(h_2.i(((Spacing) composerImpl.k(SpacingValues.cache)).itemSpacing), verticalAlignment, composerImpl, 48);
                    int compositeKeyHash = Long.hashCode(composerImpl.T);
                    m1 localMap = composerImpl.m();
                    s materializedModifier = i2.a_2.c(clickable, composerImpl);
                    j3.h_2.n.getClass();
                    j3.f_2 constructor = j3.g_2.b;
                    // This g0 is paired with the q(true) after the select branch. Each c0 below is
                    // paired with its own q(false), so keep these counts balanced when adding
                    // branches.
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.l(constructor);
                    } else {
                        composerImpl.q0();
                    }
                    u1.q_2.J(j3.g_2.f, rowMeasurePolicy, composerImpl);
                    u1.q_2.J(j3.g_2.e, localMap, composerImpl);
                    u1.q_2.z(composerImpl, compositeKeyHash, j3.g_2.g);
                    u1.q_2.F(composerImpl, j3.g_2.h);
                    u1.q_2.J(j3.g_2.d, materializedModifier, composerImpl);
                    // The image gets the padding from Shapes.paddingStyle and a 0.8 factor.
                    s imageModifier = z1_2.v(z1_2.f(m2.g_2.b(PreviewModifiers.create(), ((DefaultPadding) composerImpl.k(Shapes.paddingStyle)).defaultPadding), 0.8f));
                    m8.k_2.a(photoDomainModel.image, null, imageModifier, h3.p_2.b, null, composerImpl, 1572912, 1976);
                    // The select button is only shown while the photo is not selected yet.
                    if (!photoDomainModel.isSelected) {
                        // Each branch opens a group with its own key and closes it with q(false),
                        // so the shown and hidden states stay separate groups.
                        composerImpl.c0(-1116158871);
                        String string = com.bumptech.glide.e_2.P(composerImpl, R.string.gallery_full_screen_select_button_label);
                        w2.f_2 imageVector = ScreensKt.cachedIcon;
                        // Outlined.CheckCircle icon, built once and cached.
                        if (imageVector == null) {
                            w2.e_2 imageVectorBuilder = new w2.e_2("Outlined.CheckCircle", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int defaultFillType = g0_2.a;
                            t0_2 fill = new t0_2(t_2.b);
                            h9.c_2 pathBuilder = new h9.c_2(4, false);
                            // The path has three subpaths, each closed by d(). The first is an
                            // outer circle centred at (12, 12) with radius 10, spanning 2 to 22.
                            // The second is an inner circle with radius 8, spanning 4 to 20. The
                            // third is the check mark starting at (16.59, 7.58).
                            pathBuilder.l(12.0f, 2.0f);
                            pathBuilder.e(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                            pathBuilder.n(4.48f, 10.0f, 10.0f, 10.0f);
                            pathBuilder.n(10.0f, -4.48f, 10.0f, -10.0f);
                            pathBuilder.m(17.52f, 2.0f, 12.0f, 2.0f);
                            pathBuilder.d();
                            pathBuilder.l(12.0f, 20.0f);
                            pathBuilder.f(-4.41f, 0.0f, -8.0f, -3.59f, -8.0f, -8.0f);
                            pathBuilder.n(3.59f, -8.0f, 8.0f, -8.0f);
                            pathBuilder.n(8.0f, 3.59f, 8.0f, 8.0f);
                            pathBuilder.n(-3.59f, 8.0f, -8.0f, 8.0f);
                            pathBuilder.d();
                            pathBuilder.l(16.59f, 7.58f);
                            pathBuilder.j(10.0f, 14.17f);
                            pathBuilder.k(-2.59f, -2.58f);
                            pathBuilder.j(6.0f, 13.0f);
                            pathBuilder.k(4.0f, 4.0f);
                            pathBuilder.k(8.0f, -8.0f);
                            pathBuilder.d();
                            w2.e_2.a(imageVectorBuilder, pathBuilder.a, fill);
                            imageVector = imageVectorBuilder.b();
                            ScreensKt.cachedIcon = imageVector;
                        }
                        // The | operator is used rather than ||, so both change checks always run.
                        // The action is rebuilt when either function1 or the photo changed.
                        boolean changed2 = composerImpl.g(function1) | composerImpl.i(photoDomainModel);
                        Object rememberedValue2 = composerImpl.Q();
                        if (changed2 || rememberedValue2 == empty) {
                            rememberedValue2 = new ClickAction(function1, photoDomainModel, 0);
                            composerImpl.n0(rememberedValue2);
                        }
                        // Tapping the button calls function1 with this photo through ClickAction
                        // variant 0.
                        ComposeComponents.IconTextButton((a_2) rememberedValue2, modifier, false, null, null, null, imageVector, 0.0f, 0.0f, string, null, composerImpl, 48, 23548);
                        composerImpl.q(false);
                    } else {
                        composerImpl.c0(-1115928944);
                        composerImpl.q(false);
                    }
                    composerImpl.q(true);
                } else {
                    composerImpl.W();
                }
                return unit;
            // Any variant other than 0 lands here; the incoming int is ignored and N(1) is passed.
            default:
                l_2 composer2 = (l_2) obj;
                ((Integer) obj2).intValue();
                GalleryScreensKt.PhotoItem(photoDomainModel, function1, function0, composer2, u1.q_2.N(1));
                return unit;
        }
    }
}
