package app.font

import kotlin.jvm.internal.Ref

/**
 * Replaces each match with an empty string while recording where the first
 * match starts and where the last one ends.
 */
class CounterUpdater(
    private val first: Ref.IntRef,
    private val second: Ref.IntRef,
    private val mode: Int
) : (MatchResult) -> CharSequence {

    override fun invoke(t: MatchResult): CharSequence {
        // -1 means no match yet, so only the first match sets the start.
        if (first.element == -1) {
            first.element = t.range.first
        }
        // range.last is inclusive. A match over 3..5 gives end 6.
        second.element = t.range.last + 1

        return ""
    }
}
