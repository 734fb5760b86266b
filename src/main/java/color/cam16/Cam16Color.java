/*
 * Converts an sRGB ARGB integer into CAM16 appearance attributes and back again. fromArgb
 * linearizes each channel, maps it to XYZ and then to cone space, scales it by per-channel
 * adaptation factors, compresses it nonlinearly, and derives hue, lightness J, chroma and an
 * opponent pair. fromJch skips that pipeline and fills the same fields directly from J, chroma and
 * hue. toArgb runs the pipeline in reverse with caller-supplied conditions and passes the
 * resulting XYZ to XyzConverter. Both factories use ViewingConditions.DEFAULT, so the two
 * directions share conditions only when toArgb is also given DEFAULT.
 */
package color.cam16;

import android.graphics.Color;

import color.XyzConverter;

/**
 * Represents a color in the CAM16 color appearance model.
 */
public final class Cam16Color {
    /**
     * Chroma C. When it is 0, toArgb makes alpha 0.
     */
    public final float chroma;
    /**
     * Hue angle in degrees. fromArgb keeps it in [0, 360), but fromJch stores the caller's value
     * without wrapping it.
     */
    public final float hue;
    /**
     * Both factories compute this from lightness as 1.7·J/(1 + 0.007·J), not from the viewing
     * conditions; toArgb never reads it.
     */
    public final float brightness;
    /**
     * Lightness J, normally 0 to 100; toArgb divides by its square root, with a guard for 0.
     */
    public final float lightness;
    /**
     * opponentA and opponentB hold M*·cos h and M*·sin h, where M* = ln(1 + 0.0228·M)·43.85965 and
     * M = C·flRoot; toArgb reads neither.
     */
    public final float opponentA;
    public final float opponentB;

    /**
     * The parameter order (hue, chroma, lightness, brightness, a, b) differs from the field
     * declaration order, so callers must pass positions in this order.
     */
    public Cam16Color(float hue, float chroma, float lightness, float brightness, float opponentA, float opponentB) {
        this.chroma = chroma;
        this.hue = hue;
        this.brightness = brightness;
        this.lightness = lightness;
        this.opponentA = opponentA;
        this.opponentB = opponentB;
    }

