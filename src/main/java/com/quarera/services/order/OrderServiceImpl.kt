package com.quarera.services.order

/** The order service; MainActivity reads the latest order from its local source for the orders badge. */
class OrderServiceImpl(val localSource: OrderLocalSourceImpl)
