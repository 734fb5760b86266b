package lifecyclelaunch

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Runs a fragment's collectors while its view is started. */
object LifecycleLaunchers {
    fun collectOnLifecycle(fragment: Fragment, block: suspend CoroutineScope.() -> Unit) {
        val owner = fragment.viewLifecycleOwner
        owner.lifecycleScope.launch { owner.repeatOnLifecycle(Lifecycle.State.STARTED, block) }
    }

    /** [collectOnLifecycle] for a suspend lambda object of the decompiled code (a Function2 of scope and continuation). */
    @JvmName("collectLambdaOnLifecycle")
    @Suppress("UNCHECKED_CAST")
    fun collectOnLifecycle(fragment: Fragment, block: Function2<*, *, *>) =
        collectOnLifecycle(fragment, block as suspend CoroutineScope.() -> Unit)

    /** Runs a suspend lambda object of the decompiled code once, in the fragment's scope. */
    @Suppress("UNCHECKED_CAST")
    fun launchOnLifecycle(fragment: Fragment, block: Function2<*, *, *>) {
        fragment.lifecycleScope.launch(block = block as suspend CoroutineScope.() -> Unit)
    }
}
