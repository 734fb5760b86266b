package app.flow3

import androidx.compose.runtime.State
import kotlin.jvm.internal.z_2

/**
 * The state holder whose members the merged lambdas of this package call (declared nowhere; written from its callers,
 * with only what they call; no first-commit file holds its bodies, so nothing implements it yet):
 * [MagnifierCallback] (applyRefs, updateRefs on two captured long refs), [MagnifierLaunchLambda] (collectChanges,
 * collectUpdates, applyEnabled with the current [enabledState]) and [RenderContinuation] (the suspending [render]).
 */
interface SessionState {
    val enabledState: State<Boolean>

    fun applyRefs(ref: z_2, refCopy: z_2)

    fun updateRefs(ref: z_2, refCopy: z_2)

    suspend fun collectChanges()

    suspend fun collectUpdates()

    fun applyEnabled(enabled: Boolean)

    suspend fun render(): Any?
}
