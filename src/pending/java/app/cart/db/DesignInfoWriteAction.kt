/*
 * Passes one design info entity and the caller's connection to x on pageRelationJoinA when
 * caseIndex is 0, and to y on cropInfoFlowA for any other value.
 */
package app.cart.db

import androidx.sqlite.SQLiteConnection
import cart.CartItemDesignInfoEntity

class DesignInfoWriteAction(
    val dao: CartDesignDao,
    val designInfo: CartItemDesignInfoEntity,
    val caseIndex: Int,
) : Function1<SQLiteConnection, Unit> {
    override fun invoke(connection: SQLiteConnection) {
        when (caseIndex) {
            0 -> dao.pageRelationJoinA.x(connection, designInfo)
            else -> dao.cropInfoFlowA.y(connection, designInfo)
        }
    }
}
