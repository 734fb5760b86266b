package app.cropper2

/**
 * The two GardeVia menu items without state that GardeViaMenuItem names: open the effects panel,
 * and remove the item. Written from GardeViaMenuItem.getLabelResId and the menu's builder.
 */
object Effects : GardeViaMenuItem()

object Remove : GardeViaMenuItem()
