package com.stripe.android.model

import com.bumptech.glide.e_2

/**
 * Orders card brands by their rendering order.
 */
class CardBrandRenderingOrderComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // Both arguments are cast to CardBrand, so other element types throw.
        return e_2.k((o1 as CardBrand).renderingOrder, (o2 as CardBrand).renderingOrder)
    }
}
