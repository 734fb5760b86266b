/*
 * Reads and writes the custom design of cart items, meaning its design info, pages, and asset,
 * text and image layers with their positions and crop rectangles, against a Room database. The
 * suspend methods pass numbered statement blocks to performSuspending. The design-replay methods
 * start with a read-only fetch of a whole design and then use its layer lists to drive per-layer
 * writes. The connection-level load methods fill ArrayMaps that the caller supplies, keyed by
 * parent id, with one IN query per batch, and set the values in place. The layer loaders call
 * loadLayerPositions and loadCropInfos on the same connection before building their rows, so each
 * layer is built only after its position has been resolved.
 */
package app.cart.db

import androidx.collection.ArrayMap
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchMap
import androidx.sqlite.SQLiteConnection
import cart.AssetLayerWithPositionEntity
import cart.CartItemAssetLayerCropInfoEntity
import cart.CartItemAssetLayerEntity
import cart.CartItemDesignInfoEntity
import cart.CartItemDesignPageLayerPositionEntity
import cart.CartItemEntity
import cart.CartItemImageLayerEntity
import cart.CartItemPageInfoEntity
import cart.CartItemTextLayerEntity
import cart.CartItemWithDesignAndCropAndLayersEntity
import cart.ImageLayerWithPositionEntity
import cart.TextLayerWithPositionEntity
import app.converters.parseList
import app.crop.CropMode
import app.dbblocks.StatementBlock
import app.dbitemblocks.IdStatementBlock
import app.dbqueries.PairStatementBlock
import app.enums.ImageType
import app.enums.TextAlignment
import app.media.EntityAdapter
import app.observers.InvalidationObserver

/**
 * Holds the database handle used by every suspend method; the load methods instead work on a
 * SQLiteConnection that their caller has already opened.
 */
class CartDesignDao(val database: RoomDatabase) {

    /**
     * Each adapter and observer is created once per DAO. The ones that receive this get the DAO
     * while its constructor is still running, so at that moment only the properties declared above
     * them are initialised; keep that in mind before reordering these declarations.
     */
    val assetLayerFlowA = EntityAdapter(11)
    val assetLayerFlowB = EntityAdapter(this, 12)
    val imageLayerFlowA = EntityAdapter(this, 13)
    val textLayerFlowA = EntityAdapter(this, 14)
    val pageInfoFlowA = EntityAdapter(15)
    val positionFlowA = EntityAdapter(16)
    val cropInfoFlowA = EntityAdapter(this, 17)
    val designInfoFlowA = EntityAdapter(18)
    val designInfoJoinA = InvalidationObserver(9)
    val designInfoJoinB = InvalidationObserver(1)
    val pageRelationJoinA = InvalidationObserver(this, 2)
    val pageRelationJoinB = InvalidationObserver(this, 3)
    val pageRelationJoinC = InvalidationObserver(this, 4)
    val layerRelationJoinA = InvalidationObserver(this, 5)
    val layerRelationJoinB = InvalidationObserver(6)
    val layerRelationJoinC = InvalidationObserver(7)
    val layerRelationJoinD = InvalidationObserver(8)

    /**
     * Runs eight statement blocks in a fixed order, each through its own performSuspending call
     * with read-only false and transaction true. Each call opens its own transaction, so an
     * exception in a later block leaves the earlier blocks committed unless the caller already
     * holds an outer transaction.
     */
    suspend fun saveAllPositions() {
        performSuspending(database, false, true, StatementBlock(6))
        performSuspending(database, false, true, StatementBlock(10))
        performSuspending(database, false, true, StatementBlock(3))
        performSuspending(database, false, true, StatementBlock(8))
        performSuspending(database, false, true, StatementBlock(11))
        performSuspending(database, false, true, StatementBlock(9))
        performSuspending(database, false, true, StatementBlock(5))
        performSuspending(database, false, true, StatementBlock(7))
    }

    /**
     * Fetches one item's full design in a read-only transaction and then replays writes for it.
     * The order is: one block keyed by the argument; for each asset layer, a block, its position,
     * and a second block; for each text and image layer, a block and its position; then blocks for
     * the design-info id and the argument. A null fetch writes nothing.
     */
    suspend fun loadDesignInfoForItem(designInfoForItem: String) {
        // A null result ends the method through the elvis return; a non-null result of any other
        // type would throw ClassCastException at the cast.
        val design = performSuspending(database, true, true, PairStatementBlock(16, designInfoForItem, this))
            as CartItemWithDesignAndCropAndLayersEntity?
            ?: return
        performSuspending(database, false, true, IdStatementBlock(designInfoForItem, 6))
        // Layers are handled in the order asset, text, image, and each write is its own
        // transaction, so a failure on one layer leaves all earlier writes in place.
        for (assetLayer in design.assetLayers) {
            performSuspending(database, false, true, IdStatementBlock(assetLayer.layer.layerId, 5))
            // The position write sits between the two asset-layer blocks, so the second block
            // always runs after that layer's position has been written.
            upsertLayerPosition(assetLayer.position)
            performSuspending(database, false, true, IdStatementBlock(assetLayer.layer.layerId, 3))
        }
        for (textLayer in design.textLayers) {
            performSuspending(database, false, true, IdStatementBlock(textLayer.layer.layerId, 7))
            upsertLayerPosition(textLayer.position)
        }
        for (imageLayer in design.imageLayers) {
            performSuspending(database, false, true, IdStatementBlock(imageLayer.layer.layerId, 1))
            upsertLayerPosition(imageLayer.position)
        }
        // This id is taken from the fetched design and not from the argument, so the step targets
        // the design row that the fetch returned for this item.
        performSuspending(database, false, true, IdStatementBlock(design.designInfo.cartCustomDesignInfoId, 2))
        performSuspending(database, false, true, IdStatementBlock(designInfoForItem, 4))
    }

