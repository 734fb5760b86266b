/*
 * Stores and loads cart items with their design info, pages, layer positions, asset layers, crop
 * infos and text layers. Writes go through one EntityInsertAdapter per table, and reads use
 * hand-written SQL. Saving an item deletes its old rows and inserts the whole tree inside one
 * transaction. Reads join each layer to its position and each asset layer to its optional crop
 * row, and turn JSON id arrays and enum names back into values. The relation loaders fill caller
 * maps key by key with getCartItem's own queries.
 */
package app.cart.db

import androidx.collection.ArrayMap
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.enums.ImageType
import app.enums.TextAlignment
import cart.AssetLayerWithPositionEntity
import cart.CartItemAssetLayerCropInfoEntity
import cart.CartItemAssetLayerEntity
import cart.CartItemDesignInfoEntity
import cart.CartItemDesignPageLayerPositionEntity
import cart.CartItemEntity
import cart.CartItemPageInfoEntity
import cart.CartItemTextLayerEntity
import cart.CartItemWithDesignAndCropAndLayersEntity
import cart.TextLayerWithPositionEntity
import crop.CropMode
import kotlinx.coroutines.flow.Flow
import org.json.JSONArray

/**
 * [CartDesignDao] on Room 2.7's runtime, as Room's compiler writes it (the build runs no annotation processor).
 * The item list is read by the first commit's CartItemLoader, which fills its relation maps through the load*
 * members below (one key at a time, with getCartItem's queries); the
 * id lists (`cartDesignPageIds`, `layers`) are JSON arrays, as migration 28 writes them. Asset and text layers
 * are written with their positions; image layers are not: the cart's domain items carry none.
 */
class CartDesignDao_Impl(private val database: RoomDatabase) : CartDesignDao {

