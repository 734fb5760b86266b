/*
 * Starts gesture detection on a pointer-input scope, with kind choosing the tag of the t_2 object
 * that wraps the stored onPointer function. Each branch calls PointerDragHandler.detectGestures
 * with the same arguments apart from that tag.
 */
package app.ui.compose2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import com.stripe.android.paymentsheet.verticalmode.t_2;
import androidx.compose.ui.input.pointer.PointerInputScope;
import f0.PointerDragHandler;
import kotlin.coroutines.Continuation;
import rx.Unit;
import coroutines.CoroutineSingletons;

public final class PointerInputHandler implements PointerInputEventHandler {
    public final int kind;
    public final hy.Function0 onPointer;

    public PointerInputHandler(int kind, hy.Function0 onPointer) {
        this.kind = kind;
        this.onPointer = onPointer;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        // Kind 0 passes tag 2, kind 1 passes 6, and any other value passes 10 to t_2; no branch
        // calls onPointer directly.
        switch (kind) {
            case 0: {
                Object result = PointerDragHandler.detectGestures(scope, null, null, new t_2(2, onPointer), continuation, 7);
                // A suspended result is returned as is so the coroutine can resume later; any
                // completed result is replaced by Unit.INSTANCE.
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 1: {
                Object result = PointerDragHandler.detectGestures(scope, null, null, new t_2(6, onPointer), continuation, 7);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            default: {
                Object result = PointerDragHandler.detectGestures(scope, null, null, new t_2(10, onPointer), continuation, 7);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
        }
    }
}
