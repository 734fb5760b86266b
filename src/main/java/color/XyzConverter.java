package color;

import androidx.core.graphics.ColorUtils;

/** CIE XYZ (D65, Y from 0 to 100) to an ARGB colour: androidx.core's {@code ColorUtils.XYZToColor}. */
public final class XyzConverter {
    private XyzConverter() {
    }

    public static int toArgb(float x, float y, float z) {
        return ColorUtils.XYZToColor(x, y, z);
    }
}
