/*
 * Derives, once per set of inputs, the CAM16 factors that colour conversion reads as public final
 * fields. These are the cone-space white's adaptation gains, the luminance-level factor fl and its
 * fourth root, the background factors n, z, nbb and ncb, and the surround factors c and nc. make
 * is the one path to the private constructor.
 */
package color.cam16;

/**
 * The CAM16 viewing conditions that {@link Cam16Color} converts under: {@link #DEFAULT} is the sRGB standard's (D65
 * white, an adapting luminance of 200/pi times the Y of L* 50, a background of L* 50, average surround).
 */
public final class ViewingConditions {
    /**
     * Surround 2 gives f = 1.0 and so c = 0.69. The luminance is about 63.66 × 18.42 / 100 ≈
     * 11.73, since yFromLstar(50) ≈ 18.42.
     */
    public static final ViewingConditions DEFAULT = make(Cam16Matrices.WHITE_POINT_D65,
            (float) (200.0 / Math.PI * Cam16Matrices.yFromLstar(50.0f) / 100.0), 50.0f, 2.0f, false);

    public final float aw;
    public final float nbb;
    public final float ncb;
    public final float c;
    public final float nc;
    public final float n;
    public final float[] rgbD;
    public final float fl;
    public final float flRoot;
    public final float z;

    private ViewingConditions(float n, float aw, float nbb, float ncb, float c, float nc, float[] rgbD, float fl, float flRoot, float z) {
        this.n = n;
        this.aw = aw;
        this.nbb = nbb;
        this.ncb = ncb;
        this.c = c;
        this.nc = nc;
        this.rgbD = rgbD;
        this.fl = fl;
        this.flRoot = flRoot;
        this.z = z;
    }

    static ViewingConditions make(float[] whitePoint, float adaptingLuminance, float backgroundLstar, float surround, boolean discountingIlluminant) {
        float[][] m = Cam16Matrices.XYZ_TO_CONE;
        float[] rgbW = new float[3];
        for (int i = 0; i < 3; i++) {
            rgbW[i] = whitePoint[0] * m[i][0] + whitePoint[1] * m[i][1] + whitePoint[2] * m[i][2];
        }
        float f = 0.8f + surround / 10.0f;
        // Interpolates c linearly between surround levels: f 0.8 gives 0.525, 0.9 gives 0.59, and
        // 1.0 gives 0.69.
        float c = f >= 0.9f ? 0.59f + (0.69f - 0.59f) * ((f - 0.9f) * 10.0f) : 0.525f + (0.59f - 0.525f) * ((f - 0.8f) * 10.0f);
        float d = discountingIlluminant ? 1.0f : f * (1.0f - (1.0f / 3.6f) * (float) Math.exp((-adaptingLuminance - 42.0f) / 92.0f));
        // Clamps the degree of adaptation d to 0..1; discounting the illuminant forces it to 1.
        d = Math.max(0.0f, Math.min(1.0f, d));
        float[] rgbD = new float[3];
        for (int i = 0; i < 3; i++) {
            // With d = 1 each gain is 100 / white channel, so the adapted white reaches 100 in
            // every cone; d = 0 leaves a gain of 1.
            rgbD[i] = d * (100.0f / rgbW[i]) + 1.0f - d;
        }
        float k = 1.0f / (5.0f * adaptingLuminance + 1.0f);
        float k4 = k * k * k * k;
        float k4F = 1.0f - k4;
        float fl = k4 * adaptingLuminance + 0.1f * k4F * k4F * (float) Math.cbrt(5.0 * adaptingLuminance);
        float n = Cam16Matrices.yFromLstar(backgroundLstar) / whitePoint[1];
        float z = 1.48f + (float) Math.sqrt(n);
        float nbb = 0.725f / (float) Math.pow(n, 0.2);
        float[] rgbA = new float[3];
        for (int i = 0; i < 3; i++) {
            float factor = (float) Math.pow(fl * rgbD[i] * rgbW[i] / 100.0, 0.42);
            rgbA[i] = 400.0f * factor / (factor + 27.13f);
        }
        float aw = (2.0f * rgbA[0] + rgbA[1] + 0.05f * rgbA[2]) * nbb;
        // nbb fills both nbb and ncb, and f is stored as nc.
        return new ViewingConditions(n, aw, nbb, nbb, c, f, rgbD, fl, (float) Math.pow(fl, 0.25), z);
    }
}
