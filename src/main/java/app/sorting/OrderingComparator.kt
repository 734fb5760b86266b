/*
 * Compares comparables in natural order when kind is 0 and in reverse order for any other kind.
 * reversed returns the shared instance of the opposite kind instead of wrapping this one.
 */
package app.sorting

internal class OrderingComparator(private val kind: Int) :
    Comparator<Comparable<Any?>> {
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int {
        when (kind) {
            0 -> return a.compareTo(b)

            else -> {}
        }
        // Swapping the operands flips the sign, so 1 against 2 gives a positive result here.
        return b.compareTo(a)
    }

    override fun reversed(): Comparator<Comparable<Any?>> {
        when (kind) {
            0 -> return REVERSE_ORDER
            else -> return NATURAL_ORDER
        }
    }

    companion object {

        private val NATURAL_ORDER: Comparator<Comparable<Any?>> = OrderingComparator(0)
        private val REVERSE_ORDER: Comparator<Comparable<Any?>> = OrderingComparator(1)
    }

}
