package app.assetview

import crop.ItemInfo

/** The asset view's crop handler, as app.assetview.ActionDispatcher kind 0 calls it: it keeps the item info it is given. */
class ItemCropHandler {
    var itemInfo: ItemInfo? = null

    companion object {
        fun applyItemInfo(handler: ItemCropHandler, info: ItemInfo) {
            handler.itemInfo = info
        }
    }
}
