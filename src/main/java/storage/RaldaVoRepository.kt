/*
 * Saves feature variants into the cart database and turns any thrown error into an error response
 * instead of letting it propagate.
 */
package storage

import db.CartDatabase
import app.features.FeatureDomainModel
import app.features.FeaturesDomainModel
import cart.ItemVariantEntity
import util.HashHelper
import response.ResponseBase
import response.Done

class RaldaVoRepository(
    private val dao: CartDatabase,
) {
    fun saveQuantityDiscounts(featuresDomainModel: FeaturesDomainModel): ResponseBase {
        return try {
            // Each model is cast to FeatureDomainModel; any other subtype throws and ends in the
            // catch branch.
            val entities = featuresDomainModel.featureDomainModels.map { domain ->
                ItemVariantEntity(
                    id = (domain as FeatureDomainModel).id,
                    variantId = domain.variant
                )
            }

            dao.fillTheVariantIds(entities)

            Done
        } catch (e: Throwable) {
            // Catching Throwable turns errors as well as exceptions into a response.
            HashHelper.createError("safeExecute: ", e.message, true, e)
        }
    }
}
