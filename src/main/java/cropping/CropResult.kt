package cropping

/** The crop computed for a print (`computeProductCrop`): a rectangle in image pixels. */
typealias CropResult = app.cart.CropInfoDomainModel
