package color.cam16;

/**
 * The CAM16 model's constants that {@link Cam16Color} uses: sRGB to XYZ (D65), XYZ to the CAM16 cone space (CAT16)
 * and back, and the sRGB linearisation (a channel of 0 to 255 to linear 0 to 100).
 */
public final class Cam16Matrices {
    private Cam16Matrices() {
    }

    public static final float[][] RGB_TO_XYZ = {
            {0.41233895f, 0.35762064f, 0.18051042f},
            {0.2126f, 0.7152f, 0.0722f},
            {0.01932141f, 0.11916382f, 0.95034478f}};

    public static final float[][] XYZ_TO_CONE = {
            {0.401288f, 0.650173f, -0.051461f},
            {-0.250268f, 1.204414f, 0.045854f},
            {-0.002079f, 0.048952f, 0.953127f}};

    public static final float[][] CONE_TO_XYZ = {
            {1.86206786f, -1.01125463f, 0.14918677f},
            {0.38752654f, 0.62144744f, -0.00897398f},
            {-0.01584150f, -0.03412294f, 1.04996444f}};

    /** The D65 white point in XYZ. */
    static final float[] WHITE_POINT_D65 = {95.047f, 100.0f, 108.883f};

    public static float linearize(int channel) {
        float normalized = channel / 255.0f;
        return (normalized <= 0.04045f ? normalized / 12.92f : (float) Math.pow((normalized + 0.055f) / 1.055f, 2.4f)) * 100.0f;
    }

    /** The relative luminance Y (0 to 100) of a CIE L* lightness. */
    static float yFromLstar(float lstar) {
        return (lstar > 8.0f ? (float) Math.pow((lstar + 16.0) / 116.0, 3.0) : lstar / 903.2963f) * 100.0f;
    }
}