    /**
     * Column 2, cartCustomDesignInfoId, takes the item's designInfoId. The bind indexes must
     * follow the 26 columns named in createQuery, and readItem reads the booleans back as non-zero
     * checks.
     */
    private val itemAdapter = object : EntityInsertAdapter<CartItemEntity>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `cartItem` (`itemId`,`cartCustomDesignInfoId`,`productName`,`productId`,`product_size_min`,`product_size_max`,`product_size_outer_border_min_start`,`product_size_outer_border_min_end`,`product_size_outer_border_max_start`,`product_size_outer_border_max_end`,`product_size_inner_border_min_start`,`product_size_inner_border_min_end`,`product_size_inner_border_max_start`,`product_size_inner_border_max_end`,`price`,`currency`,`quantity`,`addition_to_cart_timestamp`,`productBleedSize`,`productMinDpi`,`origin`,`isRemoving`,`isCustomCrop`,`isViewed`,`fitDone`,`outOfCropDetectedByPelteRex`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: CartItemEntity) {
            statement.bindText(1, entity.itemId)
            statement.bindText(2, entity.designInfoId)
            statement.bindText(3, entity.productName)
            statement.bindText(4, entity.productId)
            // The size min and max are Floats widened to Double; the border sizes are already
            // Doubles.
            statement.bindDouble(5, entity.productSizeMin.toDouble())
            statement.bindDouble(6, entity.productSizeMax.toDouble())
            statement.bindDouble(7, entity.productSizeOuterBorderMinStart)
            statement.bindDouble(8, entity.productSizeOuterBorderMinEnd)
            statement.bindDouble(9, entity.productSizeOuterBorderMaxStart)
            statement.bindDouble(10, entity.productSizeOuterBorderMaxEnd)
            statement.bindDouble(11, entity.productSizeInnerBorderMinStart)
            statement.bindDouble(12, entity.productSizeInnerBorderMinEnd)
            statement.bindDouble(13, entity.productSizeInnerBorderMaxStart)
            statement.bindDouble(14, entity.productSizeInnerBorderMaxEnd)
            statement.bindDouble(15, entity.price)
            statement.bindText(16, entity.currency)
            statement.bindLong(17, entity.quantity.toLong())
            statement.bindLong(18, entity.additionToCartTimestamp)
            statement.bindDouble(19, entity.bleedSize)
            statement.bindLong(20, entity.minDpi.toLong())
            statement.bindText(21, entity.origin)
            statement.bindBoolean(22, entity.isRemovingValidation)
            statement.bindBoolean(23, entity.isCustomCrop)
            statement.bindBoolean(24, entity.viewed)
            statement.bindBoolean(25, entity.fitDone)
            statement.bindBoolean(26, entity.outOfCropDetectedByPelteRex)
        }
    }

    private val designInfoAdapter = object : EntityInsertAdapter<CartItemDesignInfoEntity>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `cartCustomDesignInfo` (`cartCustomDesignInfoId`,`itemId`,`designId`,`productPageId`,`cartDesignPageIds`,`previewUri`) VALUES (?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: CartItemDesignInfoEntity) {
            statement.bindText(1, entity.id)
            // Nullable text goes through bindNullableText, which binds SQL NULL for null.
            statement.bindNullableText(2, entity.parentId)
            statement.bindNullableText(3, entity.designId)
            statement.bindNullableText(4, entity.productPageId)
            // The page ids are stored as a JSON array string: the ids p1 and p2 are written as a
            // two-element array, and an empty list is written as an empty array. parseIds turns
            // the string back into the list.
            statement.bindText(5, JSONArray(entity.pagesIds).toString())
            statement.bindNullableText(6, entity.previewUri)
        }
    }

    private val pageAdapter = object : EntityInsertAdapter<CartItemPageInfoEntity>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `cartItemPageInfo` (`cartDesignPageId`,`cartCustomDesignInfoId`,`cartPagePosition`,`layers`) VALUES (?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: CartItemPageInfoEntity) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.designInfoId)
            statement.bindLong(3, entity.position.toLong())
            // The layer ids use the same JSON array form as the design's page ids.
            statement.bindText(4, JSONArray(entity.layersIds).toString())
        }
    }

    private val positionAdapter = object : EntityInsertAdapter<CartItemDesignPageLayerPositionEntity>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `layerPosition` (`positionId`,`x`,`y`,`width`,`height`,`additionalHeight`) VALUES (?,?,?,?,?,?)"

        // w and h fill the width and height columns. The Floats are widened to Double here and
        // narrowed back to Float when read.
        override fun bind(statement: SQLiteStatement, entity: CartItemDesignPageLayerPositionEntity) {
            statement.bindText(1, entity.id)
            statement.bindDouble(2, entity.x.toDouble())
            statement.bindDouble(3, entity.y.toDouble())
            statement.bindDouble(4, entity.w.toDouble())
            statement.bindDouble(5, entity.h.toDouble())
            statement.bindDouble(6, entity.additionalHeight.toDouble())
        }
    }

    private val assetLayerAdapter = object : EntityInsertAdapter<CartItemAssetLayerEntity>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `cartItemAssetLayer` (`layerId`,`positionId`,`positionInView`,`cartCustomDesignInfoId`,`brightness`,`contrast`,`saturation`,`filterId`,`imageType`,`imageUri`,`imageWidth`,`cropMode`,`imageHeight`,`rotation`,`isLowQuality`,`isSquareFormat`,`hasUserExceededZoomThreshold`,`hasOutOfCropZoneOfInterest`,`totalFaceCount`,`outsideCropFaceCount`,`imageLastModifiedDate`,`isUpscaled`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: CartItemAssetLayerEntity) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.positionId)
            statement.bindLong(3, entity.positionInView.toLong())
            statement.bindText(4, entity.designInfoId)
            statement.bindDouble(5, entity.brightness.toDouble())
            statement.bindDouble(6, entity.contrast.toDouble())
            statement.bindDouble(7, entity.saturation.toDouble())
            statement.bindText(8, entity.filterId)
            // ImageType and CropMode are stored by constant name and read back with valueOf, so
            // renaming a constant makes the stored rows fail to load.
            statement.bindText(9, entity.imageType.name)
            statement.bindNullableText(10, entity.imageUri)
            statement.bindNullableLong(11, entity.imageWidth?.toLong())
            statement.bindText(12, entity.cropMode.name)
            statement.bindNullableLong(13, entity.imageHeight?.toLong())
            // A null rotation binds NULL, so the reader can tell no rotation apart from 0.
            entity.rotation?.let { statement.bindDouble(14, it.toDouble()) } ?: statement.bindNull(14)
            // Nullable flags are stored as 1, 0 or NULL, which keeps all three states: true, false
            // and null.
            statement.bindNullableLong(15, entity.isLowQuality?.let { if (it) 1L else 0L })
            statement.bindNullableLong(16, entity.isSquareFormat?.let { if (it) 1L else 0L })
            statement.bindNullableLong(17, entity.hasUserExceededZoomThreshold?.let { if (it) 1L else 0L })
            statement.bindNullableLong(18, entity.hasOutOfCropZoneOfInterest?.let { if (it) 1L else 0L })
            statement.bindNullableLong(19, entity.totalFaceCount?.toLong())
            statement.bindNullableLong(20, entity.outsideCropFaceCount?.toLong())
            statement.bindLong(21, entity.imageLastModifiedDate)
            statement.bindBoolean(22, entity.isUpscaled)
        }
    }

    private val cropInfoAdapter = object : EntityInsertAdapter<CartItemAssetLayerCropInfoEntity>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `assetCropInfo` (`layerId`,`x`,`y`,`width`,`height`) VALUES (?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: CartItemAssetLayerCropInfoEntity) {
            statement.bindText(1, entity.assetLayerId)
            statement.bindDouble(2, entity.x.toDouble())
            statement.bindDouble(3, entity.y.toDouble())
            statement.bindDouble(4, entity.w.toDouble())
            statement.bindDouble(5, entity.h.toDouble())
        }
    }

    private val textLayerAdapter = object : EntityInsertAdapter<CartItemTextLayerEntity>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `cartItemTextLayer` (`layerId`,`positionId`,`positionInView`,`cartCustomDesignInfoId`,`text`,`hint`,`lineHeight`,`fontUrl`,`alignment`,`textSize`,`defaultTextSize`,`colorMatrix_r`,`colorMatrix_g`,`colorMatrix_b`,`colorMatrix_a`,`colorMatrix_default_r`,`colorMatrix_default_g`,`colorMatrix_default_b`,`colorMatrix_default_a`,`fontFamily`,`defaultFontFamily`,`rotation`,`pdfUri`,`type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: CartItemTextLayerEntity) = with(entity) {
            // The values are bound by position, so this list must follow the column list. Each
            // value is bound by its runtime type: null as NULL, String as text, Int as an integer,
            // and anything else is cast to Float and bound as a real. Alignment is bound by its
            // name.
            listOf(id, positionId, positionInView, designInfoId, text, hint, lineHeight, fontUrl, alignment.name, textSize,
                defaultTextSize, r, g, b, a, defaultR, defaultG, defaultB, defaultA, family, defaultFamily, rotation, pdfUri, type,
            ).forEachIndexed { index, value ->
                when (value) {
                    null -> statement.bindNull(index + 1)
                    is String -> statement.bindText(index + 1, value)
                    is Int -> statement.bindLong(index + 1, value.toLong())
                    else -> statement.bindDouble(index + 1, (value as Float).toDouble())
                }
            }
        }
    }

    /**
     * Writes to any table in CART_TABLES make the flow emit again. The loader runs in a
     * transaction, so its several queries read the same state of the database.
     */
    override fun observeCartItems(): Flow<List<CartItemWithDesignAndCropAndLayersEntity>> =
        createFlow(database, true, CART_TABLES, CartItemLoader(this, 0))

    /**
     * Runs the same loader once, read-only, inside a transaction.
     */
    override suspend fun getAllCartItems(): List<CartItemWithDesignAndCropAndLayersEntity> =
        performSuspending(database, true, true, CartItemLoader(this, 1))

    /**
     * Answers null when no cartItem row has this id.
     */
    override suspend fun getCartItem(id: String): CartItemWithDesignAndCropAndLayersEntity? =
        performSuspending(database, true, true) { connection -> loadCartItem(connection, id) }

    override suspend fun insertCompleteCartItem(item: CartItemWithDesignAndCropAndLayersEntity) {
        performSuspending(database, false, true) { connection ->
            deleteItem(connection, item.cartItemEntity.itemId)
            itemAdapter.insert(connection, item.cartItemEntity)
            designInfoAdapter.insert(connection, item.designInfo)
            // Pages and layers are filtered by type, so elements of any other type are skipped
            // without error. Image layers are not written.
            pageAdapter.insert(connection, item.pages.filterIsInstance<CartItemPageInfoEntity>())
            for (asset in item.assetLayers.filterIsInstance<AssetLayerWithPositionEntity>()) {
                positionAdapter.insert(connection, asset.position)
                assetLayerAdapter.insert(connection, asset.layer)
                // A layer without crop info writes no assetCropInfo row, and the reader's LEFT
                // JOIN turns that back into a null crop info.
                asset.cropInfo?.let { cropInfoAdapter.insert(connection, it) }
            }
            for (text in item.textLayers.filterIsInstance<TextLayerWithPositionEntity>()) {
                positionAdapter.insert(connection, text.position)
                textLayerAdapter.insert(connection, text.layer)
            }
        }
    }

    override suspend fun deleteWithRelatedData(productId: String) {
        performSuspending(database, false, true) { connection -> deleteItem(connection, productId) }
    }

    override suspend fun deleteWithRelatedDataList(productIds: List<String>) {
        // Every id is deleted in one transaction; an id with no row deletes nothing.
        performSuspending(database, false, true) { connection -> productIds.forEach { deleteItem(connection, it) } }
    }

    override suspend fun clearCart() {
        // Deletes follow the order of CART_TABLES, child tables before parents, and each delete
        // also invalidates the observed flow.
        performSuspending(database, false, true) { connection ->
            for (table in CART_TABLES) connection.prepare("DELETE FROM `$table`").use { it.step() }
        }
    }

    /** Deletes an item's layers (their positions cascade to nothing else), crop infos, pages, design info and row. */
    private fun deleteItem(connection: SQLiteConnection, itemId: String) {
        // The item's design ids are collected first because every later delete is keyed by design
        // id, and the cartItem row that links them is removed last. For an unknown itemId the list
        // is empty, so only the final delete runs, and it removes nothing.
        val designIds = connection.prepare("SELECT cartCustomDesignInfoId FROM cartItem WHERE itemId = ?").use { stmt ->
            stmt.bindText(1, itemId)
            buildList { while (stmt.step()) add(stmt.getText(0)) }
        }
        for (designId in designIds) {
            // Crop rows are deleted before the asset layers because the subquery finds them
            // through cartItemAssetLayer.
            execute(connection, "DELETE FROM assetCropInfo WHERE layerId IN (SELECT layerId FROM cartItemAssetLayer WHERE cartCustomDesignInfoId = ?)", designId)
            for (table in listOf("cartItemAssetLayer", "cartItemTextLayer", "cartItemImageLayer")) {
                // In the same way, each table's positions are deleted while that table's layer
                // rows still exist to name them.
                execute(connection, "DELETE FROM layerPosition WHERE positionId IN (SELECT positionId FROM `$table` WHERE cartCustomDesignInfoId = ?)", designId)
                execute(connection, "DELETE FROM `$table` WHERE cartCustomDesignInfoId = ?", designId)
            }
            execute(connection, "DELETE FROM cartItemPageInfo WHERE cartCustomDesignInfoId = ?", designId)
            execute(connection, "DELETE FROM cartCustomDesignInfo WHERE cartCustomDesignInfoId = ?", designId)
        }
        execute(connection, "DELETE FROM cartItem WHERE itemId = ?", itemId)
    }

    /**
     * Runs a statement with exactly one text parameter.
     */
    private fun execute(connection: SQLiteConnection, sql: String, arg: String) {
        connection.prepare(sql).use { stmt ->
            stmt.bindText(1, arg)
            stmt.step()
        }
    }

    override fun loadCartDesignInfos(connection: SQLiteConnection, map: ArrayMap<String, CartItemDesignInfoEntity?>) {
        // The keys here are item ids, matched on the itemId column, while the list loaders below
        // are keyed by design id. A key with no design row gets null, and one query runs per key.
        for (i in 0 until map.size) map.setValueAt(i, findDesignInfo(connection, "itemId", map.keyAt(i)))
    }

    override fun loadCartItemPageInfos(connection: SQLiteConnection, map: ArrayMap<String, ArrayList<Any>>) {
        // Adds to the list already in the map rather than replacing it; pages arrive in
        // cartPagePosition order.
        for (i in 0 until map.size) map.valueAt(i).addAll(loadPages(connection, map.keyAt(i)))
    }

    override fun loadCartItemAssetLayers(connection: SQLiteConnection, map: ArrayMap<String, ArrayList<Any>>) {
        for (i in 0 until map.size) map.valueAt(i).addAll(loadAssetLayers(connection, map.keyAt(i)))
    }

    override fun loadCartItemTextLayers(connection: SQLiteConnection, map: ArrayMap<String, ArrayList<Any>>) {
        for (i in 0 until map.size) map.valueAt(i).addAll(loadTextLayers(connection, map.keyAt(i)))
    }

    /** The cart writes no image layers (see above), so the lists stay empty. */
    override fun loadCartItemImageLayers(connection: SQLiteConnection, map: ArrayMap<String, ArrayList<Any>>) = Unit

    private fun loadCartItem(connection: SQLiteConnection, itemId: String): CartItemWithDesignAndCropAndLayersEntity? {
        // Only the first matching row is used. With no row, the function answers null before
        // running any other query.
        val items = connection.prepare("SELECT * FROM cartItem WHERE itemId = ?").use { stmt ->
            stmt.bindText(1, itemId)
            buildList { while (stmt.step()) add(readItem(stmt)) }
        }
        return items.firstOrNull()?.let { item ->
            val designInfo = loadDesignInfo(connection, item)
            CartItemWithDesignAndCropAndLayersEntity(
                cartItemEntity = item,
                designInfo = designInfo,
                pages = loadPages(connection, designInfo.id),
                assetLayers = loadAssetLayers(connection, designInfo.id),
                textLayers = loadTextLayers(connection, designInfo.id),
                imageLayers = emptyList(),
            )
        }
    }

    /**
     * Columns are resolved by name because SELECT star leaves their order to the table. Each flag
     * reads as true for any non-zero value.
     */
    private fun readItem(stmt: SQLiteStatement): CartItemEntity {
        fun text(name: String) = stmt.getText(getColumnIndexOrThrow(stmt, name))
        fun real(name: String) = stmt.getDouble(getColumnIndexOrThrow(stmt, name))
        fun long(name: String) = stmt.getLong(getColumnIndexOrThrow(stmt, name))
        return CartItemEntity(
            itemId = text("itemId"),
            designInfoId = text("cartCustomDesignInfoId"),
            productName = text("productName"),
            productId = text("productId"),
            productSizeMin = real("product_size_min").toFloat(),
            productSizeMax = real("product_size_max").toFloat(),
            productSizeOuterBorderMinStart = real("product_size_outer_border_min_start"),
            productSizeOuterBorderMinEnd = real("product_size_outer_border_min_end"),
            productSizeOuterBorderMaxStart = real("product_size_outer_border_max_start"),
            productSizeOuterBorderMaxEnd = real("product_size_outer_border_max_end"),
            productSizeInnerBorderMinStart = real("product_size_inner_border_min_start"),
            productSizeInnerBorderMinEnd = real("product_size_inner_border_min_end"),
            productSizeInnerBorderMaxStart = real("product_size_inner_border_max_start"),
            productSizeInnerBorderMaxEnd = real("product_size_inner_border_max_end"),
            price = real("price"),
            currency = text("currency"),
            quantity = long("quantity").toInt(),
            additionToCartTimestamp = long("addition_to_cart_timestamp"),
            bleedSize = real("productBleedSize"),
            minDpi = long("productMinDpi").toInt(),
            origin = text("origin"),
            isRemovingValidation = long("isRemoving") != 0L,
            isCustomCrop = long("isCustomCrop") != 0L,
            viewed = long("isViewed") != 0L,
            fitDone = long("fitDone") != 0L,
            outOfCropDetectedByPelteRex = long("outOfCropDetectedByPelteRex") != 0L,
        )
    }

    /**
     * When the design row is missing, a placeholder takes its place: it has the item's design id,
     * the item id as parent, no pages and null fields. Callers therefore always receive a design
     * info.
     */
    private fun loadDesignInfo(connection: SQLiteConnection, item: CartItemEntity): CartItemDesignInfoEntity =
        findDesignInfo(connection, "cartCustomDesignInfoId", item.designInfoId)
            ?: CartItemDesignInfoEntity(item.designInfoId, item.itemId, null, null, emptyList(), null)

    /**
     * keyColumn is written into the SQL text rather than bound; the callers pass itemId or
     * cartCustomDesignInfoId. Only the first matching row is read, and no match answers null.
     */
    private fun findDesignInfo(connection: SQLiteConnection, keyColumn: String, key: String): CartItemDesignInfoEntity? =
        connection.prepare(
            "SELECT `cartCustomDesignInfoId`,`itemId`,`designId`,`productPageId`,`cartDesignPageIds`,`previewUri` FROM `cartCustomDesignInfo` WHERE `$keyColumn` = ?"
        ).use { stmt ->
            stmt.bindText(1, key)
            if (stmt.step()) {
                CartItemDesignInfoEntity(
                    id = stmt.getText(0),
                    parentId = stmt.getNullableText(1),
                    designId = stmt.getNullableText(2),
                    productPageId = stmt.getNullableText(3),
                    pagesIds = stmt.getText(4).parseIds(),
                    previewUri = stmt.getNullableText(5),
                )
            } else {
                null
            }
        }

    /**
     * Pages are ordered by their stored position, so the list follows page order, not insertion
     * order.
     */
    private fun loadPages(connection: SQLiteConnection, designInfoId: String): List<CartItemPageInfoEntity> =
        connection.prepare(
            "SELECT `cartDesignPageId`,`cartCustomDesignInfoId`,`cartPagePosition`,`layers` FROM `cartItemPageInfo` WHERE `cartCustomDesignInfoId` = ? ORDER BY `cartPagePosition`"
        ).use { stmt ->
            stmt.bindText(1, designInfoId)
            buildList {
                while (stmt.step()) {
                    add(CartItemPageInfoEntity(stmt.getText(0), stmt.getText(1), stmt.getLong(2).toInt(), stmt.getText(3).parseIds()))
                }
            }
        }

    /**
     * The inner JOIN leaves out any asset layer whose positionId has no layerPosition row. The
     * LEFT JOIN keeps layers that have no crop row and leaves its columns NULL. The position and
     * crop columns are aliased because both tables have x, y, width and height.
     */
    private fun loadAssetLayers(connection: SQLiteConnection, designInfoId: String): List<AssetLayerWithPositionEntity> =
        connection.prepare(
            "SELECT a.*, p.`x` AS px, p.`y` AS py, p.`width` AS pw, p.`height` AS ph, p.`additionalHeight` AS pah, " +
                "c.`layerId` AS cid, c.`x` AS cx, c.`y` AS cy, c.`width` AS cw, c.`height` AS ch FROM `cartItemAssetLayer` a " +
                "JOIN `layerPosition` p ON p.`positionId` = a.`positionId` LEFT JOIN `assetCropInfo` c ON c.`layerId` = a.`layerId` " +
                "WHERE a.`cartCustomDesignInfoId` = ? ORDER BY a.`positionInView`"
        ).use { stmt ->
            stmt.bindText(1, designInfoId)
            // The helpers look each column index up by name on every read, for each row.
            fun idx(name: String) = getColumnIndexOrThrow(stmt, name)
            fun float(name: String) = stmt.getDouble(idx(name)).toFloat()
            fun nullableLong(name: String) = idx(name).let { if (stmt.isNull(it)) null else stmt.getLong(it) }
            buildList {
                while (stmt.step()) {
                    val layer = CartItemAssetLayerEntity(
                        id = stmt.getText(idx("layerId")),
                        positionId = stmt.getText(idx("positionId")),
                        positionInView = stmt.getLong(idx("positionInView")).toInt(),
                        designInfoId = stmt.getText(idx("cartCustomDesignInfoId")),
                        brightness = float("brightness"),
                        contrast = float("contrast"),
                        saturation = float("saturation"),
                        filterId = stmt.getText(idx("filterId")),
                        imageType = ImageType.valueOf(stmt.getText(idx("imageType"))),
                        imageUri = stmt.getNullableText(idx("imageUri")),
                        imageWidth = nullableLong("imageWidth")?.toInt(),
                        cropMode = CropMode.valueOf(stmt.getText(idx("cropMode"))),
                        imageHeight = nullableLong("imageHeight")?.toInt(),
                        rotation = idx("rotation").let { if (stmt.isNull(it)) null else stmt.getDouble(it).toFloat() },
                        isLowQuality = nullableLong("isLowQuality")?.let { it != 0L },
                        isSquareFormat = nullableLong("isSquareFormat")?.let { it != 0L },
                        hasUserExceededZoomThreshold = nullableLong("hasUserExceededZoomThreshold")?.let { it != 0L },
                        hasOutOfCropZoneOfInterest = nullableLong("hasOutOfCropZoneOfInterest")?.let { it != 0L },
                        totalFaceCount = nullableLong("totalFaceCount")?.toInt(),
                        outsideCropFaceCount = nullableLong("outsideCropFaceCount")?.toInt(),
                        imageLastModifiedDate = stmt.getLong(idx("imageLastModifiedDate")),
                        isUpscaled = stmt.getLong(idx("isUpscaled")) != 0L,
                    )
                    // cid is NULL exactly when no crop row joined. A layer whose crop row holds
                    // 10, 20, 300 and 200 comes back with a crop info carrying those four values;
                    // a layer without one gets null.
                    val cropInfo = if (stmt.isNull(idx("cid"))) null else
                        CartItemAssetLayerCropInfoEntity(layer.id, float("cx"), float("cy"), float("cw"), float("ch"))
                    // The position is built from the aliased p columns and takes the layer's
                    // positionId as its id.
                    val position = CartItemDesignPageLayerPositionEntity(layer.positionId, float("px"), float("py"), float("pw"), float("ph"), float("pah"))
                    add(AssetLayerWithPositionEntity(layer, cropInfo, position))
                }
            }
        }

    /**
     * Uses the same inner join as the asset query, so a text layer without a position row is not
     * returned.
     */
    private fun loadTextLayers(connection: SQLiteConnection, designInfoId: String): List<TextLayerWithPositionEntity> =
        connection.prepare(
            "SELECT t.*, p.`x` AS px, p.`y` AS py, p.`width` AS pw, p.`height` AS ph, p.`additionalHeight` AS pah FROM `cartItemTextLayer` t " +
                "JOIN `layerPosition` p ON p.`positionId` = t.`positionId` WHERE t.`cartCustomDesignInfoId` = ? ORDER BY t.`positionInView`"
        ).use { stmt ->
            stmt.bindText(1, designInfoId)
            fun text(name: String) = stmt.getText(getColumnIndexOrThrow(stmt, name))
            fun float(name: String) = stmt.getDouble(getColumnIndexOrThrow(stmt, name)).toFloat()
            fun int(name: String) = stmt.getLong(getColumnIndexOrThrow(stmt, name)).toInt()
            buildList {
                while (stmt.step()) {
                    // The arguments are positional, in the order the text adapter binds them;
                    // rotation and pdfUri are the only nullable ones.
                    val layer = CartItemTextLayerEntity(
                        text("layerId"), text("positionId"), int("positionInView"), text("cartCustomDesignInfoId"), text("text"),
                        text("hint"), float("lineHeight"), text("fontUrl"), TextAlignment.valueOf(text("alignment")), float("textSize"),
                        float("defaultTextSize"), int("colorMatrix_r"), int("colorMatrix_g"), int("colorMatrix_b"), int("colorMatrix_a"),
                        int("colorMatrix_default_r"), int("colorMatrix_default_g"), int("colorMatrix_default_b"), int("colorMatrix_default_a"),
                        text("fontFamily"), text("defaultFontFamily"),
                        getColumnIndexOrThrow(stmt, "rotation").let { if (stmt.isNull(it)) null else stmt.getDouble(it).toFloat() },
                        stmt.getNullableText(getColumnIndexOrThrow(stmt, "pdfUri")), text("type"),
                    )
                    add(TextLayerWithPositionEntity(layer, CartItemDesignPageLayerPositionEntity(layer.positionId, float("px"), float("py"), float("pw"), float("ph"), float("pah"))))
                }
            }
        }

    /**
     * Checks isNull first, so a NULL column answers null.
     */
    private fun SQLiteStatement.getNullableText(index: Int): String? = if (isNull(index)) null else getText(index)

    private fun SQLiteStatement.bindNullableText(index: Int, value: String?) {
        // A null value is bound as SQL NULL rather than as text.
        if (value == null) bindNull(index) else bindText(index, value)
    }

    private fun SQLiteStatement.bindNullableLong(index: Int, value: Long?) {
        // A null value is bound as SQL NULL rather than as an integer.
        if (value == null) bindNull(index) else bindLong(index, value)
    }

    /**
     * Reads a JSON array of strings into a list: an array holding a and b gives the list a, b, and
     * an empty array gives an empty list.
     */
    private fun String.parseIds(): List<String> = JSONArray(this).let { array -> List(array.length()) { array.getString(it) } }

    private companion object {
        /**
         * Child tables come first. clearCart deletes in this order, and observeCartItems watches
         * exactly these tables.
         */
        val CART_TABLES = arrayOf(
            "cartItemAssetLayer", "cartItemTextLayer", "cartItemImageLayer", "assetCropInfo", "layerPosition",
            "cartItemPageInfo", "cartCustomDesignInfo", "cartItem",
        )
    }
}
