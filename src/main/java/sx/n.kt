package sx

/**
 * The merged kotlin.collections file facade (CollectionsKt) as the decompiled code calls it; only the members that
 * the callers settle:
 *
 * | name | real member | caller evidence |
 * |---|---|---|
 * | k0(collection, elements) | MutableCollection.addAll(elements) | CommonUtils: a chained scope's parts are added, any other scope goes through add |
 * | r1(a, b) | Iterable.zip(other) | CommonUtils: "new types are paired with old parameters by position", each entry read as a Pair |
 * | w0(list) | List.first() | DispatchingLambda: the one value after "Expected one value"; LineListProvider: the first line |
 * | G0(list) | List.last() | LineListProvider: the last line against lastIndex; MemoryDetailsStateCombiner: the last price tier |
 * | y0(list) | List.firstOrNull() | SwitchingFunction1: the first error, null when there is none |
 * | Z0(list) | List.singleOrNull() | oy.i0_2: `?: throw "kotlin.Array must have exactly one type argument"` |
 * | c1(iterable, comparator) | Iterable.sortedWith(comparator) | SwitchingFunction1: "Products are sorted once", result indexed |
 * | d1(iterable, n) | Iterable.take(n) | MemoryDetailsStateCombiner: the three selected images, as HomeFeedViewModel's `order.items.take(3)` |
 * | E0(iterable, separator, prefix, postfix, transform, mask) | Iterable.joinToString(...) ($default: mask 62 keeps all but the separator at their defaults) | DispatchingLambda: names joined with " ", address parts with ", " |
 */
object n {
    @JvmStatic
    fun <T> k0(collection: MutableCollection<in T>, elements: Iterable<T>): Boolean = collection.addAll(elements)

    @JvmStatic
    fun <T> k0(collection: MutableCollection<in T>, elements: Array<out T>): Boolean = collection.addAll(elements)

    @JvmStatic
    fun <T, R> r1(a: Iterable<T>, b: Iterable<R>): List<Pair<T, R>> = a.zip(b)

    @JvmStatic
    fun <T> w0(list: List<T>): T = list.first()

    @JvmStatic
    fun <T> G0(list: List<T>): T = list.last()

    @JvmStatic
    fun <T> y0(list: List<T>): T? = list.firstOrNull()

    @JvmStatic
    fun <T> Z0(list: List<T>): T? = list.singleOrNull()

    @JvmStatic
    fun <T> c1(iterable: Iterable<T>, comparator: Comparator<in T>): List<T> = iterable.sortedWith(comparator)

    @JvmStatic
    fun <T> d1(iterable: Iterable<T>, n: Int): List<T> = iterable.take(n)

    @JvmStatic
    fun <T> E0(
        iterable: Iterable<T>, separator: CharSequence?, prefix: CharSequence?, postfix: CharSequence?,
        transform: ((T) -> CharSequence)?, mask: Int
    ): String = iterable.joinToString(
        if (mask and 1 != 0 || separator == null) ", " else separator,
        if (mask and 2 != 0 || prefix == null) "" else prefix,
        if (mask and 4 != 0 || postfix == null) "" else postfix,
        transform = if (mask and 32 != 0) null else transform
    )
}
