package cropview

/** When the crop view draws its frames (NEVER, ON_TOUCH), under the review screen's name: [cropkit.SectionEntry]. */
typealias CropMode = cropkit.SectionEntry
