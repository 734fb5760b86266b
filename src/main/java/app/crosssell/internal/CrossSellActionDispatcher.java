package app.crosssell.internal;

import com.quarera.pelredor.features.crosssell.AddCrossSell;
import com.quarera.pelredor.features.crosssell.Close;
import com.quarera.pelredor.features.crosssell.NoThanks;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * Completion handler that sends a cross-sell action, named after the launcher's type, to
 * {@code onAction}: kind 0 adds the cross-sell, kind 1 declines it, any other kind closes it.
 */
public final class CrossSellActionDispatcher implements Function1<Throwable, Unit> {

  public final int kind;
  public final Function1 onAction;
  public final CrossSellState launcher;

  public CrossSellActionDispatcher(Function1 onAction, CrossSellState launcher, int kind) {
    this.kind = kind;
    this.onAction = onAction;
    this.launcher = launcher;
  }

  @Override
  public Unit invoke(Throwable error) {
    // The error argument is never read, so the action is sent whether the job finished normally,
    // failed or was cancelled.
    Object action;
    // Kinds other than 0 and 1, negative ones included, send Close. Every branch reads
    // launcher.type, so a null type throws before onAction is called.
    switch (this.kind) {
      case 0:
        action = new AddCrossSell(this.launcher.getType().name());
        break;
      case 1:
        action = new NoThanks(this.launcher.getType().name());
        break;
      default:
        action = new Close(this.launcher.getType().name());
        break;
    }
    this.onAction.invoke(action);
    return Unit.INSTANCE;
  }
}
