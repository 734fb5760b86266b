/*
 * A no-argument callback for a palette choice. It first reports the stored DesignTextColorState
 * through onClick, then launches a PagerScrollCoroutine on the given scope with the PagerState and
 * the delay int.
 */
package app.colorselection;

import app.ui.compose2.PagerScrollCoroutine;

import androidx.compose.foundation.pager.PagerState;

import i10.e0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import rx.a0_2;

public final class PaletteSelectionAction implements Function0 {
  public final Function1 onClick;

  public final DesignTextColorState state;

  public final CoroutineScope scope;

  public final PagerState dispatcher;

  public final int delay;

  public PaletteSelectionAction(Function1 onClick, DesignTextColorState state, CoroutineScope scope,
      PagerState dispatcher, int delay) {
    this.onClick = onClick;
    this.state = state;
    this.scope = scope;
    this.dispatcher = dispatcher;
    this.delay = delay;
  }

  @Override
  public final Object invoke() {
    this.onClick.invoke(this.state);
    // The scroll coroutine is created only after onClick has returned, so the selection is
    // reported before the launch.
    PagerScrollCoroutine pagerScrollCoroutine = new PagerScrollCoroutine(this.dispatcher, this.delay, null, 4);
    int i2 = 3;
    // invoke returns right after the launch and does not wait for the scroll to finish.
    e0_2.z(this.scope, null, null, pagerScrollCoroutine, i2);
    return a0_2.a;
  }
}
