package app.ui3;

import androidx.compose.foundation.shape.CornerSizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class DefaultPadding {
    public static final StaticProvidableCompositionLocal<Shapes> paddingStyle = new StaticProvidableCompositionLocal<>(new f2.e_2(8));

    /**
     * Fourteen positional entries. The first sets a zero corner on all four sides, and the last passes
     * r0.g_2.a itself rather than a call.
     */
    public static final Shapes defaultPadding = new Shapes(
            new RoundedCornerShape(CornerSizeKt.getZeroCornerSize(), CornerSizeKt.getZeroCornerSize(), CornerSizeKt.getZeroCornerSize(), CornerSizeKt.getZeroCornerSize()),
            r0.g_2.a(2),
            r0.g_2.a(4),
            r0.g_2.b(6, 4, 0.0f, 4),
            r0.g_2.b(12, 4, 4, 0.0f),
            r0.g_2.a(6),
            r0.g_2.a(8),
            r0.g_2.b(6, 8, 0.0f, 8),
            r0.g_2.a(12),
            r0.g_2.b(12, 12, 12, 0.0f),
            r0.g_2.a(16),
            r0.g_2.a(24),
            r0.g_2.a(32),
            r0.g_2.a
    );

}
