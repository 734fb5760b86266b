package app.ui3;

import com.quarera.pelredor.cvs.R;

import units.KClassReflect;

import resources.GradientBuilder;

import typeface.ChangedFlagsLambda;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

import androidx.compose.ui.text.TextStyle;

import style.TextStyles;

import androidx.compose.ui.text.font.FontFamily;

import androidx.compose.ui.text.font.FontWeight;

/**
 * Builds, during class initialization, one Typography of eleven text styles that share the font
 * family loaded from the inter font resource, plus a static composition local typed to Typography.
 * Every style has normal weight and the same fixed arguments, and the styles differ only in font
 * size and line height. fontFamily keeps the created family so other code can use the same one.
 */
public abstract class Typography2 {
    public static final StaticProvidableCompositionLocal<Typography> cache;
    public static final Typography textStyles;
    public static final FontFamily fontFamily;

    static {
        cache = new StaticProvidableCompositionLocal<>(new f2.e_2(10));
        // The family must be created before any style, because every TextStyles.create call below
        // receives it.
        final FontFamily createFontFamily = ChangedFlagsLambda.createFontFamily(GradientBuilder.loadFont(R.font.inter));

        fontFamily = createFontFamily;
        // Each style pairs a font size with its line height, both in sp.
        long spriteSize10sp = KClassReflect.sp(10);
        long sp1 = KClassReflect.sp(10);
        // The zero arguments and the trailing constant are identical in all eleven calls, so a
        // change meant for every style must be made in each call.
        final TextStyle textStyle10 = TextStyles.create(0L, spriteSize10sp, FontWeight.Companion.getNormal(), createFontFamily, 0L, 0, 0, sp1, 16646105);
        long spriteSize12sp = KClassReflect.sp(12);
        long sp2 = KClassReflect.sp(12);
        final TextStyle textStyle12 = TextStyles.create(0L, spriteSize12sp, FontWeight.Companion.getNormal(), createFontFamily, 0L, 0, 0, sp2, 16646105);
        long spriteSize14sp = KClassReflect.sp(14);
        // Only the middle sizes get a line height taller than the font: 14 on 16, 16 on 20, 18 and
        // 20 both on 24, 24 on 28, and 30 on 32. The 10, 12, 36, 48 and 60 styles use a line
        // height equal to their size.
        long sp3 = KClassReflect.sp(16);
        final TextStyle textStyle14 = TextStyles.create(0L, spriteSize14sp, FontWeight.Companion.getNormal(), createFontFamily, 0L, 0, 0, sp3, 16646105);
        long spriteSize16sp = KClassReflect.sp(16);
        long sp4 = KClassReflect.sp(20);
        final TextStyle textStyle16 = TextStyles.create(0L, spriteSize16sp, FontWeight.Companion.getNormal(), createFontFamily, 0L, 0, 0, sp4, 16646105);
        long spriteSize18sp = KClassReflect.sp(18);
        long sp5 = KClassReflect.sp(24);
        final TextStyle textStyle18 = TextStyles.create(0L, spriteSize18sp, FontWeight.Companion.getNormal(), createFontFamily, 0L, 0, 0, sp5, 16646105);
        long spriteSize20sp = KClassReflect.sp(20);
        long sp6 = KClassReflect.sp(24);
        final TextStyle textStyle20 = TextStyles.create(0L, spriteSize20sp, FontWeight.Companion.getNormal(), createFontFamily, 0L, 0, 0, sp6, 16646105);
        long spriteSize24sp = KClassReflect.sp(24);
        long sp7 = KClassReflect.sp(28);
        final TextStyle textStyle24 = TextStyles.create(0L, spriteSize24sp, FontWeight.Companion.getNormal(), createFontFamily, 0L, 0, 0, sp7, 16646105);
        long spriteSize30sp = KClassReflect.sp(30);
        long sp8 = KClassReflect.sp(32);
        final TextStyle textStyle30 = TextStyles.create(0L, spriteSize30sp, FontWeight.Companion.getNormal(), createFontFamily, 0L, 0, 0, sp8, 16646105);
        long spriteSize36sp = KClassReflect.sp(36);
        long sp9 = KClassReflect.sp(36);
        final TextStyle textStyle36 = TextStyles.create(0L, spriteSize36sp, FontWeight.Companion.getNormal(), createFontFamily, 0L, 0, 0, sp9, 16646105);
        long spriteSize48sp = KClassReflect.sp(48);
        long sp10 = KClassReflect.sp(48);
        final TextStyle textStyle48 = TextStyles.create(0L, spriteSize48sp, FontWeight.Companion.getNormal(), createFontFamily, 0L, 0, 0, sp10, 16646105);
        long spriteSize60sp = KClassReflect.sp(60);
        long sp11 = KClassReflect.sp(60);
        // The eleven styles are passed in ascending size order, so they depend on the Typography
        // constructor taking its parameters in that order. The 60 sp style is built inline as the
        // last argument.
        final Typography typography60 = new Typography(textStyle10, textStyle12, textStyle14, textStyle16, textStyle18, textStyle20, textStyle24, textStyle30, textStyle36, textStyle48, TextStyles.create(0L, spriteSize60sp, FontWeight.Companion.getNormal(), createFontFamily, 0L, 0, 0, sp11, 16646105));
        textStyles = typography60;
    }
}
