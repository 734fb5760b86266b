/*
 * Launches a DelayedAction in the captured coroutine scope, built from the held step and count.
 * Kind 0 builds the action with variant 0, and any other kind with variant 1. Each call returns
 * Unit.
 */
package app.checkout3;

import functions.Function0;

import coroutines.CoroutineLauncher;

import coroutines.CoroutineScope;

import app.ui.common.AnimatedStep;

import core.Unit;

public final class LaunchAction implements Function0 {
   public final int kind;
   public final CoroutineScope scope;
   public final AnimatedStep store;
   public final int count;

   public LaunchAction(CoroutineScope scope, AnimatedStep store, int count, int kind) {
      this.kind = kind;
      this.scope = scope;
      this.store = store;
      this.count = count;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         DelayedAction firstAction = new DelayedAction(this.store, this.count, 0);
         // Each invocation creates a new DelayedAction, so calling this callback twice launches
         // twice.
         CoroutineLauncher.launch$default(this.scope, null, null, firstAction, 3);
         break;
      default:
         DelayedAction secondAction = new DelayedAction(this.store, this.count, 1);
         CoroutineLauncher.launch$default(this.scope, null, null, secondAction, 3);
      }

      return Unit.INSTANCE;
   }
}
