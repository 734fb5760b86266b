/*
 * Function that turns its argument into an int index, reads that element from the held list and
 * returns null. Both switch branches run the same steps.
 */
package app.ui.actions;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class IndexLookup implements Function1 {
    public final int $dispatchType;
    public final List $key;

    public IndexLookup(int dispatchType, List key) {
        this.$dispatchType = dispatchType;
        this.$key = key;
    }

    @Override
    public final Object invoke(Object value) {
        switch(this.$dispatchType) {
            case 0: {
                // A non-Number argument throws ClassCastException. intValue truncates, so 2.7
                // reads index 2, and an index outside the list's bounds throws.
                int index = ((Number)value).intValue();
                this.$key.get(index);
                break;
            }
            default: {
                int index = ((Number)value).intValue();
                this.$key.get(index);
            }
        }

        return null;
    }
}
