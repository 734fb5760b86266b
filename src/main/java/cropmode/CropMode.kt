package cropmode

/** The photo placement mode; the same enum as [sq.CropMode] (FIT, FILL). */
typealias CropMode = sq.CropMode
