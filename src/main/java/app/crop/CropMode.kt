package app.crop

/** The crop mode that the cart files name here; it is [sq.CropMode]. */
typealias CropMode = sq.CropMode
