package app.cropview.internal

/** CropView's name for the overlay's frame visibility: the same enum as [cropkit.SectionEntry]. */
typealias SectionEntry = cropkit.SectionEntry
