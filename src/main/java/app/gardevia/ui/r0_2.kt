package app.gardevia.ui

import androidx.compose.runtime.MutableIntState

/**
 * A provider by kind: 7, the memories carousel's item count, read from its state (`r0_2(pageCountState, 7)` in
 * app.gallery5.MemoriesSection).
 */
class r0_2(private val state: MutableIntState, private val kind: Int) : () -> Int {
    override fun invoke(): Int = state.intValue
}