    /**
     * Repeats the loadDesignInfoForItem sequence for each id, in list order. An id whose fetch
     * returns null is skipped with continue and the rest still run. An empty list does nothing,
     * and a repeated id is replayed again.
     */
    suspend fun loadDesignsForItems(cartItemIds: List<String>) {
        for (cartItemId in cartItemIds) {
            val design = performSuspending(database, true, true, PairStatementBlock(16, cartItemId, this))
                as CartItemWithDesignAndCropAndLayersEntity?
                ?: continue
            performSuspending(database, false, true, IdStatementBlock(cartItemId, 6))
            for (assetLayer in design.assetLayers) {
                performSuspending(database, false, true, IdStatementBlock(assetLayer.layer.layerId, 5))
                upsertLayerPosition(assetLayer.position)
                performSuspending(database, false, true, IdStatementBlock(assetLayer.layer.layerId, 3))
            }
            for (textLayer in design.textLayers) {
                performSuspending(database, false, true, IdStatementBlock(textLayer.layer.layerId, 7))
                upsertLayerPosition(textLayer.position)
            }
            for (imageLayer in design.imageLayers) {
                performSuspending(database, false, true, IdStatementBlock(imageLayer.layer.layerId, 1))
                upsertLayerPosition(imageLayer.position)
            }
            performSuspending(database, false, true, IdStatementBlock(design.designInfo.cartCustomDesignInfoId, 2))
            performSuspending(database, false, true, IdStatementBlock(cartItemId, 4))
        }
    }

    /**
     * Writes a cart item and, when design info is present, the design and six untyped lists, each
     * as a separate write transaction. Each list is paired with its mode number by its position in
     * this body, not by the parameter's name, so check every pairing before renaming or reordering
     * parameters.
     */
    suspend fun loadDesignPagesWithLayers(
        relevantItemIds: CartItemEntity,
        relevantDesignIds: CartItemDesignInfoEntity?,
        itemInfoMapA: List<*>,
        designInfoMapB: ArrayList<*>,
        textLayerMap: ArrayList<*>,
        mapB: ArrayList<*>,
        mapC: ArrayList<*>,
        mapD: ArrayList<*>,
    ) {
        performSuspending(database, false, true, CartItemStatementBlock(this, relevantItemIds, 1))
        // With no design info the method stops after the item write, and none of the lists are
        // written even when they are non-empty.
        if (relevantDesignIds == null) return
        performSuspending(database, false, true, DesignInfoStatementBlock(this, relevantDesignIds, 1))
        performSuspending(database, false, true, EntityListStatementBlock(this, itemInfoMapA, 3))
        performSuspending(database, false, true, EntityListStatementBlock(this, mapC, 6))
        performSuspending(database, false, true, EntityListStatementBlock(this, designInfoMapB, 9))
        performSuspending(database, false, true, EntityListStatementBlock(this, textLayerMap, 0))
        performSuspending(database, false, true, EntityListStatementBlock(this, mapB, 1))
        performSuspending(database, false, true, EntityListStatementBlock(this, mapD, 4))
    }

    /**
     * Same shape as loadDesignPagesWithLayers, but it uses different mode numbers and nullable
     * lists: the first five lists are required once design info is given, and the last is
     * optional.
     */
    suspend fun loadDesignPagesWithLayersSafe(
        relevantItemIds: CartItemEntity,
        relevantDesignIds: CartItemDesignInfoEntity?,
        itemLayerMap: List<*>?,
        designPageMapA: ArrayList<*>?,
        designPageMapB: ArrayList<*>?,
        mapC: ArrayList<*>?,
        mapD: ArrayList<*>?,
        mapE: ArrayList<*>?,
    ) {
        performSuspending(database, false, true, CartItemStatementBlock(this, relevantItemIds, 0))
        if (relevantDesignIds == null) return
        performSuspending(database, false, true, DesignInfoStatementBlock(this, relevantDesignIds, 0))
        // requireNotNull throws IllegalArgumentException only when a null list is reached; by then
        // the item and design writes, and any earlier list writes, have already run in their own
        // transactions.
        performSuspending(database, false, true, EntityListStatementBlock(this, requireNotNull(itemLayerMap), 5))
        performSuspending(database, false, true, EntityListStatementBlock(this, requireNotNull(designPageMapA), 10))
        performSuspending(database, false, true, EntityListStatementBlock(this, requireNotNull(designPageMapB), 7))
        performSuspending(database, false, true, EntityListStatementBlock(this, requireNotNull(mapC), 2))
        performSuspending(database, false, true, EntityListStatementBlock(this, requireNotNull(mapD), 8))
        // A null mapE is accepted and only skips the final block.
        if (mapE == null) return
        performSuspending(database, false, true, EntityListStatementBlock(this, mapE, 11))
    }

