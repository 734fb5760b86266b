package app.ui6;

import graphics.Color2;
import kotlin.jvm.functions.Function0;

public final class DefaultColorProvider implements Function0 {
    /**
     * Single shared instance. Each invoke wraps Color2.Default in a new Color2.
     */
    public final static DefaultColorProvider instance = new DefaultColorProvider();

    @Override
    public final Object invoke() {
        long aValr2 = Color2.Default;
        Color2 aVal = new Color2(aValr2);
        return aVal;
    }
}
