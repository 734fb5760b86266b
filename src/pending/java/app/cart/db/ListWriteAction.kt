/*
 * Passes a list of ids and the caller's connection to one of twelve DAO members chosen by
 * caseIndex, calling x or y on it as each branch lists. Values 0 to 10 each pick a fixed member,
 * and any other value, negatives included, falls to layerRelationJoinD.
 */
package app.cart.db

import androidx.sqlite.SQLiteConnection

class ListWriteAction(
    val dao: CartDesignDao,
    val ids: List<String>,
    val caseIndex: Int,
) : Function1<SQLiteConnection, Unit> {
    override fun invoke(connection: SQLiteConnection) {
        when (caseIndex) {
            0 -> dao.textLayerFlowA.x(connection, ids)
            1 -> dao.pageInfoFlowA.x(connection, ids)
            2 -> dao.layerRelationJoinB.y(connection, ids)
            3 -> dao.assetLayerFlowB.x(connection, ids)
            4 -> dao.designInfoFlowA.x(connection, ids)
            5 -> dao.pageRelationJoinB.y(connection, ids)
            6 -> dao.positionFlowA.x(connection, ids)
            7 -> dao.layerRelationJoinA.y(connection, ids)
            8 -> dao.layerRelationJoinC.y(connection, ids)
            9 -> dao.imageLayerFlowA.x(connection, ids)
            10 -> dao.pageRelationJoinC.y(connection, ids)
            else -> dao.layerRelationJoinD.y(connection, ids)
        }
    }
}
