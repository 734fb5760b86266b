/*
 * Wraps each cart read and write on the given DAO so that callers get an APIResponse instead of an
 * exception. Writes return Done, and reads return Success with their rows mapped to CartItem. Any
 * Throwable is logged through logError with the flag set to true and is returned as
 * LocalErrorResponse. The methods share no state beyond the DAO and need no call order.
 */
package app.cart2

import app.cart.CartItem
import app.cart.db.CartDesignDao
import app.cart.db.toCartItem
import app.cart.db.toRows
import app.log.logAndReport as logError
import response.APIResponse
import response.Done
import response.LocalErrorResponse
import response.Success

class CartRepository(private val cartItemDao: CartDesignDao) {

    suspend fun insertCartItem(cartItem: CartItem): APIResponse<Unit> = try {
        cartItemDao.insertCompleteCartItem(cartItem.toRows())
        Done
    } catch (e: Throwable) {
        logError("safeExecute: ${e.message}", true)
        LocalErrorResponse(e)
    }

    suspend fun insertCartItems(cartItems: List<CartItem>): APIResponse<Unit> = try {
        // Every item is converted to rows before the first insert, so a conversion error writes
        // nothing, while a DAO error stops the inserts that remain.
        cartItems.map { it.toRows() }.forEach { cartItemDao.insertCompleteCartItem(it) }
        Done
    } catch (e: Throwable) {
        logError("safeExecute: ${e.message}", true)
        LocalErrorResponse(e)
    }

    suspend fun updateCartItem(cartItem: CartItem): APIResponse<Unit> = try {
        // Uses the same DAO insert as insertCartItem, so updating and inserting behave identically
        // in this class.
        cartItemDao.insertCompleteCartItem(cartItem.toRows())
        Done
    } catch (e: Throwable) {
        logError("safeExecute: ${e.message}", true)
        LocalErrorResponse(e)
    }

    suspend fun updateCartItems(cartItems: List<CartItem>): APIResponse<Unit> = try {
        cartItems.map { it.toRows() }.forEach { cartItemDao.insertCompleteCartItem(it) }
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

    suspend fun deleteCartItems(ids: List<String>): APIResponse<Unit>  = try {
        // The whole id list goes to the DAO in one call, unchanged even when it is empty.
        cartItemDao.deleteWithRelatedDataList(productIds = ids)
        Done
    } catch (e: Throwable) {
        logError("safeExecute: ${e.message}", true)
        LocalErrorResponse(e)
    }

    suspend fun getCartItem(id: String): APIResponse<CartItem?> = try {
        // A missing row yields Success(null), not an error response.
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
