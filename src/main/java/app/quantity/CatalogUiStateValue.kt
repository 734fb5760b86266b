package app.quantity

/** The quantity sheet's catalog state, written from its one subclass here ([Success], the loaded product). */
abstract class CatalogUiStateValue
