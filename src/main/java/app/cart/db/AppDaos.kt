package app.cart.db

import cart.CartItemWithDesignAndCropAndLayersEntity
import kotlinx.coroutines.flow.Flow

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
}

interface FeaturesDao

interface CartCustomDesignInfoDao

interface UploadImageDao

interface OrderLatestDao

interface LayerPositionDao
