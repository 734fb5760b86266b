package crop.mode

/** How a photo is placed in the print (FIT or FILL): sq.CropMode under the name ItemInfo imports. */
typealias CropMode = sq.CropMode
