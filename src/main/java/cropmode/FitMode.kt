package cropmode

/** How the photo is placed in the print (FIT, FILL): the same enum as [sq.CropMode]. */
typealias FitMode = sq.CropMode