    /**
     * Writes one position through a single statement block in its own write transaction; both
     * design-replay methods call it for every layer type.
     */
    suspend fun upsertLayerPosition(position: CartItemDesignPageLayerPositionEntity) {
        performSuspending(database, false, true, PairStatementBlock(15, this, position))
    }

    /**
     * Appends page rows to the list stored under their cartCustomDesignInfoId. The caller must
     * create the lists beforehand: a row whose key is absent or maps to null is dropped. An empty
     * map returns before any statement is prepared.
     */
    fun loadCartItemPageInfos(
        connection: SQLiteConnection,
        map: ArrayMap<String, ArrayList<CartItemPageInfoEntity>?>,
    ) {
        if (map.isEmpty()) return
        // Stays within SQLite's classic cap of 999 bound parameters. recursiveFetchMap splits a
        // larger map into sub-maps of that size and runs each one through this method. The flag is
        // true in every list-valued loader here and false in the single-value ones.
        if (map.size > 999) {
            recursiveFetchMap(map, true) { itemMap ->
                loadCartItemPageInfos(connection, itemMap)
            }
            return
        }

        // One placeholder per key: three keys give IN (?,?,?).
        val _sql = buildString {
            append("SELECT `cartDesignPageId`,`cartCustomDesignInfoId`,`cartPagePosition`,`layers` FROM `cartItemPageInfo` WHERE `cartCustomDesignInfoId` IN (")
            val _inputSize = map.size
            appendPlaceholders(this, _inputSize)
            append(")")
        }
        val _stmt = connection.prepare(_sql)
        // SQLite parameters start at 1, and binding follows the map's key order so that each
        // placeholder gets one key.
        var _argIndex = 1
        for (_item in map.keys) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            val _itemKeyIndex = getColumnIndex(_stmt, "cartCustomDesignInfoId")
            // -1 means the key column is missing from the result. The lists are then left
            // untouched, and the finally block still closes the statement.
            if (_itemKeyIndex == -1) {
                return
            }
            // These fixed indexes follow the column order of the SELECT above; reordering that
            // list means updating them too.
            val _columnIndexOfCartDesignPageId = 0
            val _columnIndexOfCartCustomDesignInfoId = 1
            val _columnIndexOfCartPagePosition = 2
            val _columnIndexOfLayers = 3
            while (_stmt.step()) {
                val _tmpKey: String
                _tmpKey = _stmt.getText(_itemKeyIndex)
                // Several rows with the same key all go into one list, in the order SQLite returns
                // them; the query has no ORDER BY.
                val _tmpRelation = map[_tmpKey]
                if (_tmpRelation != null) {
                    _tmpRelation.add(
                        CartItemPageInfoEntity(
                            cartDesignPageId = _stmt.getText(_columnIndexOfCartDesignPageId),
                            cartCustomDesignInfoId = _stmt.getText(_columnIndexOfCartCustomDesignInfoId),
                            cartPagePosition = _stmt.getLong(_columnIndexOfCartPagePosition).toInt(),
                            layers = _stmt.getText(_columnIndexOfLayers).parseList(),
                        ),
                    )
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Resolves one design-info row per requested itemId and replaces that key's value with it.
     * Keys with no matching row keep whatever value the caller stored. When several rows share an
     * itemId, each assignment overwrites the last, so the last row read wins.
     */
    fun loadCartDesignInfos(
        connection: SQLiteConnection,
        map: ArrayMap<String, CartItemDesignInfoEntity?>,
    ) {
        if (map.isEmpty()) return
        // false, because each value is a single entity that is replaced by assignment rather than
        // a list that is appended to.
        if (map.size > 999) {
            recursiveFetchMap(map, false) { itemMap ->
                loadCartDesignInfos(connection, itemMap)
            }
            return
        }

        val _sql = buildString {
            append("SELECT `cartCustomDesignInfoId`,`itemId`,`designId`,`productPageId`,`cartDesignPageIds`,`previewUri` FROM `cartCustomDesignInfo` WHERE `itemId` IN (")
            val _inputSize = map.size
            appendPlaceholders(this, _inputSize)
            append(")")
        }
        val _stmt = connection.prepare(_sql)
        var _argIndex = 1
        for (_item in map.keys) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            val _itemKeyIndex = getColumnIndex(_stmt, "itemId")
            if (_itemKeyIndex == -1) {
                return
            }
            val _columnIndexOfCartCustomDesignInfoId = 0
            val _columnIndexOfItemId = 1
            val _columnIndexOfDesignId = 2
            val _columnIndexOfProductPageId = 3
            val _columnIndexOfCartDesignPageIds = 4
            val _columnIndexOfPreviewUri = 5
            while (_stmt.step()) {
                val _tmpKey: String?
                if (_stmt.isNull(_itemKeyIndex)) {
                    _tmpKey = null
                } else {
                    _tmpKey = _stmt.getText(_itemKeyIndex)
                }
                // A row is used only when its itemId is non-null and is one of the map's keys.
                if (_tmpKey != null) {
                    if (map.containsKey(_tmpKey)) {
                        var _tmpRelation: CartItemDesignInfoEntity?
                        run {
                            // Nullable columns become null when SQL NULL. cartDesignPageIds is
                            // read with getText without a null check and then converted by
                            // parseList.
                            _tmpRelation = CartItemDesignInfoEntity(
                                cartCustomDesignInfoId = _stmt.getText(
                                    _columnIndexOfCartCustomDesignInfoId,
                                ),
                                itemId = if (_stmt.isNull(_columnIndexOfItemId)) {
                                    null
                                } else {
                                    _stmt.getText(_columnIndexOfItemId)
                                },
                                designId = if (_stmt.isNull(_columnIndexOfDesignId)) {
                                    null
                                } else {
                                    _stmt.getText(_columnIndexOfDesignId)
                                },
                                productPageId = if (_stmt.isNull(_columnIndexOfProductPageId)) {
                                    null
                                } else {
                                    _stmt.getText(_columnIndexOfProductPageId)
                                },
                                cartDesignPageIds = _stmt.getText(_columnIndexOfCartDesignPageIds).parseList(),
                                previewUri = if (_stmt.isNull(_columnIndexOfPreviewUri)) {
                                    null
                                } else {
                                    _stmt.getText(_columnIndexOfPreviewUri)
                                },
                            )
                        }
                        map[_tmpKey] = _tmpRelation
                    }
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Loads the text layers for each cartCustomDesignInfoId key and pairs each layer with its
     * position. The statement is stepped twice. The first pass collects every positionId. reset
     * then rewinds the statement and keeps its bound keys. loadLayerPositions resolves all the ids
     * in one batch, and the second pass builds the layers. If a position is missing, the method
     * throws after some lists may already have been filled.
     */
    fun loadCartItemTextLayers(
        connection: SQLiteConnection,
        map: ArrayMap<String, ArrayList<TextLayerWithPositionEntity>?>,
    ) {
        if (map.isEmpty()) return
        if (map.size > 999) {
            recursiveFetchMap(map, true) { itemMap ->
                loadCartItemTextLayers(connection, itemMap)
            }
            return
        }

        val _sql = buildString {
            append("SELECT `layerId`,`positionId`,`positionInView`,`cartCustomDesignInfoId`,`text`,`hint`,`lineHeight`,`fontUrl`,`alignment`,`textSize`,`defaultTextSize`,`colorMatrix_r`,`colorMatrix_g`,`colorMatrix_b`,`colorMatrix_a`,`colorMatrix_default_r`,`colorMatrix_default_g`,`colorMatrix_default_b`,`colorMatrix_default_a`,`fontFamily`,`defaultFontFamily`,`rotation`,`pdfUri`,`type` FROM `cartItemTextLayer` WHERE `cartCustomDesignInfoId` IN (")
            val _inputSize = map.size
            appendPlaceholders(this, _inputSize)
            append(")")
        }
        val _stmt = connection.prepare(_sql)
        var _argIndex = 1
        for (_item in map.keys) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            val _itemKeyIndex = getColumnIndex(_stmt, "cartCustomDesignInfoId")
            if (_itemKeyIndex == -1) {
                return
            }
            val _columnIndexOfLayerId = 0
            val _columnIndexOfPositionId = 1
            val _columnIndexOfPositionInView = 2
            val _columnIndexOfCartCustomDesignInfoId = 3
            val _columnIndexOfText = 4
            val _columnIndexOfHint = 5
            val _columnIndexOfLineHeight = 6
            val _columnIndexOfFontUrl = 7
            val _columnIndexOfAlignment = 8
            val _columnIndexOfTextSize = 9
            val _columnIndexOfDefaultTextSize = 10
            val _columnIndexOfColorMatrixR = 11
            val _columnIndexOfColorMatrixG = 12
            val _columnIndexOfColorMatrixB = 13
            val _columnIndexOfColorMatrixA = 14
            val _columnIndexOfColorMatrixDefaultR = 15
            val _columnIndexOfColorMatrixDefaultG = 16
            val _columnIndexOfColorMatrixDefaultB = 17
            val _columnIndexOfColorMatrixDefaultA = 18
            val _columnIndexOfFontFamily = 19
            val _columnIndexOfDefaultFontFamily = 20
            val _columnIndexOfRotation = 21
            val _columnIndexOfPdfUri = 22
            val _columnIndexOfType = 23
            // Used as a key set, with every positionId entered with a null value, so a position
            // shared by several layers is queried only once.
            val _collectionPosition = ArrayMap<String, CartItemDesignPageLayerPositionEntity?>()
            while (_stmt.step()) {
                val _tmpKey: String
                _tmpKey = _stmt.getText(_columnIndexOfPositionId)
                _collectionPosition[_tmpKey] = null
            }
            // Without reset the second loop would find the statement already finished and would
            // add no layers.
            _stmt.reset()
            loadLayerPositions(connection, _collectionPosition)
            while (_stmt.step()) {
                val _tmpKey_1: String
                _tmpKey_1 = _stmt.getText(_itemKeyIndex)
                val _tmpRelation_1 = map[_tmpKey_1]
                if (_tmpRelation_1 != null) {
                    // TextAlignment.valueOf throws IllegalArgumentException when the stored text
                    // is not a constant name. cartItemId is filled from the cartCustomDesignInfoId
                    // column, and the colour channels are narrowed from Long with toInt.
                    val _tmpLayer = CartItemTextLayerEntity(
                        layerId = _stmt.getText(_columnIndexOfLayerId),
                        positionId = _stmt.getText(_columnIndexOfPositionId),
                        positionInView = _stmt.getLong(_columnIndexOfPositionInView).toInt(),
                        cartItemId = _stmt.getText(_columnIndexOfCartCustomDesignInfoId),
                        text = _stmt.getText(_columnIndexOfText),
                        hint = _stmt.getText(_columnIndexOfHint),
                        lineHeight = _stmt.getDouble(_columnIndexOfLineHeight).toFloat(),
                        fontUrl = _stmt.getText(_columnIndexOfFontUrl),
                        alignment = TextAlignment.valueOf(_stmt.getText(_columnIndexOfAlignment)),
                        textSize = _stmt.getDouble(_columnIndexOfTextSize).toFloat(),
                        defaultTextSize = _stmt.getDouble(_columnIndexOfDefaultTextSize).toFloat(),
                        colorMatrixR = _stmt.getLong(_columnIndexOfColorMatrixR).toInt(),
                        colorMatrixG = _stmt.getLong(_columnIndexOfColorMatrixG).toInt(),
                        colorMatrixB = _stmt.getLong(_columnIndexOfColorMatrixB).toInt(),
                        colorMatrixA = _stmt.getLong(_columnIndexOfColorMatrixA).toInt(),
                        colorMatrixDefaultR = _stmt.getLong(_columnIndexOfColorMatrixDefaultR).toInt(),
                        colorMatrixDefaultG = _stmt.getLong(_columnIndexOfColorMatrixDefaultG).toInt(),
                        colorMatrixDefaultB = _stmt.getLong(_columnIndexOfColorMatrixDefaultB).toInt(),
                        colorMatrixDefaultA = _stmt.getLong(_columnIndexOfColorMatrixDefaultA).toInt(),
                        fontFamily = _stmt.getText(_columnIndexOfFontFamily),
                        defaultFontFamily = _stmt.getText(_columnIndexOfDefaultFontFamily),
                        rotation = if (_stmt.isNull(_columnIndexOfRotation)) {
                            null
                        } else {
                            _stmt.getDouble(_columnIndexOfRotation).toFloat()
                        },
                        pdfUri = if (_stmt.isNull(_columnIndexOfPdfUri)) {
                            null
                        } else {
                            _stmt.getText(_columnIndexOfPdfUri)
                        },
                        type = _stmt.getText(_columnIndexOfType),
                    )
                    val _tmpRelation_1_1 = _collectionPosition[_stmt.getText(_columnIndexOfPositionId)]
                    // A null here means loadLayerPositions found no layerPosition row for this id.
                    // The relation is required, so the whole load stops with
                    // IllegalStateException.
                    if (_tmpRelation_1_1 == null) {
                        error("Relationship item 'position' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'positionId' and entityColumn named 'positionId'.")
                    }
                    _tmpRelation_1.add(
                        TextLayerWithPositionEntity(
                            layer = _tmpLayer,
                            position = _tmpRelation_1_1,
                        ),
                    )
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Uses the same two-pass scheme as loadCartItemTextLayers, but the first pass collects two key
     * sets, layerId for crop info and positionId for positions, and each set is resolved in its
     * own batch.
     */
    fun loadCartItemAssetLayers(
        connection: SQLiteConnection,
        map: ArrayMap<String, ArrayList<AssetLayerWithPositionEntity>?>,
    ) {
        if (map.isEmpty()) return
        if (map.size > 999) {
            recursiveFetchMap(map, true) { itemMap ->
                loadCartItemAssetLayers(connection, itemMap)
            }
            return
        }

        val _sql = buildString {
            append("SELECT `layerId`,`positionId`,`positionInView`,`cartCustomDesignInfoId`,`brightness`,`contrast`,`saturation`,`filterId`,`imageType`,`imageUri`,`imageWidth`,`cropMode`,`imageHeight`,`rotation`,`isLowQuality`,`isSquareFormat`,`hasUserExceededZoomThreshold`,`hasOutOfCropZoneOfInterest`,`totalFaceCount`,`outsideCropFaceCount`,`imageLastModifiedDate`,`isUpscaled` FROM `cartItemAssetLayer` WHERE `cartCustomDesignInfoId` IN (")
            val _inputSize = map.size
            appendPlaceholders(this, _inputSize)
            append(")")
        }
        val _stmt = connection.prepare(_sql)
        var _argIndex = 1
        for (_item in map.keys) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            val _itemKeyIndex = getColumnIndex(_stmt, "cartCustomDesignInfoId")
            if (_itemKeyIndex == -1) {
                return
            }
            val _columnIndexOfLayerId = 0
            val _columnIndexOfPositionId = 1
            val _columnIndexOfPositionInView = 2
            val _columnIndexOfCartCustomDesignInfoId = 3
            val _columnIndexOfBrightness = 4
            val _columnIndexOfContrast = 5
            val _columnIndexOfSaturation = 6
            val _columnIndexOfFilterId = 7
            val _columnIndexOfImageType = 8
            val _columnIndexOfImageUri = 9
            val _columnIndexOfImageWidth = 10
            val _columnIndexOfCrop = 11
            val _columnIndexOfImageHeight = 12
            val _columnIndexOfRotationDegrees = 13
            val _columnIndexOfIsLowQuality = 14
            val _columnIndexOfIsSquareFormat = 15
            val _columnIndexOfHasUserExceededZoomThreshold = 16
            val _columnIndexOfHasOutOfCropZoneOfInterest = 17
            val _columnIndexOfTotalFaceCount = 18
            val _columnIndexOfOutsideCropFaceCount = 19
            val _columnIndexOfImageLastModifiedDate = 20
            val _columnIndexOfIsUpscaled = 21
            // Crop info is keyed by layerId and position by positionId; both maps start with null
            // values and are filled by the child loaders.
            val _collectionAssetCropInfo = ArrayMap<String, CartItemAssetLayerCropInfoEntity?>()
            val _collectionPosition = ArrayMap<String, CartItemDesignPageLayerPositionEntity?>()
            while (_stmt.step()) {
                val _tmpKey: String
                _tmpKey = _stmt.getText(_columnIndexOfLayerId)
                _collectionAssetCropInfo[_tmpKey] = null
                val _tmpKey_1: String
                _tmpKey_1 = _stmt.getText(_columnIndexOfPositionId)
                _collectionPosition[_tmpKey_1] = null
            }
            _stmt.reset()
            // Both child loads run on the same connection while this statement is still open, and
            // both must finish before the second pass reads from the maps.
            loadCropInfos(connection, _collectionAssetCropInfo)
            loadLayerPositions(connection, _collectionPosition)
            while (_stmt.step()) {
                val _tmpKey_2: String
                _tmpKey_2 = _stmt.getText(_itemKeyIndex)
                val _tmpRelation = map[_tmpKey_2]
                if (_tmpRelation != null) {
                    // ImageType and CropMode use valueOf and throw on unknown names. Integer flags
                    // become Boolean by comparing with zero: 2 gives true and 0 gives false.
                    // isUpscaled and imageLastModifiedDate have no NULL check, and SQLite reads
                    // NULL as 0, so a NULL isUpscaled comes back false.
                    val _tmpLayer = CartItemAssetLayerEntity(
                        layerId = _stmt.getText(_columnIndexOfLayerId),
                        positionId = _stmt.getText(_columnIndexOfPositionId),
                        positionInView = _stmt.getLong(_columnIndexOfPositionInView).toInt(),
                        cartItemId = _stmt.getText(_columnIndexOfCartCustomDesignInfoId),
                        brightness = _stmt.getDouble(_columnIndexOfBrightness).toFloat(),
                        contrast = _stmt.getDouble(_columnIndexOfContrast).toFloat(),
                        saturation = _stmt.getDouble(_columnIndexOfSaturation).toFloat(),
                        filterId = _stmt.getText(_columnIndexOfFilterId),
                        imageType = ImageType.valueOf(_stmt.getText(_columnIndexOfImageType)),
                        imageUri = if (_stmt.isNull(_columnIndexOfImageUri)) {
                            null
                        } else {
                            _stmt.getText(_columnIndexOfImageUri)
                        },
                        imageWidth = if (_stmt.isNull(_columnIndexOfImageWidth)) {
                            null
                        } else {
                            _stmt.getLong(_columnIndexOfImageWidth).toInt()
                        },
                        crop = CropMode.valueOf(_stmt.getText(_columnIndexOfCrop)),
                        imageHeight = if (_stmt.isNull(_columnIndexOfImageHeight)) {
                            null
                        } else {
                            _stmt.getLong(_columnIndexOfImageHeight).toInt()
                        },
                        rotationDegrees = if (_stmt.isNull(_columnIndexOfRotationDegrees)) {
                            null
                        } else {
                            _stmt.getDouble(_columnIndexOfRotationDegrees).toFloat()
                        },
                        isLowQuality = if (_stmt.isNull(_columnIndexOfIsLowQuality)) {
                            null
                        } else {
                            _stmt.getLong(_columnIndexOfIsLowQuality).toInt() != 0
                        },
                        isSquareFormat = if (_stmt.isNull(_columnIndexOfIsSquareFormat)) {
                            null
                        } else {
                            _stmt.getLong(_columnIndexOfIsSquareFormat).toInt() != 0
                        },
                        hasUserExceededZoomThreshold = if (_stmt.isNull(_columnIndexOfHasUserExceededZoomThreshold)) {
                            null
                        } else {
                            _stmt.getLong(_columnIndexOfHasUserExceededZoomThreshold).toInt() != 0
                        },
                        hasOutOfCropZoneOfInterest = if (_stmt.isNull(_columnIndexOfHasOutOfCropZoneOfInterest)) {
                            null
                        } else {
                            _stmt.getLong(_columnIndexOfHasOutOfCropZoneOfInterest).toInt() != 0
                        },
                        totalFaceCount = if (_stmt.isNull(_columnIndexOfTotalFaceCount)) {
                            null
                        } else {
                            _stmt.getLong(_columnIndexOfTotalFaceCount).toInt()
                        },
                        outsideCropFaceCount = if (_stmt.isNull(_columnIndexOfOutsideCropFaceCount)) {
                            null
                        } else {
                            _stmt.getLong(_columnIndexOfOutsideCropFaceCount).toInt()
                        },
                        imageLastModifiedDate = _stmt.getLong(_columnIndexOfImageLastModifiedDate),
                        isUpscaled = _stmt.getLong(_columnIndexOfIsUpscaled).toInt() != 0,
                    )
                    // Crop info is optional: a layer with no crop row gets null here and is still
                    // added, whereas a missing position throws below.
                    val _tmpRelation_1 = _collectionAssetCropInfo[_stmt.getText(_columnIndexOfLayerId)]
                    val _tmpRelation_2 = _collectionPosition[_stmt.getText(_columnIndexOfPositionId)]
                    if (_tmpRelation_2 == null) {
                        error("Relationship item 'position' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'positionId' and entityColumn named 'positionId'.")
                    }
                    _tmpRelation.add(
                        AssetLayerWithPositionEntity(
                            layer = _tmpLayer,
                            assetCropInfo = _tmpRelation_1,
                            position = _tmpRelation_2,
                        ),
                    )
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Applies the same position-resolving two-pass scheme to image layers, where the position is
     * required and a NULL rotation becomes null.
     */
    fun loadCartItemImageLayers(
        connection: SQLiteConnection,
        map: ArrayMap<String, ArrayList<ImageLayerWithPositionEntity>?>,
    ) {
        if (map.isEmpty()) return
        if (map.size > 999) {
            recursiveFetchMap(map, true) { itemMap ->
                loadCartItemImageLayers(connection, itemMap)
            }
            return
        }

        val _sql = buildString {
            append("SELECT `layerId`,`positionId`,`positionInView`,`cartCustomDesignInfoId`,`imageUrl`,`rotation` FROM `cartItemImageLayer` WHERE `cartCustomDesignInfoId` IN (")
            val _inputSize = map.size
            appendPlaceholders(this, _inputSize)
            append(")")
        }
        val _stmt = connection.prepare(_sql)
        var _argIndex = 1
        for (_item in map.keys) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            val _itemKeyIndex = getColumnIndex(_stmt, "cartCustomDesignInfoId")
            if (_itemKeyIndex == -1) {
                return
            }
            val _columnIndexOfLayerId = 0
            val _columnIndexOfPositionId = 1
            val _columnIndexOfPositionInView = 2
            val _columnIndexOfCartCustomDesignInfoId = 3
            val _columnIndexOfImageUrl = 4
            val _columnIndexOfRotation = 5
            val _collectionPosition = ArrayMap<String, CartItemDesignPageLayerPositionEntity?>()
            while (_stmt.step()) {
                val _tmpKey: String
                _tmpKey = _stmt.getText(_columnIndexOfPositionId)
                _collectionPosition[_tmpKey] = null
            }
            _stmt.reset()
            loadLayerPositions(connection, _collectionPosition)
            while (_stmt.step()) {
                val _tmpKey_1: String
                _tmpKey_1 = _stmt.getText(_itemKeyIndex)
                val _tmpRelation = map[_tmpKey_1]
                if (_tmpRelation != null) {
                    val _tmpLayer = CartItemImageLayerEntity(
                        layerId = _stmt.getText(_columnIndexOfLayerId),
                        positionId = _stmt.getText(_columnIndexOfPositionId),
                        positionInView = _stmt.getLong(_columnIndexOfPositionInView).toInt(),
                        cartItemId = _stmt.getText(_columnIndexOfCartCustomDesignInfoId),
                        imageUrl = _stmt.getText(_columnIndexOfImageUrl),
                        rotation = if (_stmt.isNull(_columnIndexOfRotation)) {
                            null
                        } else {
                            _stmt.getDouble(_columnIndexOfRotation).toFloat()
                        },
                    )
                    // A missing position ends the load with IllegalStateException, in the same way
                    // as in the text and asset loaders.
                    val _tmpRelation_1 = _collectionPosition[_stmt.getText(_columnIndexOfPositionId)]
                    if (_tmpRelation_1 == null) {
                        error("Relationship item 'position' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'positionId' and entityColumn named 'positionId'.")
                    }
                    _tmpRelation.add(
                        ImageLayerWithPositionEntity(
                            layer = _tmpLayer,
                            position = _tmpRelation_1,
                        ),
                    )
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Replaces the value of each requested layerId with its assetCropInfo row. Keys with no row
     * keep the value they already have, which is null when seeded by loadCartItemAssetLayers. If
     * rows are duplicated, the last one read is kept.
     */
    fun loadCropInfos(
        connection: SQLiteConnection,
        map: ArrayMap<String, CartItemAssetLayerCropInfoEntity?>,
    ) {
        if (map.isEmpty()) return
        // Chunked like the other loaders; false because each value is a single entity that is
        // replaced, not a list.
        if (map.size > 999) {
            recursiveFetchMap(map, false) { itemMap ->
                loadCropInfos(connection, itemMap)
            }
            return
        }

        val _sql = buildString {
            append("SELECT `layerId`,`x`,`y`,`width`,`height` FROM `assetCropInfo` WHERE `layerId` IN (")
            val _inputSize = map.size
            appendPlaceholders(this, _inputSize)
            append(")")
        }
        val _stmt = connection.prepare(_sql)
        var _argIndex = 1
        for (_item in map.keys) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            val _itemKeyIndex = getColumnIndex(_stmt, "layerId")
            if (_itemKeyIndex == -1) {
                return
            }
            val _columnIndexOfLayerId = 0
            val _columnIndexOfX = 1
            val _columnIndexOfY = 2
            val _columnIndexOfWidth = 3
            val _columnIndexOfHeight = 4
            while (_stmt.step()) {
                val _tmpKey: String
                _tmpKey = _stmt.getText(_itemKeyIndex)
                if (map.containsKey(_tmpKey)) {
                    val _tmpRelation: CartItemAssetLayerCropInfoEntity?
                    run {
                        _tmpRelation = CartItemAssetLayerCropInfoEntity(
                            layerId = _stmt.getText(_columnIndexOfLayerId),
                            x = _stmt.getDouble(_columnIndexOfX).toFloat(),
                            y = _stmt.getDouble(_columnIndexOfY).toFloat(),
                            width = _stmt.getDouble(_columnIndexOfWidth).toFloat(),
                            height = _stmt.getDouble(_columnIndexOfHeight).toFloat(),
                        )
                    }
                    map[_tmpKey] = _tmpRelation
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Resolves positionId keys to layerPosition rows in place. Every layer loader depends on this
     * lookup, and an id left null here makes the calling layer loader throw.
     */
    fun loadLayerPositions(
        connection: SQLiteConnection,
        map: ArrayMap<String, CartItemDesignPageLayerPositionEntity?>,
    ) {
        if (map.isEmpty()) return
        if (map.size > 999) {
            recursiveFetchMap(map, false) { itemMap ->
                loadLayerPositions(connection, itemMap)
            }
            return
        }

        val _sql = buildString {
            append("SELECT `positionId`,`x`,`y`,`width`,`height`,`additionalHeight` FROM `layerPosition` WHERE `positionId` IN (")
            val _inputSize = map.size
            appendPlaceholders(this, _inputSize)
            append(")")
        }
        val _stmt = connection.prepare(_sql)
        var _argIndex = 1
        for (_item in map.keys) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            val _itemKeyIndex = getColumnIndex(_stmt, "positionId")
            if (_itemKeyIndex == -1) {
                return
            }
            val _columnIndexOfPositionId = 0
            val _columnIndexOfX = 1
            val _columnIndexOfY = 2
            val _columnIndexOfWidth = 3
            val _columnIndexOfHeight = 4
            val _columnIndexOfAdditionalHeight = 5
            while (_stmt.step()) {
                val _tmpKey: String
                _tmpKey = _stmt.getText(_itemKeyIndex)
                // Only keys that are already present are set; the map never grows here, which is
                // why the callers seed it with null values first.
                if (map.containsKey(_tmpKey)) {
                    val _tmpRelation: CartItemDesignPageLayerPositionEntity?
                    run {
                        _tmpRelation = CartItemDesignPageLayerPositionEntity(
                            positionId = _stmt.getText(_columnIndexOfPositionId),
                            x = _stmt.getDouble(_columnIndexOfX).toFloat(),
                            y = _stmt.getDouble(_columnIndexOfY).toFloat(),
                            width = _stmt.getDouble(_columnIndexOfWidth).toFloat(),
                            height = _stmt.getDouble(_columnIndexOfHeight).toFloat(),
                            additionalHeight = _stmt.getDouble(_columnIndexOfAdditionalHeight).toFloat(),
                        )
                    }
                    // Assignment overwrites the value, so if two rows share a positionId, the
                    // later row's values are kept.
                    map[_tmpKey] = _tmpRelation
                }
            }
        } finally {
            _stmt.close()
        }
    }
}
