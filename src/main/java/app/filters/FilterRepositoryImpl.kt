package app.filters

import android.content.Context
import android.graphics.ColorMatrix
import com.quarera.crop_imageview.model.FilterModel
import com.quarera.crop_imageview.model.FiltersModelJsonAdapter
import com.squareup.moshi.Moshi
import okio.buffer
import okio.source

/** The editor's filter list under the name the designer's filter selection casts it to. */
typealias FilterCatalog = FilterRepositoryImpl

/**
 * The photo filters of the editors, read once from the app's `filters.json` asset (a [FilterModel] each: its id, the
 * name shown, its colour matrix and whether it is offered). The first is the normal filter (no change), which a photo
 * has until one is chosen. Only its id NORMAL comes from a first-commit file (AssetLayerView); no first-commit file
 * gives the other filters or their matrices.
 */
class FilterRepositoryImpl(context: Context) : FilterRepository {
    val filters: List<FilterModel> by lazy {
        context.assets.open(FILE).source().buffer().use { FiltersModelJsonAdapter(Moshi.Builder().build()).fromJson(it) }!!
            .filters.filter { it.isEnabled }
    }

    fun defaultFilter(): FilterModel = filters.first()

    fun findNormalFilter(): FilterModel = defaultFilter()

    /** The filter of this id or name; the normal filter for an unknown one. */
    fun findFilter(name: String): FilterModel = filters.find { it.id == name || it.name == name } ?: defaultFilter()

    fun matrixFor(filterId: String): ColorMatrix = findFilter(filterId).toColorMatrix()

    private companion object {
        const val FILE = "filters.json"
    }
}

fun FilterModel.toColorMatrix(): ColorMatrix = colormatrix.toColorMatrix(this)
