/*
 * Supplies the fallback ColorScheme and a static composition local typed to ColorScheme whose
 * default comes from the factory new f2.e_2(5).
 */
package app.ui3;

import p2.a0_2;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class DefaultColors {
    /**
     * Being a static local, providing a new value here recomposes the whole subtree under the
     * provider instead of only the readers.
     */
    public static final StaticProvidableCompositionLocal<ColorScheme> colorStyle = new StaticProvidableCompositionLocal<>(new f2.e_2(5));

    /**
     * Arguments follow ColorScheme's constructor order; most pass a long literal to a0_2.d, while
     * the success, error, warning and info slots use a0_2.c with an int, and border and input
     * share one literal.
     */
    public static final ColorScheme defaultColorScheme = new ColorScheme(
            a0_2.d(4294506744L),
            a0_2.d(4281287766L),
            a0_2.d(4294967295L),
            a0_2.d(4281287766L),
            a0_2.d(4294967295L),
            a0_2.d(4278190080L),
            a0_2.d(4292556627L),
            a0_2.d(4294967295L),
            a0_2.d(4281287766L),
            a0_2.d(4294967295L),
            a0_2.d(4293521138L),
            a0_2.d(4285365384L),
            a0_2.c(859145333),
            a0_2.d(4281697397L),
            a0_2.c(871521091),
            a0_2.d(4294073155L),
            a0_2.c(872391936),
            a0_2.d(4294944000L),
            a0_2.c(862813320),
            a0_2.d(4285365384L),
            a0_2.d(4293389038L),
            a0_2.d(4293389038L),
            a0_2.d(4283161087L)
    );


}
