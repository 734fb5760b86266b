/*
 * Loads every row of the cartItem table, oldest addition first, and pairs each with its design
 * info and with page, asset layer, text layer and image layer lists. One prepared statement is
 * stepped twice. The first pass only gathers keys into five ArrayMaps, the DAO loaders then fill
 * those maps over the same connection, and after a reset the second pass builds each
 * CartItemEntity and attaches the matching map entries. Design info is keyed by itemId, while the
 * four lists are keyed by cartCustomDesignInfoId. caseIndex selects a branch of invoke, and both
 * branches run the same query and steps.
 */
package app.cart.db

import androidx.collection.ArrayMap
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import cart.CartItemDesignInfoEntity
import cart.CartItemEntity
import cart.CartItemWithDesignAndCropAndLayersEntity

/**
 * Implements Function1 over a SQLiteConnection, so the load can be passed wherever such a function
 * is taken; the connection comes from the caller and is never closed here. Only caseIndex 0 takes
 * the first branch, and every other value, negative ones included, takes the else branch.
 */
class CartItemLoader(
    val dao: CartDesignDao,
    val caseIndex: Int,
) : Function1<SQLiteConnection, List<CartItemWithDesignAndCropAndLayersEntity>> {
    /**
     * The whole result is built in memory before returning and nothing is streamed, so the list
     * grows with the table.
     */
    override fun invoke(connection: SQLiteConnection): List<CartItemWithDesignAndCropAndLayersEntity> {
        return when (caseIndex) {
            0 -> {
                val dao = dao
                // Ascending order puts the oldest addition first; rows with equal timestamps have
                // no order fixed by this query, so their relative position may differ between
                // calls.
                val statement = connection.prepare("SELECT * FROM cartItem ORDER BY addition_to_cart_timestamp ASC")
                try {
                    // Column positions are looked up by name once, before any row is read. A
                    // missing column makes getColumnIndexOrThrow throw here, so renaming a column
                    // in the table breaks the load before the loop starts. Several names differ
                    // from the variable that holds them; for example, product_size_min feeds
                    // _stmtIndexProductSizeInCartMin.
                    val _stmtIndexItemId = getColumnIndexOrThrow(statement, "itemId")
                    val _stmtIndexCartCustomDesignInfoId = getColumnIndexOrThrow(statement, "cartCustomDesignInfoId")
                    val _stmtIndexProductName = getColumnIndexOrThrow(statement, "productName")
                    val _stmtIndexProductId = getColumnIndexOrThrow(statement, "productId")
                    val _stmtIndexProductSizeInCartMin = getColumnIndexOrThrow(statement, "product_size_min")
                    val _stmtIndexProductSizeInCartMax = getColumnIndexOrThrow(statement, "product_size_max")
                    // The four border pairs use the table's _start and _end suffixes, while the
                    // variables say horizontal_start and horizontal_end; each pair is read as two
                    // Doubles and passed to the entity side by side.
                    val _stmtIndexProductSizeInOuterBorderMin_horizontal_start = getColumnIndexOrThrow(statement, "product_size_outer_border_min_start")
                    val _stmtIndexProductSizeInOuterBorderMin_horizontal_end = getColumnIndexOrThrow(statement, "product_size_outer_border_min_end")
                    val _stmtIndexProductSizeInOuterBorderMax_horizontal_start = getColumnIndexOrThrow(statement, "product_size_outer_border_max_start")
                    val _stmtIndexProductSizeInOuterBorderMax_horizontal_end = getColumnIndexOrThrow(statement, "product_size_outer_border_max_end")
                    val _stmtIndexProductSizeInInnerBorderMin_horizontal_start = getColumnIndexOrThrow(statement, "product_size_inner_border_min_start")
                    val _stmtIndexProductSizeInInnerBorderMin_horizontal_end = getColumnIndexOrThrow(statement, "product_size_inner_border_min_end")
                    val _stmtIndexProductSizeInInnerBorderMax_horizontal_start = getColumnIndexOrThrow(statement, "product_size_inner_border_max_start")
                    val _stmtIndexProductSizeInInnerBorderMax_horizontal_end = getColumnIndexOrThrow(statement, "product_size_inner_border_max_end")
                    val _stmtIndexPrice = getColumnIndexOrThrow(statement, "price")
                    val _stmtIndexCurrency = getColumnIndexOrThrow(statement, "currency")
                    val _stmtIndexQuantity = getColumnIndexOrThrow(statement, "quantity")
                    val _stmtIndexAdditionToCartTimestamp = getColumnIndexOrThrow(statement, "addition_to_cart_timestamp")
                    // The column is productBleedSize while the variable drops the product prefix,
                    // so trace this value by its column name.
                    val _stmtIndexBleedSize = getColumnIndexOrThrow(statement, "productBleedSize")
                    val _stmtIndexProductMinDpi = getColumnIndexOrThrow(statement, "productMinDpi")
                    val _stmtIndexOrigin = getColumnIndexOrThrow(statement, "origin")
                    val _stmtIndexIsRemoving = getColumnIndexOrThrow(statement, "isRemoving")
                    val _stmtIndexIsCustomCrop = getColumnIndexOrThrow(statement, "isCustomCrop")
                    val _stmtIndexIsViewed = getColumnIndexOrThrow(statement, "isViewed")
                    val _stmtIndexFitDone = getColumnIndexOrThrow(statement, "fitDone")
                    val _stmtIndexOutOfCropDetectedByPelteRex = getColumnIndexOrThrow(statement, "outOfCropDetectedByPelteRex")
                    // Values start as null placeholders keyed by itemId; loadCartDesignInfos
                    // receives this map, and the second pass expects a non-null value under every
                    // key.
                    val _collectionDesignInfo = ArrayMap<String, CartItemDesignInfoEntity?>(0)
                    // The four list maps are keyed by cartCustomDesignInfoId, not itemId, and hold
                    // ArrayList<Any>, so element types are whatever the matching loader adds;
                    // these lists are handed unchanged to each result.
                    val _collectionPages = ArrayMap<String, ArrayList<Any>>(0)
                    val _collectionAssetLayers = ArrayMap<String, ArrayList<Any>>(0)
                    val _collectionTextLayers = ArrayMap<String, ArrayList<Any>>(0)
                    val _collectionImageLayers = ArrayMap<String, ArrayList<Any>>(0)
                    // First pass collects the relation keys, the second pass builds the result rows.
                    while (statement.step()) {
                        val _tmpKey = statement.getText(_stmtIndexItemId)
                        // A repeated itemId just puts null again under the same key, leaving one
                        // entry; nothing loaded can be overwritten here because no loader has run
                        // yet.
                        _collectionDesignInfo.put(_tmpKey, null)
                        val _tmpItemIdKey = statement.getText(_stmtIndexCartCustomDesignInfoId)
                        // The containsKey guard keeps one list per key. If items A and B both have
                        // cartCustomDesignInfoId D, the map holds a single entry D, and both
                        // results later receive that same ArrayList instance, so changing one
                        // item's pages changes the other's.
                        if (!_collectionPages.containsKey(_tmpItemIdKey)) {
                            _collectionPages.put(_tmpItemIdKey, ArrayList())
                        }
                        // Each of the four maps reads the key column again, and all four end the
                        // pass with the same key set.
                        val _tmpItemIdKey_1 = statement.getText(_stmtIndexCartCustomDesignInfoId)
                        if (!_collectionAssetLayers.containsKey(_tmpItemIdKey_1)) {
                            _collectionAssetLayers.put(_tmpItemIdKey_1, ArrayList())
                        }
                        val _tmpItemIdKey_2 = statement.getText(_stmtIndexCartCustomDesignInfoId)
                        if (!_collectionTextLayers.containsKey(_tmpItemIdKey_2)) {
                            _collectionTextLayers.put(_tmpItemIdKey_2, ArrayList())
                        }
                        val _tmpItemIdKey_3 = statement.getText(_stmtIndexCartCustomDesignInfoId)
                        if (!_collectionImageLayers.containsKey(_tmpItemIdKey_3)) {
                            _collectionImageLayers.put(_tmpItemIdKey_3, ArrayList())
                        }
                    }
                    // reset rewinds the statement to before its first row so the second loop walks
                    // the same rows again. The loaders run between the two passes on the same
                    // connection, and the second pass relies on finding every key the first pass
                    // stored.
                    statement.reset()
                    // The loaders must run after the first pass, when every key is present, and
                    // before the second pass, which only reads from the maps; each call receives
                    // its own map.
                    dao.loadCartDesignInfos(connection, _collectionDesignInfo)
                    dao.loadCartItemPageInfos(connection, _collectionPages)
                    dao.loadCartItemAssetLayers(connection, _collectionAssetLayers)
                    dao.loadCartItemTextLayers(connection, _collectionTextLayers)
                    dao.loadCartItemImageLayers(connection, _collectionImageLayers)
                    val _resultList = ArrayList<CartItemWithDesignAndCropAndLayersEntity>()
                    while (statement.step()) {
                        val _item: CartItemEntity
                        val _tmpItemId = statement.getText(_stmtIndexItemId)
                        val _tmpCartCustomDesignInfoId = statement.getText(_stmtIndexCartCustomDesignInfoId)
                        val _tmpProductName = statement.getText(_stmtIndexProductName)
                        val _tmpProductId = statement.getText(_stmtIndexProductId)
                        // Cart size columns are read as Double and narrowed with toFloat, which
                        // rounds to the nearest Float; the border columns, price and bleed size
                        // stay Double.
                        val _tmpProductSizeInCartMin = statement.getDouble(_stmtIndexProductSizeInCartMin).toFloat()
                        val _tmpProductSizeInCartMax = statement.getDouble(_stmtIndexProductSizeInCartMax).toFloat()
                        val _tmpProductSizeInOuterBorderMin_horizontal_start = statement.getDouble(_stmtIndexProductSizeInOuterBorderMin_horizontal_start)
                        val _tmpProductSizeInOuterBorderMin_horizontal_end = statement.getDouble(_stmtIndexProductSizeInOuterBorderMin_horizontal_end)
                        val _tmpProductSizeInOuterBorderMax_horizontal_start = statement.getDouble(_stmtIndexProductSizeInOuterBorderMax_horizontal_start)
                        val _tmpProductSizeInOuterBorderMax_horizontal_end = statement.getDouble(_stmtIndexProductSizeInOuterBorderMax_horizontal_end)
                        val _tmpProductSizeInInnerBorderMin_horizontal_start = statement.getDouble(_stmtIndexProductSizeInInnerBorderMin_horizontal_start)
                        val _tmpProductSizeInInnerBorderMin_horizontal_end = statement.getDouble(_stmtIndexProductSizeInInnerBorderMin_horizontal_end)
                        val _tmpProductSizeInInnerBorderMax_horizontal_start = statement.getDouble(_stmtIndexProductSizeInInnerBorderMax_horizontal_start)
                        val _tmpProductSizeInInnerBorderMax_horizontal_end = statement.getDouble(_stmtIndexProductSizeInInnerBorderMax_horizontal_end)
                        val _tmpPrice = statement.getDouble(_stmtIndexPrice)
                        val _tmpCurrency = statement.getText(_stmtIndexCurrency)
                        // toInt keeps only the low 32 bits of the Long, so an out-of-range
                        // quantity wraps instead of failing; productMinDpi below is narrowed the
                        // same way.
                        val _tmpQuantity = statement.getLong(_stmtIndexQuantity).toInt()
                        val _tmpAdditionToCartTimestamp = statement.getLong(_stmtIndexAdditionToCartTimestamp)
                        val _tmpProductBleedSize = statement.getDouble(_stmtIndexBleedSize)
                        val _tmpProductMinDpi = statement.getLong(_stmtIndexProductMinDpi).toInt()
                        val _tmpOrigin = statement.getText(_stmtIndexOrigin)
                        // A flag is true for any value that is nonzero after toInt: 1 or 2 give
                        // true, 0 gives false, and 4294967296 also gives false because its low 32
                        // bits are all zero.
                        val _tmpIsRemoving = statement.getLong(_stmtIndexIsRemoving).toInt() != 0
                        val _tmpIsCustomCrop = statement.getLong(_stmtIndexIsCustomCrop).toInt() != 0
                        val _tmpIsViewed = statement.getLong(_stmtIndexIsViewed).toInt() != 0
                        val _tmpFitDone = statement.getLong(_stmtIndexFitDone).toInt() != 0
                        val _tmpOutOfCropDetectedByPelteRex = statement.getLong(_stmtIndexOutOfCropDetectedByPelteRex).toInt() != 0
                        // Arguments are positional and must follow the constructor's parameter
                        // order; swapping two neighbours of the same type, such as a start and an
                        // end Double, still compiles and silently mixes the values.
                        _item = CartItemEntity(
                            _tmpItemId,
                            _tmpCartCustomDesignInfoId,
                            _tmpProductName,
                            _tmpProductId,
                            _tmpProductSizeInCartMin,
                            _tmpProductSizeInCartMax,
                            _tmpProductSizeInOuterBorderMin_horizontal_start,
                            _tmpProductSizeInOuterBorderMin_horizontal_end,
                            _tmpProductSizeInOuterBorderMax_horizontal_start,
                            _tmpProductSizeInOuterBorderMax_horizontal_end,
                            _tmpProductSizeInInnerBorderMin_horizontal_start,
                            _tmpProductSizeInInnerBorderMin_horizontal_end,
                            _tmpProductSizeInInnerBorderMax_horizontal_start,
                            _tmpProductSizeInInnerBorderMax_horizontal_end,
                            _tmpPrice,
                            _tmpCurrency,
                            _tmpQuantity,
                            _tmpAdditionToCartTimestamp,
                            _tmpProductBleedSize,
                            _tmpProductMinDpi,
                            _tmpOrigin,
                            _tmpIsRemoving,
                            _tmpIsCustomCrop,
                            _tmpIsViewed,
                            _tmpFitDone,
                            _tmpOutOfCropDetectedByPelteRex,
                        )
                        // A null here means no design info was loaded for this itemId. error
                        // throws an IllegalStateException, so one cart item without design info
                        // fails the whole load and no partial list is returned.
                        val _tmpDesignInfo = _collectionDesignInfo[statement.getText(_stmtIndexItemId)] ?: error("Relationship item 'designInfo' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'itemId' and entityColumn named 'itemId'.")
                        // getValue throws if the key is absent, but the first pass inserted every
                        // cartCustomDesignInfoId it saw, so this only fails if the rows differ
                        // between passes. An item with no pages gets the empty list created in the
                        // first pass.
                        val _tmpPages = _collectionPages.getValue(statement.getText(_stmtIndexCartCustomDesignInfoId))
                        val _tmpAssetLayers = _collectionAssetLayers.getValue(statement.getText(_stmtIndexCartCustomDesignInfoId))
                        val _tmpTextLayers = _collectionTextLayers.getValue(statement.getText(_stmtIndexCartCustomDesignInfoId))
                        val _tmpImageLayers = _collectionImageLayers.getValue(statement.getText(_stmtIndexCartCustomDesignInfoId))
                        // Each result wraps the item with its design info and the four lists in
                        // this fixed order: pages, asset, text, image.
                        _resultList.add(
                            CartItemWithDesignAndCropAndLayersEntity(
                                _item,
                                _tmpDesignInfo,
                                _tmpPages,
                                _tmpAssetLayers,
                                _tmpTextLayers,
                                _tmpImageLayers,
                            ),
                        )
                    }
                    // With an empty table both loops do nothing, the loaders receive empty maps,
                    // and an empty list is returned.
                    _resultList
                } finally {
                    // Closing in finally releases the statement whether the load returns or
                    // throws, including throws from the column lookups and the design info check.
                    statement.close()
                }
            }
            else -> {
                // Any caseIndex other than 0 lands here and follows case 0 step for step, with the
                // same query, maps, loader calls and checks.
                val dao = dao
                val statement = connection.prepare("SELECT * FROM cartItem ORDER BY addition_to_cart_timestamp ASC")
                try {
                    // Column lookups again run before stepping, so a missing column throws before
                    // any loader is called.
                    val _stmtIndexItemId = getColumnIndexOrThrow(statement, "itemId")
                    val _stmtIndexCartCustomDesignInfoId = getColumnIndexOrThrow(statement, "cartCustomDesignInfoId")
                    val _stmtIndexProductName = getColumnIndexOrThrow(statement, "productName")
                    val _stmtIndexProductId = getColumnIndexOrThrow(statement, "productId")
                    val _stmtIndexProductSizeInCartMin = getColumnIndexOrThrow(statement, "product_size_min")
                    val _stmtIndexProductSizeInCartMax = getColumnIndexOrThrow(statement, "product_size_max")
                    val _stmtIndexProductSizeInOuterBorderMin_horizontal_start = getColumnIndexOrThrow(statement, "product_size_outer_border_min_start")
                    val _stmtIndexProductSizeInOuterBorderMin_horizontal_end = getColumnIndexOrThrow(statement, "product_size_outer_border_min_end")
                    val _stmtIndexProductSizeInOuterBorderMax_horizontal_start = getColumnIndexOrThrow(statement, "product_size_outer_border_max_start")
                    val _stmtIndexProductSizeInOuterBorderMax_horizontal_end = getColumnIndexOrThrow(statement, "product_size_outer_border_max_end")
                    val _stmtIndexProductSizeInInnerBorderMin_horizontal_start = getColumnIndexOrThrow(statement, "product_size_inner_border_min_start")
                    val _stmtIndexProductSizeInInnerBorderMin_horizontal_end = getColumnIndexOrThrow(statement, "product_size_inner_border_min_end")
                    val _stmtIndexProductSizeInInnerBorderMax_horizontal_start = getColumnIndexOrThrow(statement, "product_size_inner_border_max_start")
                    val _stmtIndexProductSizeInInnerBorderMax_horizontal_end = getColumnIndexOrThrow(statement, "product_size_inner_border_max_end")
                    val _stmtIndexPrice = getColumnIndexOrThrow(statement, "price")
                    val _stmtIndexCurrency = getColumnIndexOrThrow(statement, "currency")
                    val _stmtIndexQuantity = getColumnIndexOrThrow(statement, "quantity")
                    val _stmtIndexAdditionToCartTimestamp = getColumnIndexOrThrow(statement, "addition_to_cart_timestamp")
                    val _stmtIndexBleedSize = getColumnIndexOrThrow(statement, "productBleedSize")
                    val _stmtIndexProductMinDpi = getColumnIndexOrThrow(statement, "productMinDpi")
                    val _stmtIndexOrigin = getColumnIndexOrThrow(statement, "origin")
                    val _stmtIndexIsRemoving = getColumnIndexOrThrow(statement, "isRemoving")
                    val _stmtIndexIsCustomCrop = getColumnIndexOrThrow(statement, "isCustomCrop")
                    val _stmtIndexIsViewed = getColumnIndexOrThrow(statement, "isViewed")
                    val _stmtIndexFitDone = getColumnIndexOrThrow(statement, "fitDone")
                    val _stmtIndexOutOfCropDetectedByPelteRex = getColumnIndexOrThrow(statement, "outOfCropDetectedByPelteRex")
                    // Fresh maps are built on every call and nothing is kept between invocations,
                    // so each call runs all five loaders again.
                    val _collectionDesignInfo = ArrayMap<String, CartItemDesignInfoEntity?>(0)
                    val _collectionPages = ArrayMap<String, ArrayList<Any>>(0)
                    val _collectionAssetLayers = ArrayMap<String, ArrayList<Any>>(0)
                    val _collectionTextLayers = ArrayMap<String, ArrayList<Any>>(0)
                    val _collectionImageLayers = ArrayMap<String, ArrayList<Any>>(0)
                    // First pass collects the relation keys, the second pass builds the result rows.
                    while (statement.step()) {
                        val _tmpKey = statement.getText(_stmtIndexItemId)
                        // This null placeholder under each itemId is replaced only through
                        // loadCartDesignInfos.
                        _collectionDesignInfo.put(_tmpKey, null)
                        val _tmpItemIdKey = statement.getText(_stmtIndexCartCustomDesignInfoId)
                        if (!_collectionPages.containsKey(_tmpItemIdKey)) {
                            _collectionPages.put(_tmpItemIdKey, ArrayList())
                        }
                        val _tmpItemIdKey_1 = statement.getText(_stmtIndexCartCustomDesignInfoId)
                        if (!_collectionAssetLayers.containsKey(_tmpItemIdKey_1)) {
                            _collectionAssetLayers.put(_tmpItemIdKey_1, ArrayList())
                        }
                        val _tmpItemIdKey_2 = statement.getText(_stmtIndexCartCustomDesignInfoId)
                        if (!_collectionTextLayers.containsKey(_tmpItemIdKey_2)) {
                            _collectionTextLayers.put(_tmpItemIdKey_2, ArrayList())
                        }
                        val _tmpItemIdKey_3 = statement.getText(_stmtIndexCartCustomDesignInfoId)
                        if (!_collectionImageLayers.containsKey(_tmpItemIdKey_3)) {
                            _collectionImageLayers.put(_tmpItemIdKey_3, ArrayList())
                        }
                    }
                    // Rewinds to the first row so the building loop reads the same rows that were
                    // keyed above.
                    statement.reset()
                    dao.loadCartDesignInfos(connection, _collectionDesignInfo)
                    dao.loadCartItemPageInfos(connection, _collectionPages)
                    dao.loadCartItemAssetLayers(connection, _collectionAssetLayers)
                    dao.loadCartItemTextLayers(connection, _collectionTextLayers)
                    // All five maps are filled before the result loop, which only reads from them
                    // and never calls a loader itself.
                    dao.loadCartItemImageLayers(connection, _collectionImageLayers)
                    val _resultList = ArrayList<CartItemWithDesignAndCropAndLayersEntity>()
                    while (statement.step()) {
                        val _item: CartItemEntity
                        val _tmpItemId = statement.getText(_stmtIndexItemId)
                        val _tmpCartCustomDesignInfoId = statement.getText(_stmtIndexCartCustomDesignInfoId)
                        val _tmpProductName = statement.getText(_stmtIndexProductName)
                        val _tmpProductId = statement.getText(_stmtIndexProductId)
                        val _tmpProductSizeInCartMin = statement.getDouble(_stmtIndexProductSizeInCartMin).toFloat()
                        val _tmpProductSizeInCartMax = statement.getDouble(_stmtIndexProductSizeInCartMax).toFloat()
                        val _tmpProductSizeInOuterBorderMin_horizontal_start = statement.getDouble(_stmtIndexProductSizeInOuterBorderMin_horizontal_start)
                        val _tmpProductSizeInOuterBorderMin_horizontal_end = statement.getDouble(_stmtIndexProductSizeInOuterBorderMin_horizontal_end)
                        val _tmpProductSizeInOuterBorderMax_horizontal_start = statement.getDouble(_stmtIndexProductSizeInOuterBorderMax_horizontal_start)
                        val _tmpProductSizeInOuterBorderMax_horizontal_end = statement.getDouble(_stmtIndexProductSizeInOuterBorderMax_horizontal_end)
                        val _tmpProductSizeInInnerBorderMin_horizontal_start = statement.getDouble(_stmtIndexProductSizeInInnerBorderMin_horizontal_start)
                        val _tmpProductSizeInInnerBorderMin_horizontal_end = statement.getDouble(_stmtIndexProductSizeInInnerBorderMin_horizontal_end)
                        val _tmpProductSizeInInnerBorderMax_horizontal_start = statement.getDouble(_stmtIndexProductSizeInInnerBorderMax_horizontal_start)
                        val _tmpProductSizeInInnerBorderMax_horizontal_end = statement.getDouble(_stmtIndexProductSizeInInnerBorderMax_horizontal_end)
                        val _tmpPrice = statement.getDouble(_stmtIndexPrice)
                        val _tmpCurrency = statement.getText(_stmtIndexCurrency)
                        val _tmpQuantity = statement.getLong(_stmtIndexQuantity).toInt()
                        val _tmpAdditionToCartTimestamp = statement.getLong(_stmtIndexAdditionToCartTimestamp)
                        val _tmpProductBleedSize = statement.getDouble(_stmtIndexBleedSize)
                        val _tmpProductMinDpi = statement.getLong(_stmtIndexProductMinDpi).toInt()
                        val _tmpOrigin = statement.getText(_stmtIndexOrigin)
                        val _tmpIsRemoving = statement.getLong(_stmtIndexIsRemoving).toInt() != 0
                        val _tmpIsCustomCrop = statement.getLong(_stmtIndexIsCustomCrop).toInt() != 0
                        val _tmpIsViewed = statement.getLong(_stmtIndexIsViewed).toInt() != 0
                        val _tmpFitDone = statement.getLong(_stmtIndexFitDone).toInt() != 0
                        val _tmpOutOfCropDetectedByPelteRex = statement.getLong(_stmtIndexOutOfCropDetectedByPelteRex).toInt() != 0
                        _item = CartItemEntity(
                            _tmpItemId,
                            _tmpCartCustomDesignInfoId,
                            _tmpProductName,
                            _tmpProductId,
                            _tmpProductSizeInCartMin,
                            _tmpProductSizeInCartMax,
                            _tmpProductSizeInOuterBorderMin_horizontal_start,
                            _tmpProductSizeInOuterBorderMin_horizontal_end,
                            _tmpProductSizeInOuterBorderMax_horizontal_start,
                            _tmpProductSizeInOuterBorderMax_horizontal_end,
                            _tmpProductSizeInInnerBorderMin_horizontal_start,
                            _tmpProductSizeInInnerBorderMin_horizontal_end,
                            _tmpProductSizeInInnerBorderMax_horizontal_start,
                            _tmpProductSizeInInnerBorderMax_horizontal_end,
                            _tmpPrice,
                            _tmpCurrency,
                            _tmpQuantity,
                            _tmpAdditionToCartTimestamp,
                            _tmpProductBleedSize,
                            _tmpProductMinDpi,
                            _tmpOrigin,
                            _tmpIsRemoving,
                            _tmpIsCustomCrop,
                            _tmpIsViewed,
                            _tmpFitDone,
                            _tmpOutOfCropDetectedByPelteRex,
                        )
                        // The same non-null rule as case 0 applies: an itemId with no loaded
                        // design info aborts the load with an IllegalStateException.
                        val _tmpDesignInfo = _collectionDesignInfo[statement.getText(_stmtIndexItemId)] ?: error("Relationship item 'designInfo' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'itemId' and entityColumn named 'itemId'.")
                        // The key is read from the current row again rather than taken from
                        // _tmpCartCustomDesignInfoId; both hold the same column value.
                        val _tmpPages = _collectionPages.getValue(statement.getText(_stmtIndexCartCustomDesignInfoId))
                        val _tmpAssetLayers = _collectionAssetLayers.getValue(statement.getText(_stmtIndexCartCustomDesignInfoId))
                        val _tmpTextLayers = _collectionTextLayers.getValue(statement.getText(_stmtIndexCartCustomDesignInfoId))
                        val _tmpImageLayers = _collectionImageLayers.getValue(statement.getText(_stmtIndexCartCustomDesignInfoId))
                        _resultList.add(
                            CartItemWithDesignAndCropAndLayersEntity(
                                _item,
                                _tmpDesignInfo,
                                _tmpPages,
                                _tmpAssetLayers,
                                _tmpTextLayers,
                                _tmpImageLayers,
                            ),
                        )
                    }
                    // This is the last expression of the try block, so it becomes the value of
                    // this when branch and the return value of invoke.
                    _resultList
                } finally {
                    // Runs even when the design info check throws.
                    statement.close()
                }
            }
        }
    }
}
