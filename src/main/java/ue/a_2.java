package ue;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.compose.LifecycleEffectKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * lifecycle-runtime-compose: d(onResume, composer, changed) = LifecycleEventEffect(ON_RESUME, LocalLifecycleOwner,
 * onResume) (the gallery's permission screen reloads on resume: `ue.a_2.d(onResume, composerImpl, 0)`).
 */
public final class a_2 {
  private a_2() {}

  public static void d(Function0<Unit> onResume, Composer composer, int changed) {
    LifecycleEffectKt.LifecycleEventEffect(Lifecycle.Event.ON_RESUME, null, onResume, composer, changed, 2);
  }
}
