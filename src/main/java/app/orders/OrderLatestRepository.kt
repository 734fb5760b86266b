/*
 * Keeps an OrderLatestDao privately and declares no members that use it.
 */
package app.orders

import app.cart.db.OrderLatestDao

class OrderLatestRepository(private val orderLatestDao: OrderLatestDao)
