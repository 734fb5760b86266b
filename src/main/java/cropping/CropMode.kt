package cropping

/** The photo placement mode (FIT, FILL); the same enum as [sq.CropMode]. */
typealias CropMode = sq.CropMode