    /** Creates a CAM16 color from a given Android color integer under the default viewing conditions. */
    public static Cam16Color fromArgb(int argb) {
        ViewingConditions vc = ViewingConditions.DEFAULT;
        // Each 0–255 channel is linearized first, because the matrices that follow act on linear
        // light.
        float r = Cam16Matrices.linearize(Color.red(argb));
        float g = Cam16Matrices.linearize(Color.green(argb));
        float b = Cam16Matrices.linearize(Color.blue(argb));

        // Row i of RGB_TO_XYZ dotted with (r, g, b) gives X, Y or Z; the next block applies
        // XYZ_TO_CONE the same way.
        float x = r * Cam16Matrices.RGB_TO_XYZ[0][0] + g * Cam16Matrices.RGB_TO_XYZ[0][1] + b * Cam16Matrices.RGB_TO_XYZ[0][2];
        float y = r * Cam16Matrices.RGB_TO_XYZ[1][0] + g * Cam16Matrices.RGB_TO_XYZ[1][1] + b * Cam16Matrices.RGB_TO_XYZ[1][2];
        float z = r * Cam16Matrices.RGB_TO_XYZ[2][0] + g * Cam16Matrices.RGB_TO_XYZ[2][1] + b * Cam16Matrices.RGB_TO_XYZ[2][2];

        float rT = x * Cam16Matrices.XYZ_TO_CONE[0][0] + y * Cam16Matrices.XYZ_TO_CONE[0][1] + z * Cam16Matrices.XYZ_TO_CONE[0][2];
        float gT = x * Cam16Matrices.XYZ_TO_CONE[1][0] + y * Cam16Matrices.XYZ_TO_CONE[1][1] + z * Cam16Matrices.XYZ_TO_CONE[1][2];
        float bT = x * Cam16Matrices.XYZ_TO_CONE[2][0] + y * Cam16Matrices.XYZ_TO_CONE[2][1] + z * Cam16Matrices.XYZ_TO_CONE[2][2];

        // Chromatic adaptation scales each cone response by its factor from the viewing
        // conditions, and toArgb later divides by the same factors.
        float rD = vc.rgbD[0] * rT;
        float gD = vc.rgbD[1] * gT;
        float bD = vc.rgbD[2] * bT;

        // The power is taken of the absolute value because a negative base raised to 0.42 gives
        // NaN; the following lines restore the sign with signum.
        float rA = (float) Math.pow(Math.abs(rD) * vc.fl / 100.0, 0.42);
        float gA = (float) Math.pow(Math.abs(gD) * vc.fl / 100.0, 0.42);
        float bA = (float) Math.pow(Math.abs(bD) * vc.fl / 100.0, 0.42);

        // The compression 400·x/(x + 27.13) keeps each response strictly between -400 and 400; for
        // example, rA = 27.13 gives 200.
        float rAF = Math.signum(rD) * 400.0f * rA / (rA + 27.13f);
        float gAF = Math.signum(gD) * 400.0f * gA / (gA + 27.13f);
        float bAF = Math.signum(bD) * 400.0f * bA / (bA + 27.13f);

        // The opponent axes are a = (11R − 12G + B)/11 and b = (R + G − 2B)/9; u feeds the chroma
        // denominator and p2 is the achromatic signal.
        float a = (float) (gAF * -12.0 + rAF * 11.0 + bAF) / 11.0f;
        float bPrime = (float) (rAF + gAF - bAF * 2.0) / 9.0f;
        float u = (20.0f * rAF + 20.0f * gAF + 21.0f * bAF) / 20.0f;
        float p2 = (40.0f * rAF + 20.0f * gAF + bAF) / 20.0f;
        float atan2 = (float) Math.atan2(bPrime, a);
        float atanDegrees = atan2 * 180.0f / (float) Math.PI;
        // atan2 returns angles in [-180, 180] degrees, so negative values wrap; for example, -90
        // becomes 270.
        float hue = atanDegrees < 0.0f ? atanDegrees + 360.0f : atanDegrees >= 360.0f ? atanDegrees - 360.0f : atanDegrees;
        float hRad = hue * (float) Math.PI / 180.0f;
        // The achromatic response is A = p2·Nbb, and J = 100·(A/Aw)^(c·z), so A equal to the
        // white's Aw gives J = 100.
        float ac = p2 * vc.nbb;
        float j = 100.0f * (float) Math.pow(ac / vc.aw, vc.z * vc.c);
        Math.sqrt(j / 100.0f);
        float awPlus4 = vc.aw + 4.0f;

        // Adding 360° to hues below 20.14 adds 2π radians, which leaves the cosine unchanged. The
        // eccentricity scales the opponent magnitude sqrt(a² + b²), and the result is divided by u
        // + 0.305.
        float t = (float) (Math.cos((hue < 20.14 ? 360.0f + hue : hue) * Math.PI / 180.0 + 2.0) + 3.8)
                * 0.25f * 3846.1538f * vc.nc * vc.ncb * (float) Math.sqrt(bPrime * bPrime + a * a) / (u + 0.305f);

        // Chroma is C = (1.64 − 0.29^n)^0.73 · t^0.9 · sqrt(J/100), and toArgb inverts this step
        // by step.
        float alpha = (float) Math.pow(1.64 - Math.pow(0.29, vc.n), 0.73) * (float) Math.pow(t, 0.9);
        float c = alpha * (float) Math.sqrt(j / 100.0);
        Math.sqrt(alpha * vc.c / awPlus4);

        float mStar = (float) Math.log(vc.flRoot * c * 0.0228f + 1.0f) * 43.85965f;
        // When M is 0, M* is 0, so both opponent values are 0 whatever the hue.
        float aStar = mStar * (float) Math.cos(hRad);
        float bStar = mStar * (float) Math.sin(hRad);

        // For J = 50, the brightness slot gets 1.7·50/(1 + 0.35) = 85/1.35 ≈ 62.96.
        return new Cam16Color(hue, c, j, 1.7f * j / (0.007f * j + 1.0f), aStar, bStar);
    }

    /**
     * Creates a CAM16 color from lightness J, chroma and hue in degrees under the default viewing conditions.
     */
    public static Cam16Color fromJch(float j, float c, float h) {
        ViewingConditions v = ViewingConditions.DEFAULT;

        double jRatio = j / 100.0;
        Math.sqrt(jRatio);
        float awPlus4 = v.aw + 4.0f;
        // Colorfulness M = flRoot·C is the same quantity fromArgb computes. Hue enters only
        // through cos and sin, so h = 370 and h = 10 give the same opponent pair, even though hue
        // stores 370.
        float m = v.flRoot * c;
        Math.sqrt(c / (float) Math.sqrt(jRatio) * v.c / awPlus4);

        float mStar = (float) Math.log(m * 0.0228 + 1.0) * 43.85965f;
        double hLastRad = h * (float) Math.PI / 180.0f;

        return new Cam16Color(
                h,
                c,
                j,
                1.7f * j / (1.0f + 0.007f * j),
                mStar * (float) Math.cos(hLastRad),
                mStar * (float) Math.sin(hLastRad)
        );
    }

