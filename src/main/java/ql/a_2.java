package ql;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Two library statics under the name the decompiled common.AppUtils gives their (merged) holder. Java, so that the
 * composable can be called with the caller's composer.
 * - A(key) = androidx.savedstate's missing-key error: thrown by the Bundle readers (getLongOrThrow ..) when a key is
 *   absent or holds another type.
 * - d(modifier, state, contentPadding, reverseLayout, isVertical, flingBehavior, userScrollEnabled, overscrollEffect,
 *   horizontalAlignment, verticalArrangement, verticalAlignment, horizontalArrangement, content, composer, changed,
 *   changed1, defaults) = foundation's LazyList (internal) with beyondBoundsItemCount left to its default (bit 8 of the
 *   callers' defaults, 6400 and 1792, is its default bit; the call passes 0 in its place).
 */
public final class a_2 {
  private a_2() {}

  public static Void A(String key) {
    throw new IllegalArgumentException("No valid saved state was found for the key '" + key
        + "'. It may be missing, null, or not of the expected type.");
  }

  public static void d(Modifier modifier, LazyListState state, PaddingValues contentPadding, boolean reverseLayout,
      boolean isVertical, FlingBehavior flingBehavior, boolean userScrollEnabled, OverscrollEffect overscrollEffect,
      Alignment.Horizontal horizontalAlignment, Arrangement.Vertical verticalArrangement,
      Alignment.Vertical verticalAlignment, Arrangement.Horizontal horizontalArrangement,
      Function1<? super LazyListScope, Unit> content, Composer composer, int changed, int changed1, int defaults) {
    LazyListKt.LazyList(modifier, state, contentPadding, reverseLayout, isVertical, flingBehavior, userScrollEnabled,
        overscrollEffect, 0, horizontalAlignment, verticalArrangement, verticalAlignment, horizontalArrangement, content,
        composer, changed, changed1, defaults);
  }
}
