/*
 * Suspends while calling loadDesignPagesWithLayers for caseIndex 0, or
 * loadDesignPagesWithLayersSafe for any other value. Either call receives the item, design info,
 * ids and the five lists in the same order.
 */
package app.cart.db

import cart.CartItemDesignInfoEntity
import cart.CartItemEntity

class SuspendingWriteAction(
    val dao: CartDesignDao,
    val item: CartItemEntity,
    val designInfo: CartItemDesignInfoEntity,
    val ids: List<String>,
    val listA: ArrayList<Any>,
    val listB: ArrayList<Any>,
    val listC: ArrayList<Any>,
    val listD: ArrayList<Any>,
    val listE: ArrayList<Any>,
    val caseIndex: Int,
) {
    public suspend fun execute() {
        when (caseIndex) {
            0 -> dao.loadDesignPagesWithLayers(item, designInfo, ids, listA, listB, listC, listD, listE)
            else -> dao.loadDesignPagesWithLayersSafe(item, designInfo, ids, listA, listB, listC, listD, listE)
        }
    }
}
