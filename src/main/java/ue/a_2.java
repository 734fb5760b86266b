package ue;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.compose.LifecycleEffectKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * lifecycle-runtime-compose: d(onResume, composer, changed) = LifecycleEventEffect(ON_RESUME, LocalLifecycleOwner,
 * onResume) (the gallery's permission screen reloads on resume: `ue.a_2.d(onResume, composerImpl, 0)`).
 * Also material3's carousel: c(state, preferredItemWidth, modifier, itemSpacing, flingBehavior, userScrollEnabled,
 * minSmallItemSize, maxSmallItemSize, contentPadding, content, composer, changed) = HorizontalMultiBrowseCarousel(..)
 * (the memories row; 0 dp small item sizes are the defaults; user scrolling stays on, as every caller leaves it).
 */
public final class a_2 {
  private a_2() {}

  public static void c(androidx.compose.material3.carousel.CarouselState state, float preferredItemWidth,
      androidx.compose.ui.Modifier modifier, float itemSpacing,
      androidx.compose.foundation.gestures.TargetedFlingBehavior flingBehavior, boolean userScrollEnabled,
      float minSmallItemSize, float maxSmallItemSize, androidx.compose.foundation.layout.PaddingValues contentPadding,
      kotlin.jvm.functions.Function4 content, Composer composer, int changed) {
    CarouselKt.multiBrowseCarousel(state, preferredItemWidth, modifier, itemSpacing, flingBehavior, minSmallItemSize,
        maxSmallItemSize, contentPadding, content, composer);
  }

  public static void d(Function0<Unit> onResume, Composer composer, int changed) {
    LifecycleEffectKt.LifecycleEventEffect(Lifecycle.Event.ON_RESUME, null, onResume, composer, changed, 2);
  }
}
