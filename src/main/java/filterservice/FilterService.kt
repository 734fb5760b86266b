package filterservice

import com.quarera.crop_imageview.model.FilterModel

/** Gives the colour filter chosen for an asset (by the asset's id). Written from app.log.UiHelpers. */
interface FilterService {
    fun getFilter(assetId: String): FilterModel
}
