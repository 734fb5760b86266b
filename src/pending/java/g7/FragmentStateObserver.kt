package g7

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import k3.ReleasableHandle
import n6.EffectTarget
import app.di2.NavigationHost

/**
 * Lifecycle observer whose reaction to lifecycle events depends on [type]: it tracks
 * the started state, releases a handle on destroy, runs a callback on resume, completes
 * a fragment's transition on destroy, or forwards the host state to back stack entries.
 */
class FragmentStateObserver(
    val target: Any?,
    val type: Int // selects how the target is handled in onStateChanged
) : LifecycleEventObserver {

    /**
     * The target is cast on every event, so a target whose class doesn't match type throws
     * ClassCastException even on events the branch ignores.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (type) {
            0 -> {
                val t: CartCallback = target as CartCallback
                if (event == Lifecycle.Event.ON_START) {
                    t.isStarted = true
                } else if (event == Lifecycle.Event.ON_STOP) {
                    t.isStarted = false
                }
            }
            1 -> {
                val t: ReleasableHandle = target as ReleasableHandle
                if (event == Lifecycle.Event.ON_DESTROY) {
                    t.release()
                }
            }
            2 -> {
                val t: MutableState<Any?> = target as MutableState<Any?>
                // Runs the stored function on every resume, not only the first one.
                if (event == Lifecycle.Event.ON_RESUME) {
                    (t.value as () -> Unit).invoke()
                }
            }
            3 -> {
                val t: EffectTarget = target as EffectTarget
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // This branch requires the observed owner to be a Fragment.
                    val fragment = source as Fragment
                    // The last matching entry wins
                    val entry = t.state.transitionsInProgress.flow.value
                        .lastOrNull { it.id == fragment.tag }
                    if (entry != null) {
                        if (EffectTarget.isLoggingEnabled()) {
                            Log.v(
                                "FragmentNavigator",
                                "Marking transition complete for entry $entry due to fragment $source lifecycle reaching DESTROYED"
                            )
                        }
                        t.state.markTransitionComplete(entry)
                    }
                }
            }
            else -> {
                val t: NavigationHost = target as NavigationHost
                // The host state is recorded even when graph is null and no entries are updated.
                t.hostLifecycleState = event.targetState

                // Forward the host state to every back stack entry
                if (t.graph != null) {
                    // Iterates a snapshot copy, so changes to backQueue during the loop don't
                    // change which entries are visited.
                    t.backQueue.toList().forEach { entry ->
                        val transition = entry.transition
                        transition.owner.hostLifecycleState = event.targetState
                        transition.hostLifecycleState = event.targetState
                        // Both owner and transition get the new state before updateState runs, so
                        // it sees the current host state.
                        transition.updateState()
                    }
                }
            }
        }
    }
}
