package crop

/** An item's fill or fit mode under the review screen's name: [sq.CropMode]. */
typealias CropModeEnum = sq.CropMode
