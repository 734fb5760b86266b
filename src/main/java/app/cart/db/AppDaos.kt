package app.cart.db

import androidx.collection.ArrayMap
import androidx.lifecycle.LiveData
import androidx.sqlite.SQLiteConnection
import app.sync.OrderStateEntity
import cart.CartItemDesignInfoEntity
import cart.CartItemWithDesignAndCropAndLayersEntity
import cart.OrderLatestEntity
import cart.UploadImageEntity
import cart.UploadPdfEntity
import kotlinx.coroutines.flow.Flow
import upload.UploadImageDomainModel

/**
 * The DAOs of com.quarera.services.localDatasource.db.AppDatabase. The first commit holds only decompiled
 * implementations under the DAO names (`CartDesignDao.kt`, whose entity names disagree with the `cart`
 * entities, and LogDeleter); these are the DAO types that AppDatabase names, with the members their callers use.
 */
interface CartDesignDao {
    /** Every cart item with its design, pages and asset layers, oldest first; emits again on each cart table change. */
    fun observeCartItems(): Flow<List<CartItemWithDesignAndCropAndLayersEntity>>

    suspend fun getAllCartItems(): List<CartItemWithDesignAndCropAndLayersEntity>

    suspend fun getCartItem(id: String): CartItemWithDesignAndCropAndLayersEntity?

    /** Writes the item row, its design info, pages, layer positions, asset layers and crop infos in one transaction. */
    suspend fun insertCompleteCartItem(item: CartItemWithDesignAndCropAndLayersEntity)

    /** Deletes the cart item of id [productId] and its design rows. */
    suspend fun deleteWithRelatedData(productId: String)

    suspend fun deleteWithRelatedDataList(productIds: List<String>)

    suspend fun clearCart()

    /** CartItemLoader's relation loaders: each fills the value of every key that [map] holds (design info by item id, the lists by design id). */
    fun loadCartDesignInfos(connection: SQLiteConnection, map: ArrayMap<String, CartItemDesignInfoEntity?>)

    fun loadCartItemPageInfos(connection: SQLiteConnection, map: ArrayMap<String, ArrayList<Any>>)

    fun loadCartItemAssetLayers(connection: SQLiteConnection, map: ArrayMap<String, ArrayList<Any>>)

    fun loadCartItemTextLayers(connection: SQLiteConnection, map: ArrayMap<String, ArrayList<Any>>)

    fun loadCartItemImageLayers(connection: SQLiteConnection, map: ArrayMap<String, ArrayList<Any>>)
}

interface FeaturesDao

interface CartCustomDesignInfoDao

/**
 * The upload records of the photos (`uploadImage`: compressed copy, storage key, sizes, upload state), written from
 * app.media3.MediaRepository's calls (through datasource.MediaSource); the select-all and delete queries are the first
 * commit's (app/store's Room query lambdas, kinds 16-18).
 */
interface UploadImageDao {
    suspend fun insert(entity: UploadImageEntity)

    /** Inserts the records of [images] (nulls skipped) and answers the rows written. */
    suspend fun insertAll(images: List<UploadImageDomainModel?>): List<UploadImageEntity>

    suspend fun getAll(): List<UploadImageEntity>

    fun getAllFlow(): Flow<List<UploadImageEntity>>

    suspend fun findByUri(imageUri: String?): UploadImageEntity?

    /** Removes the records of photos not uploaded yet; the uploaded ones stay. */
    suspend fun delete()
}

/**
 * The orders kept on the device: `orderState` (each synced order's status) and `orderLatest` (the ids of the orders
 * still in progress, which the orders tab's badge counts). The order sync (app.sync.SyncHost) writes them.
 */
interface OrderLatestDao {
    /** The orders in progress; emits again on each change of `orderLatest`. */
    fun getLatestOrder(): LiveData<List<OrderLatestEntity>>

    suspend fun getOrderStates(): List<OrderStateEntity>

    /** Writes [state] and adds its order to `orderLatest` when [inProgress], else takes it out, in one transaction. */
    suspend fun saveOrderState(state: OrderStateEntity, inProgress: Boolean)

    /** Deletes the order's state and latest-order rows. */
    suspend fun deleteOrder(orderId: String)
}

/**
 * The upload records of the designed products' PDFs (`uploadPdf`), written from app.designinfo.data.LayerDataSource's
 * calls (`layerDao()`); the queries are the first commit's (app/store's Room query lambdas, kinds 19-22, and the
 * lookup of `ActionDispatchLambda`).
 */
interface LayerPositionDao {
    suspend fun saveUploadedPdf(entity: UploadPdfEntity)

    suspend fun getUploadedPdf(pdfUri: String, designInfoId: String, layerId: String): UploadPdfEntity?

    suspend fun getAllUploadedPdfs(): List<UploadPdfEntity>

    /** Removes every record (kind 19). */
    suspend fun deleteUploadedPdfs()

    /** Removes the records of PDFs not uploaded (kind 22). */
    suspend fun deleteAll()
}
