/*
 * Runs one of nineteen teardown actions when disposed. Kind picks the branch, and target and
 * listener are cast to the types that branch expects, so a kind that does not match their real
 * classes fails with ClassCastException inside dispose. Many branches detach the listener from a
 * lifecycle, registry or collection held by the target. Kinds 5, 9 and 13 instead adjust counts or
 * state.
 */
package app.navigation;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.v_2;

import app.ui4.BackCallbackImpl;
import app.ui4.OnBackCallbackHandler;

import app.navigation2.NavBarDestinationListener;

import app.core2.NavBackStackEntry;
import app.core2.NavController;

import app.coroutines3.ComposeNavigator;
import app.coroutines3.EntryLifecycleObserver;

import app.lambda.TextLayoutState;

import app.ui5.ObserverRegistry;

import backpress.BackCallbackRegistry;

import g7.FragmentStateObserver;

import interaction.InteractionSink;
import interaction.InteractionSource;
import interaction.Press;
import interaction.PressCancel;

import insets.InsetsHolder;

import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

import platform.ConfigurationCallbacks;
import platform.MemoryCallbacks;

import kotlin.jvm.functions.Function1;

import views.ViewInsets;
import views.ViewTagStore;

import runtime.AnimatedState;
import androidx.compose.runtime.MutableState;
import runtime.DisposableResult;

import animation.AnimationGroup;
import animation.AnimationMember;
import animation.DeferredAnimation;
import animation.DeferredAnimationData;
import animation.Transition;
import animation.TransitionAnimation;

public final class DisposableAction implements DisposableResult {

    /**
     * Branch selector: 0 through 17 have their own cases, and every other value, including
     * negatives, runs the default.
     */
    public final int kind;
    public final Object target;
    public final Object listener;

    public DisposableAction(int kind, Object target, Object listener) {
        this.kind = kind;
        this.target = target;
        this.listener = listener;
    }

    @Override
    public void dispose() {
        switch (this.kind) {
            // Undoes two links at once: the listener goes to the owner lifecycle's b, and it is
            // also removed from the destination listeners of its own nav controller.
            case 0: {
                ((LifecycleOwner) this.target).getLifecycle().b((ComposeNavigationObserver) this.listener);
                ((ComposeNavigationObserver) this.listener).navController.removeDestinationListener((ComposeNavigationObserver) this.listener);
                return;
            }

            // Kinds 1 and 11 run the same step, passing the v_2 listener to the lifecycle's b.
            case 1: {
                ((LifecycleOwner) this.target).getLifecycle().b((v_2) this.listener);
                return;
            }

            // Kinds 2 and 3 both unregister from the same registry and differ only in the listener
            // type they cast to.
            case 2: {
                ((BackCallbackRegistry) this.target).unregister((BackCallbackImpl) this.listener);
                return;
            }

            case 3: {
                ((BackCallbackRegistry) this.target).unregister((OnBackCallbackHandler) this.listener);
                return;
            }

            case 4: {
                ((NavController) this.target).removeDestinationListener((NavBarDestinationListener) this.listener);
                return;
            }

            // Reference-counted. Each dispose decrements accessCount, and only the call that
            // brings it to 0 clears the view's apply-insets listener and insets animation callback
            // and removes the holder's attach listener. For example, going from 2 to 1 changes
            // nothing else, and the next dispose, from 1 to 0, clears all three.
            case 5: {
                InsetsHolder registry = (InsetsHolder) this.target;
                View owner = (View) this.listener;
                int refCount = registry.accessCount - 1;
                registry.accessCount = refCount;
                if (refCount == 0) {
                    WeakHashMap store = ViewTagStore.tags;
                    ViewInsets.setApplyInsetsListener(owner, null);
                    ViewTagStore.setInsetsAnimationCallback(owner, null);
                    owner.removeOnAttachStateChangeListener(registry.attachListener);
                    return;
                }
                return;
            }

            // Kinds 6 and 7 unregister through the application context, not the context passed as
            // target.
            case 6: {
                ((Context) this.target).getApplicationContext().unregisterComponentCallbacks((ConfigurationCallbacks) this.listener);
                return;
            }

            case 7: {
                ((Context) this.target).getApplicationContext().unregisterComponentCallbacks((MemoryCallbacks) this.listener);
                return;
            }

            // Removes the observer from the entry's own lifecycle registry.
            case 8: {
                ((NavBackStackEntry) this.target).lifecycleHolder.registry.removeObserver((EntryLifecycleObserver) this.listener);
                return;
            }

            // Removes nothing. It marks every entry in the state's current list as transition
            // complete on the navigator state. The list is read at dispose time, so entries added
            // after this object was made are included too.
            case 9: {
                Iterator<NavBackStackEntry> batchIterator = ((List<NavBackStackEntry>) ((AnimatedState) this.target).getValue()).iterator();
                while (batchIterator.hasNext()) {
                    NavBackStackEntry target = batchIterator.next();
                    ((ComposeNavigator) this.listener).getNavigatorState().markTransitionComplete(target);
                }
                return;
            }

            case 10: {
                ((LifecycleOwner) this.target).getLifecycle().b((FragmentStateObserver) this.listener);
                return;
            }

            case 11: {
                ((LifecycleOwner) this.target).getLifecycle().b((v_2) this.listener);
                return;
            }

            // Removes the listener from the registry's observers collection.
            case 12: {
                ((ObserverRegistry) this.target).observers.remove(this.listener);
                return;
            }

            // Cancels an outstanding press. If the state holds a press, a PressCancel for it is
            // emitted to the listener (skipped when the listener is null) and the state is
            // cleared. With no press stored, nothing happens.
            case 13: {
                MutableState entryState = (MutableState) this.target;
                Press pressValue = (Press) entryState.getValue();
                if (pressValue != null) {
                    PressCancel source = new PressCancel(pressValue);
                    InteractionSource subscription = (InteractionSource) this.listener;
                    if (subscription != null) {
                        ((InteractionSink) subscription).emit(source);
                    }
                    entryState.setValue(null);
                    return;
                }
                return;
            }

            case 14: {
                ((TextLayoutState) this.target).layoutCallbacks.remove((Function1) this.listener);
                return;
            }

            // Kinds 15 and 16 each drop the listener from a collection on the target: the group's
            // members or the transition's child transitions.
            case 15: {
                AnimationGroup root = (AnimationGroup) this.target;
                AnimationMember lifecycleNode = (AnimationMember) this.listener;
                root.members.remove(lifecycleNode);
                return;
            }

            case 16: {
                Transition result = (Transition) this.target;
                Transition scopeImpl = (Transition) this.listener;
                result.childTransitions.remove(scopeImpl);
                return;
            }

            // Acts only when the deferred animation's data has been set, then removes that data's
            // animation from the transition. Null data leaves the transition unchanged.
            case 17: {
                Transition result = (Transition) this.target;
                DeferredAnimation scopeState = (DeferredAnimation) this.listener;
                result.getClass();
                DeferredAnimationData scope = (DeferredAnimationData) scopeState.data.getValue();
                if (scope != null) {
                    TransitionAnimation reusedValue = scope.animation;
                    result.animations.remove(reusedValue);
                    return;
                }
                return;
            }

            // Any kind not matched above ends here and removes the listener animation from the
            // transition's animations.
            default: {
                Transition result = (Transition) this.target;
                TransitionAnimation reusedValue = (TransitionAnimation) this.listener;
                result.animations.remove(reusedValue);
                return;
            }
        }
    }
}
