package app.cropper

/**
 * How the GardeVia screen leaves ([GardeViaSuccessState.close]; any value closes it): written from the screen's
 * callers, which single out [Simple], the close that goes on to the cart (GardeViaAction.CloseAction's navigateToCart).
 */
enum class CloseAction { Simple }
