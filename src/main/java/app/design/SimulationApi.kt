package app.design

import api.client.HttpResponse

/**
 * The simulation endpoint of the app's API (implemented by catalog.SimulationRepository): the preview of a design
 * made with a product, as an ErrorResult, a NoContentResponse or a SuccessResult holding the catalog.SimulationDto.
 */
interface SimulationApi {
    suspend fun fetchSimulation(designId: Int, productId: String): HttpResponse
}
