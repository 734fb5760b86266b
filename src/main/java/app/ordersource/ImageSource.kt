package app.ordersource

/** Where an order's image comes from (LOCAL_IMAGE: the device), as UploadManager reads it: [app.enums.ImageType]. */
typealias ImageSource = app.enums.ImageType
