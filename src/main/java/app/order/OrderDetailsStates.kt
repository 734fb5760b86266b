package app.order

/** StateViewModel's state while the order's details load (declared nowhere; written from its use there). */
object InvalidationObserver : CatalogState()

/** The order's details could not be read (declared nowhere; the state `app/font/ScreenCoroutine` sets on an error). */
object CatalogEmpty : CatalogState()
