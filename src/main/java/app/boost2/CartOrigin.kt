package app.boost2

/** Where the GardeVia editor adds to the cart from: its own crop view, or the contact-sheet (planche) view. */
enum class CartOrigin { Gardevia, PlancheContact }
