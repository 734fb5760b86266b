/*
 * Loads item variants from the local database into a features domain model wrapped as UI state,
 * and saves features through the repository. loadEntities reads every item_variants row through a
 * prepared statement and maps each row to a FeatureDomainModel. Any exception is logged, reported
 * and returned as LocalErrorResponse rather than thrown.
 */
package app.tasks2

import androidx.room.util.DBUtil
import api.catalog.CatalogApi
import app.features.FeatureDomainModel
import app.features.FeaturesDomainModel
import app.log.UiHelpers
import app.ui.screens2.toUiState
import app.ui.screens2.toUiStateFromResult
import cart.ItemVariantEntity
import response.LocalErrorResponse
import response.Success
import storage.RaldaVoRepository

class EntityLoader(
    private val source: CatalogApi,
    private val store: RaldaVoRepository
) : FeaturesRepository {
    override suspend fun loadEntities(): UiState<FeaturesDomainModel> {
        val result = try {
            // Read-only query, not wrapped in a transaction
            val entities = DBUtil.performBlocking(store.dao.database, true, false) { connection ->
                val statement = connection.prepare("SELECT * FROM item_variants")
                try {
                    val rows = mutableListOf<ItemVariantEntity>()
                    while (statement.step()) {
                        // Columns are read by position, with 0 as itemId and 1 as variantId, so
                        // the mapping depends on the table's column order.
                        rows.add(ItemVariantEntity(statement.getLong(0), statement.getLong(1)))
                    }
                    rows
                } finally {
                    // Closing in finally releases the statement even when stepping or reading a
                    // row throws.
                    statement.close()
                }
            }
            val models = entities.map { entity ->
                FeatureDomainModel(
                    itemId = entity.itemId,
                    variantId = entity.variantId
                )
            }
            Success(FeaturesDomainModel(models))
        } catch (e: Throwable) {
            UiHelpers.logAndReport("safeExecute: " + e.message, true)
            LocalErrorResponse(e)
        }
        return result.toUiStateFromResult()
    }

    /**
     * Saving delegates to saveQuantityDiscounts and only converts its result to UI state.
     */
    override suspend fun saveEntities(features: FeaturesDomainModel): UiState<Unit> {
        val result = store.saveQuantityDiscounts(features)
        return result.toUiState()
    }
}
