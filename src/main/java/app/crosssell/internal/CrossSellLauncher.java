/*
 * Each call to invoke picks a CrossSellBlock variant and the action to send when the job ends.
 * Kind 0 pairs block variant 8 with Close, kind 1 pairs variant 9 with AddCrossSell, and any other
 * kind pairs variant 10 with NoThanks. Every call builds a new block and a new dispatcher. The
 * dispatcher ignores the Throwable it receives, so the action is sent whether the job finishes
 * normally, fails or is cancelled.
 */
package app.crosssell.internal;

import app.ui.CrossSellBlock;
import androidx.compose.material3.SheetState;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;
import i10.e0_2;

import kotlin.jvm.functions.Function1;

import rx.a0_2;

/**
 * Launches a {@link CrossSellBlock} in {@code scope} and, once it completes, sends the
 * matching cross-sell action through a {@link CrossSellActionDispatcher}.
 */
public final class CrossSellLauncher implements Function0 {

  /**
   * Any value other than 0 or 1 takes the default branch, as 2 does.
   */
  public final int kind;
  public final CoroutineScope scope;
  public final SheetState repository;
  public final Function1 onAction;
  public final CrossSellState launcher;


  public CrossSellLauncher(CoroutineScope scope, SheetState repository,
      Function1 onAction,
      CrossSellState launcher, int kind) {
    this.kind = kind;
    this.scope = scope;
    this.repository = repository;
    this.onAction = onAction;
    this.launcher = launcher;
  }

  @Override
  public Object invoke() {
    switch (this.kind) {
      case 0:
        // Dispatcher kind 2 falls into the dispatcher's default branch, which sends Close.
        e0_2.z(this.scope, null, null, new CrossSellBlock(this.repository, null, 8),
            3).invokeOnCompletion(new CrossSellActionDispatcher(this.onAction, this.launcher, 2));
        break;
      case 1:
        e0_2.z(this.scope, null, null, new CrossSellBlock(this.repository, null, 9),
            3).invokeOnCompletion(new CrossSellActionDispatcher(this.onAction, this.launcher, 0));
        break;
      default:
        e0_2.z(this.scope, null, null, new CrossSellBlock(this.repository, null, 10),
            3).invokeOnCompletion(new CrossSellActionDispatcher(this.onAction, this.launcher, 1));
        break;
    }
    return a0_2.a;
  }
}