    /**
     * Converts this CAM16 color to its corresponding ARGB integer representation under the given
     * viewing conditions.
     */
    public int toArgb(ViewingConditions vc) {
        // This inverts C = alpha·sqrt(J/100). The guard returns 0 when J is 0, avoiding division
        // by zero, or when C is 0; pAc, gamma, pub and pvb then all become 0.
        float alpha = (chroma == 0.0f || this.lightness == 0.0f) ? 0.0f : chroma / (float) Math.sqrt(this.lightness / 100.0);

        // Recovers t from alpha by dividing out (1.64 − 0.29^n)^0.73 and undoing the 0.9 power.
        float pAc = (float) Math.pow(alpha / Math.pow(1.64 - Math.pow(0.29, vc.n), 0.73), 1.0 / 0.9);

        double hueRad = hue * (float) Math.PI / 180.0f;

        // This is the same eccentricity as in fromArgb, just without the 20.14 shift, which a 2π
        // offset inside cos would not change anyway.
        float e = 0.25f * (float) (Math.cos(2.0 + hueRad) + 3.8);

        // Inverts J = 100·(A/Aw)^(c·z) to recover the achromatic response A; for example, J = 100
        // gives A = Aw.
        float ap = vc.aw * (float) Math.pow(this.lightness / 100.0, 1.0 / vc.c / vc.z);
        float p1 = e * 3846.1538f * vc.nc * vc.ncb;

        // Dividing by Nbb recovers p2 from A = p2·Nbb.
        float bp = ap / vc.nbb;

        float hSin = (float) Math.sin(hueRad);
        float hCos = (float) Math.cos(hueRad);

        // Solves for the scale gamma so that gamma·cos h and gamma·sin h reproduce the opponent
        // components consistent with t, p2 and the eccentricity.
        float gamma = (0.305f + bp) * 23.0f * pAc / (pAc * 108.0f * hSin + (11.0f * pAc * hCos + p1 * 23.0f));
        float pub = hCos * gamma;
        float pvb = gamma * hSin;

        // A linear system recovers the three compressed responses from p2, a and b; when a = b =
        // 0, all three equal 460·p2/1403.
        float ra = (460.0f * bp + 451.0f * pub + 288.0f * pvb) / 1403.0f;
        float ga = (460.0f * bp - 891.0f * pub - 261.0f * pvb) / 1403.0f;
        float ba = (460.0f * bp - 220.0f * pub - 6300.0f * pvb) / 1403.0f;

        // Inverts the 400·x/(x + 27.13) compression. If |ra| exceeds 400 the quotient turns
        // negative and max clamps it to 0; at exactly 400 it becomes infinite.
        float fp = (float) Math.max(0.0f, (27.13 * Math.abs(ra)) / (400.0 - Math.abs(ra)));

        // Undoes the 0.42 power and the fl/100 scale, then restores the sign that abs removed; the
        // green and blue lines repeat this.
        float rCScalar = Math.signum(ra) * (100.0f / vc.fl) * (float) Math.pow(fp, 1.0 / 0.42);

        float fpR = (float) Math.max(0.0f, (27.13 * Math.abs(ga)) / (400.0 - Math.abs(ga)));
        float gCScalar = Math.signum(ga) * (100.0f / vc.fl) * (float) Math.pow(fpR, 1.0 / 0.42);

        float fpG = (float) Math.max(0.0f, (27.13 * Math.abs(ba)) / (400.0 - Math.abs(ba)));
        float bCScalar = Math.signum(ba) * (100.0f / vc.fl) * (float) Math.pow(fpG, 1.0 / 0.42);

        // Divides out the adaptation factors that fromArgb applied.
        float rF = rCScalar / vc.rgbD[0];
        float gF = gCScalar / vc.rgbD[1];
        float bF = bCScalar / vc.rgbD[2];

        // CONE_TO_XYZ maps back to XYZ, and XyzConverter then builds the ARGB integer.
        float x = rF * Cam16Matrices.CONE_TO_XYZ[0][0] + gF * Cam16Matrices.CONE_TO_XYZ[0][1] + bF * Cam16Matrices.CONE_TO_XYZ[0][2];
        float y = rF * Cam16Matrices.CONE_TO_XYZ[1][0] + gF * Cam16Matrices.CONE_TO_XYZ[1][1] + bF * Cam16Matrices.CONE_TO_XYZ[1][2];
        float z = rF * Cam16Matrices.CONE_TO_XYZ[2][0] + gF * Cam16Matrices.CONE_TO_XYZ[2][1] + bF * Cam16Matrices.CONE_TO_XYZ[2][2];

        return XyzConverter.toArgb(x, y, z);
    }
}
