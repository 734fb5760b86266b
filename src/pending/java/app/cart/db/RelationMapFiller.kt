/*
 * Holds a DAO and a connection. When invoked with a map, it passes that connection and map to one
 * of seven DAO loaders chosen by caseIndex: values 0 to 5 pick fixed loaders, and any other value
 * goes to loadLayerPositions.
 */
package app.cart.db

import androidx.collection.ArrayMap
import androidx.sqlite.SQLiteConnection

class RelationMapFiller(
    val dao: CartDesignDao,
    val connection: SQLiteConnection,
    val caseIndex: Int,
) : Function1<ArrayMap<String, Any?>, Unit> {
    override fun invoke(_tmpMap: ArrayMap<String, Any?>) {
        when (caseIndex) {
            0 -> dao.loadCartItemPageInfos(connection, _tmpMap)
            1 -> dao.loadCartDesignInfos(connection, _tmpMap)
            2 -> dao.loadCropInfos(connection, _tmpMap)
            3 -> dao.loadCartItemImageLayers(connection, _tmpMap)
            4 -> dao.loadCartItemTextLayers(connection, _tmpMap)
            5 -> dao.loadCartItemAssetLayers(connection, _tmpMap)
            else -> dao.loadLayerPositions(connection, _tmpMap)
        }
    }
}
