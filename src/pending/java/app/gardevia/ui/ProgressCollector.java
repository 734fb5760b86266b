package app.gardevia.ui;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import u1.d1_2;

public final class ProgressCollector implements l10.i_2 {
    public final float cellSize;
    public final int columns;
    public final float step;
    public final ny.d_2 dimens;
    public final u1.v0_2 sliderState;
    public final Function1 onChange;
    public final y2.a_2 feedback;

    public ProgressCollector(float cellSize, int columns, float step, ny.d_2 dimens, u1.v0_2 sliderState, Function1 onChange, y2.a_2 feedback) {
        this.cellSize = cellSize;
        this.columns = columns;
        this.step = step;
        this.dimens = dimens;
        this.sliderState = sliderState;
        this.onChange = onChange;
        this.feedback = feedback;
    }

    /**
     * Maps the emitted (x, y) pair to a float value rounded to two places and, only when the
     * value actually changes, notifies the callback, performs haptic feedback and updates the
     * slider state.
     *
     * @param pair the emitted pair; first = x, second = y
     * @param continuation current coroutine continuation
     * @return Unit
     */
    @Override
    public final Object emit(Object pair, Continuation continuation) {
        rx.k_2 position = (rx.k_2) pair;
        int x_pos = ((Number) position.a).intValue();
        // int over float gives a float division. Example: x=2, y=30, cellSize 60, columns 4, step
        // 1 gives (0.5 + 2) / 4 * 1 = 0.625. With dimens.a 0.5, that makes 1.125 before rounding.
        float offset = (((Number) position.b).intValue() / cellSize + x_pos) / columns * step;
        float rounded = p20.g_2.R(dimens.a + offset, 2);
        d1_2 state = (d1_2) this.sliderState;
        // Repeated positions that round to the current value fire nothing. onChange runs before
        // the state is updated.
        if (rounded != state.h()) {
            onChange.invoke(Float.valueOf(rounded));
            feedback.a(26);
            state.i(rounded);
        }
        return rx.a0_2.a;
    }
}
