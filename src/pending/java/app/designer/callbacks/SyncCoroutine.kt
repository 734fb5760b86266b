/*
 * Refreshes a DesignerViewModel's designer data in one suspend pass. In mode 0 it first fetches
 * data for sourceId and passes the outcome to ColorInterpolator.runBlock inside SessionData. In
 * every mode it then fetches the simulation for designId and productId and passes the result
 * through DesignStateMapper.
 */
package app.designer.callbacks

import app.coroutines.SessionData
import app.coroutines.util.ColorInterpolator
import app.response.toResult
import catalog.CatalogRemoteSource

class SyncCoroutine(
    private val mode: Int,
    private val scope: DesignerViewModel
) {
    suspend fun run() {
        // Mode 0 loads the catalog data first; any other mode only refreshes the simulation.
        if (mode == 0) {
            // Throws IllegalArgumentException when sourceId is null, before anything is fetched.
            val catalogName = requireNotNull(scope.sourceId)
            val fontsOutcome = scope.cartItemUseCase.fetch(catalogName)
            ColorInterpolator.runBlock(key1 = false, block = SessionData(scope, fontsOutcome, null, 27))
        }

        // The cast throws if catalogApiClient is not a CatalogRemoteSource.
        val simulationResult = (scope.catalogApiClient as CatalogRemoteSource)
            .fetchSimulation(scope.designId, scope.productId)

        val directive = simulationResult.toResult()
        // The last argument is 0 for mode 0 and 1 for any other mode, so mode 2 gives 1.
        ColorInterpolator.runBlock(
            key1 = false,
            block = DesignStateMapper(scope, directive, null, if (mode == 0) 0 else 1)
        )
    }
}
