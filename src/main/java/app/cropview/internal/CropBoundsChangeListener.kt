package app.cropview.internal

/** Told of the crop view's frames each time the image view lays its image out (app.cropholder.CropViewHolder). */
interface CropBoundsChangeListener
