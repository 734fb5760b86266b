package orders2

import com.quarera.pelredor.features.orders.navigation.OrdersScreens

/** The orders flow's typed routes under the names that the orders NavHost's lambdas give them (OrdersScreens). */
typealias OrderDetails = OrdersScreens.OrderDetails

typealias OrderItems = OrdersScreens.OrderItems
