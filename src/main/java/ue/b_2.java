package ue;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.lifecycle.compose.FlowExtKt;
import kotlinx.coroutines.flow.StateFlow;

/**
 * lifecycle-runtime-compose's statics under the name the decompiled callers give their (merged) holder, which the
 * colour holders also extend (`AccentColors extends ue.b_2`), so it is an open class.
 * - f(flow, composer) = StateFlow.collectAsStateWithLifecycle(): `ue.b_2.f(viewModel.state, composerImpl).value as
 *   PhotoSelectionState?`, the screen state of each view model. Java, to call the composable with that composer; the
 *   default mask 7 leaves lifecycle owner, minimum state and context to it (the receiver has no bit).
 * - c(onStart, owner, composer, changed, defaults) = LifecycleEventEffect(ON_START, owner, onStart): the screens'
 *   start callbacks (`ue.b_2.c(onStart, null, composerImpl, 0, 2)`); defaults bit 2 takes LocalLifecycleOwner.
 */
public class b_2 {
  public static <T> State<T> f(StateFlow<? extends T> flow, Composer composer) {
    return FlowExtKt.collectAsStateWithLifecycle(flow, (androidx.lifecycle.LifecycleOwner) null, null, null, composer, 0, 7);
  }

  public static void c(kotlin.jvm.functions.Function0<kotlin.Unit> onStart, androidx.lifecycle.LifecycleOwner owner,
      Composer composer, int changed, int defaults) {
    androidx.lifecycle.compose.LifecycleEffectKt.LifecycleEventEffect(
        androidx.lifecycle.Lifecycle.Event.ON_START, owner, onStart, composer, changed, defaults);
  }
}
