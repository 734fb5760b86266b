package crop

/** The crop mode that the cart layer files name here; it is [sq.CropMode]. */
typealias CropMode = sq.CropMode
