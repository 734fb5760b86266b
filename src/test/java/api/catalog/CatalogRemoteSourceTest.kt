package api.catalog

import app.features.FeatureDomainModel
import app.features.FeaturesDomainModel
import app.response.SuccessResult
import com.quarera.pelredor.ShopBackendRule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Job 69's features source (the first commit's second copy) against the backend replacement: a held variant is kept. */
@RunWith(RobolectricTestRunner::class)
class CatalogRemoteSourceTest {
    @get:Rule
    val backend = ShopBackendRule()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun theDevicesHeldVariantIsKept() = runBlocking {
        val source = CatalogRemoteSource(GlobalContext.get().get())
        // The backend's data draws SCREEN_RECORDING ON with weight 0: only a held ON comes back.
        val held = FeatureDomainModel("SCREEN_RECORDING", "ON")
        val result = source.fetchCatalog(FeaturesDomainModel(arrayListOf(held))) as SuccessResult
        assertTrue(held in result.data.featureDomainModels)
    }
}
