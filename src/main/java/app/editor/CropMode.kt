package app.editor

/** The crop mode under the name UploadManager imports: [sq.CropMode]. */
typealias CropMode = sq.CropMode
