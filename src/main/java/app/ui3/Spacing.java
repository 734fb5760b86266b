package app.ui3;

import app.result.KClass;

import dimension.FloatHelper;

import strings.HashHelper;

import drawing.DrawUtils;

/**
 * Holds a fixed scale of thirteen spacing sizes, named from half a step up to nine steps, and
 * compares it by value. equals checks each field with FloatHelper.areEqual, hashCode folds all the
 * fields through DrawUtils.combineHash with multiplier 31, and toString turns each size into text
 * with FloatHelper.toInt before joining them in declaration order. A new field has to be added to
 * the constructor and to all three methods, or equal objects could print or hash differently.
 */
public final class Spacing {
    public final float spacing0_5;
    public final float spacing1;
    public final float spacing1_5;
    public final float spacing2;
    public final float spacing2_5;
    public final float spacing3;
    public final float spacing3_5;
    public final float spacing4;
    public final float spacing5;
    public final float spacing6;
    public final float spacing7;
    public final float spacing8;
    public final float spacing9;

    public Spacing(float spacing0_5, float spacing1, float spacing1_5,
                   float spacing2, float spacing2_5, float spacing3, float spacing3_5, float spacing4, float spacing5, float spacing6, float spacing7, float spacing8, float spacing9) {
        this.spacing0_5 = spacing0_5;
        this.spacing1 = spacing1;
        this.spacing1_5 = spacing1_5;
        this.spacing2 = spacing2;
        this.spacing2_5 = spacing2_5;
        this.spacing3 = spacing3;
        this.spacing3_5 = spacing3_5;
        this.spacing4 = spacing4;
        this.spacing5 = spacing5;
        this.spacing6 = spacing6;
        this.spacing7 = spacing7;
        this.spacing8 = spacing8;
        this.spacing9 = spacing9;
    }

    /**
     * Only spacing4 has an accessor; the other sizes are read through their public final fields.
     */
    public final float getSpacing4(){
        return spacing4;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Spacing)) return false;
        Spacing spacing = (Spacing) o;
        // Each float is compared through FloatHelper.areEqual rather than ==. Any field compared
        // here must also feed hashCode, so that objects that compare equal still hash alike.
        return   FloatHelper.areEqual(spacing0_5, spacing.spacing0_5)  && FloatHelper.areEqual(spacing1, spacing.spacing1)  && FloatHelper.areEqual(spacing1_5, spacing.spacing1_5)  && FloatHelper.areEqual(spacing2, spacing.spacing2)  && FloatHelper.areEqual(spacing2_5, spacing.spacing2_5)  && FloatHelper.areEqual(spacing3, spacing.spacing3)  && FloatHelper.areEqual(spacing3_5, spacing.spacing3_5)  && FloatHelper.areEqual(spacing4, spacing.spacing4)  && FloatHelper.areEqual(spacing5, spacing.spacing5)  && FloatHelper.areEqual(spacing6, spacing.spacing6)  && FloatHelper.areEqual(spacing7, spacing.spacing7)  && FloatHelper.areEqual(spacing8, spacing.spacing8)  && FloatHelper.areEqual(spacing9, spacing.spacing9);
    }

    @Override
    public final int hashCode() {
        // The hash starts from spacing0_5's hash times 31, and each combineHash call folds the
        // next field into the running result. Finally spacing9's hash is added directly, with no
        // combine step.
        int result = Float.hashCode(spacing0_5) * 31;
        result = DrawUtils.combineHash(result, spacing1, 31);
        result = DrawUtils.combineHash(result, spacing1_5, 31);
        result = DrawUtils.combineHash(result, spacing2, 31);
        result = DrawUtils.combineHash(result, spacing2_5, 31);
        result = DrawUtils.combineHash(result, spacing3, 31);
        result = DrawUtils.combineHash(result, spacing3_5, 31);
        result = DrawUtils.combineHash(result, spacing4, 31);
        result = DrawUtils.combineHash(result, spacing5, 31);
        result = DrawUtils.combineHash(result, spacing6, 31);
        result = DrawUtils.combineHash(result, spacing7, 31);
        result = DrawUtils.combineHash(result, spacing8, 31);
        return Float.hashCode(spacing9) + result;
    }

    @Override
    public final String toString() {
        // Every size is converted to text before any appending starts. The builder then takes
        // label and value segments in alternating order, each label before its value, and finish
        // appends spacing9's text and the closing parenthesis.
        String text0_5 = FloatHelper.toInt(spacing0_5);
        String text1 = FloatHelper.toInt(spacing1);
        String text1_5 = FloatHelper.toInt(spacing1_5);
        String text2 = FloatHelper.toInt(spacing2);
        String text2_5 = FloatHelper.toInt(spacing2_5);
        String text3 = FloatHelper.toInt(spacing3);
        String text3_5 = FloatHelper.toInt(spacing3_5);
        String text4 = FloatHelper.toInt(spacing4);
        String text5 = FloatHelper.toInt(spacing5);
        String text6 = FloatHelper.toInt(spacing6);
        String text7 = FloatHelper.toInt(spacing7);
        String text8 = FloatHelper.toInt(spacing8);
        String text9 = FloatHelper.toInt(spacing9);
        StringBuilder stringBuilder1 = KClass.builderOf("Spacing(spacing0_5=", text0_5, ", spacing1=", text1, ", spacing1_5=");
        HashHelper.appendPairs(stringBuilder1, text1_5, ", spacing2=", text2, ", spacing2_5=");
        HashHelper.appendPairs(stringBuilder1, text2_5, ", spacing3=", text3, ", spacing3_5=");
        HashHelper.appendPairs(stringBuilder1, text3_5, ", spacing4=", text4, ", spacing5=");
        HashHelper.appendPairs(stringBuilder1, text5, ", spacing6=", text6, ", spacing7=");
        HashHelper.appendPairs(stringBuilder1, text7, ", spacing8=", text8, ", spacing9=");
        String string = KClass.finish(stringBuilder1, text9, ")");
        return string;
    }
}
