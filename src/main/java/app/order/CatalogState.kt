package app.order

/**
 * The state of an order's details screen as its loader hands it on (OrderDetailsSuccess, the details that were read).
 */
abstract class CatalogState
