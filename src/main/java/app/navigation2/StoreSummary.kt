package app.navigation2

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.store.model.AvailableStoreDomainModel
import com.quarera.pelredor.cvs.R

/** The pickup store at the top of the order confirmation: its name, street, and city with state code and zip code. */
@Composable
fun StoreSummary(modifier: Modifier = Modifier, store: AvailableStoreDomainModel) {
    Column(modifier) {
        Text(store.name, fontWeight = FontWeight.Bold)
        Text(store.street)
        Text(stringResource(R.string.checkout_select_store_available_store_city_with_state_code_and_zip_code, store.city, store.stateCode, store.zipCode))
    }
}
