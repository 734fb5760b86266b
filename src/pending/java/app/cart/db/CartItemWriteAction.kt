/*
 * Passes one cart item and the caller's connection to x on designInfoJoinB when caseIndex is 0,
 * and to y on assetLayerFlowA for any other value.
 */
package app.cart.db

import androidx.sqlite.SQLiteConnection
import cart.CartItemEntity

class CartItemWriteAction(
    val dao: CartDesignDao,
    val item: CartItemEntity,
    val caseIndex: Int,
) : Function1<SQLiteConnection, Unit> {
    override fun invoke(connection: SQLiteConnection) {
        when (caseIndex) {
            0 -> dao.designInfoJoinB.x(connection, item)
            else -> dao.assetLayerFlowA.y(connection, item)
        }
    }
}
