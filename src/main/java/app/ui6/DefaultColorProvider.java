package app.ui6;

import graphics.Color2;
import kotlin.jvm.functions.Function0;

public final class DefaultColorProvider implements Function0 {
    /**
     * Single shared instance. Each invoke boxes Color2.Default (Color.Black) as a Color.
     */
    public final static DefaultColorProvider instance = new DefaultColorProvider();

    @Override
    public final Object invoke() {
        long aValr2 = Color2.Default;
        Object aVal = Color2.box(aValr2);
        return aVal;
    }
}
