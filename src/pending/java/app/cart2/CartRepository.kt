package app.cart2

import app.cart.CartItem
import app.cart.db.CartDesignDao
import app.log.logError
import response.APIResponse
import response.Done
import response.LocalErrorResponse
import response.Success

/**
 * Wraps the cart DAO so every call returns an APIResponse. Any Throwable is logged and returned as
 * LocalErrorResponse, never rethrown to the caller.
 */
class CartRepository(private val cartItemDao: CartDesignDao) {

    suspend fun insertCartItem(cartItem: CartItem): APIResponse<Unit> = try {
        with(cartItem.toCartRelationModel()){
            val selectorData = selectors.map { it.bindWithCartData }
            val layerData = layers.map { it.bindWithCartData } + selectorData
            // Bound cart data of crops, layers and selectors, in that order
            val cartData = insetsCrops.map { it.bindWithCartData } + layerData
            // Selectors without a promo relation are dropped, so this list can be shorter than
            // selectors.
            val promoRelations = selectors.mapNotNull { it.promoRelation }
            cartItemDao.insertCompleteCartUnitReturnBindWithData(this.product,
                discount = this.discount,
                promoRules = this.promoRules,
                selector = this.selectors.map { it.selector },
                layers= this.layers.map { it.layer },
                insetsCrop = this.insetsCrops.map { it.insetsCrop },
                cartSelectorsBindWithCartData = cartData,
                cartSelectorPromoRelations = promoRelations
            )
        }
        Done
    } catch (e: Throwable) {
        // The log text is the same in every method, so the message alone does not show which
        // operation failed.
        logError("safeExecute: ${e.message}", true)
        LocalErrorResponse(e)
    }

    suspend fun insertCartItems(cartItems: List<CartItem>): APIResponse<Unit> = try {
        // All items are converted before any DAO call, so a conversion failure writes nothing. A
        // DAO failure stops the loop, and items already passed to the DAO are not rolled back
        // here. An empty list returns Done without touching the DAO.
        cartItems.map { it.toCartRelationModel() }.forEach { item -> with(item){
            val selectorData = selectors.map { it.bindWithCartData }
            val layerData = layers.map { it.bindWithCartData } + selectorData
            // Same order as insertCartItem: 1 crop, 2 layers and 3 selectors give 6 entries, crop
            // first.
            val cartData = insetsCrops.map { it.bindWithCartData } + layerData
            val promoRelations = selectors.mapNotNull { it.promoRelation }
            cartItemDao.insertCompleteCartUnitReturnBindWithData(this.product,
                discount = this.discount,
                promoRules = this.promoRules,
                selector = this.selectors.map { it.selector },
                layers= this.layers.map { it.layer },
                insetsCrop = this.insetsCrops.map { it.insetsCrop },
                cartSelectorsBindWithCartData = cartData,
                cartSelectorPromoRelations = promoRelations
            )
        } }
        Done
    } catch (e: Throwable) {
        logError("safeExecute: ${e.message}", true)
        LocalErrorResponse(e)
    }

    suspend fun updateCartItem(cartItem: CartItem): APIResponse<Unit> = try {
        with(cartItem.toCartRelationModel()) {
            val selectorData = selectors.map { it.bindWithCartData }
            val layerData = layers.map { it.bindWithCartData } + selectorData
            val cartData = insetsCrops.map { it.bindWithCartData } + layerData
            val promoRelations = selectors.mapNotNull { it.promoRelation }
             cartItemDao.updateCompleteCartUnitReturnBindWithData(this.product,
                discount = this.discount,
                promoRules = this.promoRules,
                selector = this.selectors.map { it.selector },
                layers= this.layers.map { it.layer },
                insetsCrop = this.insetsCrops.map { it.insetsCrop },
                cartSelectorsBindWithCartData = cartData,
                cartSelectorPromoRelations = promoRelations
            )
        }
        Done
    } catch (e: Throwable) {
        logError("safeExecute: ${e.message}", true)
        LocalErrorResponse(e)
    }

    suspend fun updateCartItems(cartItems: List<CartItem>): APIResponse<Unit> = try {
        // Same order as insertCartItems: a conversion failure updates nothing. A DAO failure
        // leaves earlier items updated and skips the rest.
        cartItems.map { it.toCartRelationModel() }.forEach { item -> with(item) {
            val selectorData = selectors.map { it.bindWithCartData }
            val layerData = layers.map { it.bindWithCartData } + selectorData
            val cartData = insetsCrops.map { it.bindWithCartData } + layerData
            val promoRelations = selectors.mapNotNull { it.promoRelation }
            cartItemDao.updateCompleteCartUnitReturnBindWithData(this.product,
                discount = this.discount,
                promoRules = this.promoRules,
                selector = this.selectors.map { it.selector },
                layers= this.layers.map { it.layer },
                insetsCrop = this.insetsCrops.map { it.insetsCrop },
                cartSelectorsBindWithCartData = cartData,
                cartSelectorPromoRelations = promoRelations
            )

        } }
        Done
    } catch (e: Throwable) {
        logError("safeExecute: ${e.message}", true)
        LocalErrorResponse(e)
    }

    suspend fun deleteCartItem(id: String): APIResponse<Unit> = try {
        cartItemDao.deleteWithRelatedData(productId = id)
        Done
    } catch (e: Throwable) {
        logError("safeExecute: ${e.message}", true)
        LocalErrorResponse(e)
    }

    /**
     * The whole id list goes to the DAO in one call, including an empty list.
     */
    suspend fun deleteCartItems(ids: List<String>): APIResponse<Unit>  = try {
        cartItemDao.deleteWithRelatedDataList(productIds = ids)
        Done
    } catch (e: Throwable) {
        logError("safeExecute: ${e.message}", true)
        LocalErrorResponse(e)
    }

    /**
     * A missing id gives Success(null), which is distinct from a LocalErrorResponse.
     */
    suspend fun getCartItem(id: String): APIResponse<CartItem?> = try {
        Success(cartItemDao.getCartItem(id)?.toCartItem())
    } catch (e: Throwable) {
        logError("safeExecute: ${e.message}", true)
        LocalErrorResponse(e)
    }

    suspend fun getAllCartItems(): APIResponse<List<CartItem>> = try {
        Success(cartItemDao.getAllCartItems().map { it.toCartItem() })
    } catch (e: Throwable) {
        logError("safeExecute: ${e.message}", true)
        LocalErrorResponse(e)
    }

    suspend fun clearCart(): APIResponse<Unit> = try {
        cartItemDao.clearCart()
        Done
    } catch (e: Throwable) {
        logError("safeExecute: ${e.message}", true)
        LocalErrorResponse(e)
    }
}
