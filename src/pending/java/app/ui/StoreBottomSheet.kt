/*
 * Renders the body of a store-details bottom sheet as a composable ColumnScope lambda. The body
 * holds a header with the store image and a close button, the address from the view model, the
 * next opening or closing time with the weekly schedule, a map with a marker at the store
 * location, and two action buttons. Sheet dismissal, camera position, the gesture flag and the map
 * properties all live in state objects owned by the caller; this class only reads them or passes
 * them on to callbacks. Each click handler is created inside remember, so the same instance is
 * kept across recompositions until one of its keys changes.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.quarera.pelredor.cvs.R
import components.AppButton
import kotlinx.coroutines.CoroutineScope
import map.mapTouchInterceptor
import marker.StoreMarkerIcon
import orders.OrderDetails
import app.store.model.StoreDomainModel
import app.store.model.StoreHours
import api.catalog.LocalSizes
import api.catalog.LocalSpacing
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

@OptIn(ExperimentalMaterial3Api::class)
class StoreBottomSheet(
    val store: StoreDomainModel?,
    val mapGestureState: MutableState<Boolean>,
    val cameraPositionState: CameraPositionState,
    val viewModel: OrderDetails,
    val imageResId: Int,
    val scope: CoroutineScope,
    val sheetState: SheetState,
    val selectedStoreState: MutableState<Any?>,
    val mapPropertiesState: MutableState<MapProperties>,
    val storeLocation: LatLng,
    val markerClickHandler: StoreMarkerIcon,
    val onStoreButtonClick: Function1<Any?, Unit>
) : @Composable ColumnScope.() -> Unit {

    @Composable
    override fun invoke(sheetScope: ColumnScope) {
        // The address comes from the view model's store, not from the store parameter, so it is
        // shown even when store is null.
        val address = viewModel.store.address

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(16.dp)
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A null contentDescription marks the image as decorative for accessibility
                    // services.
                    Image(
                        painter = painterResource(imageResId),
                        contentDescription = null,
                        modifier = Modifier
                            .border(1.dp, Color(0xFFE9EEF2), CircleShape)
                            .size(48.dp)
                            .padding(8.dp)
                    )
                    IconButton(
                        onClick = remember(scope, sheetState, selectedStoreState) {
                            // Because remember is keyed on the scope, the sheet state and the
                            // selected-store state, a new dismiss handler is built only when one
                            // of them changes.
                            SheetDismissAction(scope, sheetState, selectedStoreState, 0)
                        },
                        modifier = Modifier.border(1.dp, Color(0xFFF8F8F8), CircleShape)
                    ) {
                        SheetCloseIcon()
                    }
                }
                Spacer(Modifier.height(12.dp))
                Text(
                    text = address.street,
                    style = TextStyle(
                        color = Color(0xFF252B37),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = FontFamily(Font(R.font.inter))
                    )
                )
                // City, state code and zip code go through one string resource, so their order and
                // separators come from the localized template.
                Text(
                    text = stringResource(
                        R.string.checkout_select_store_available_store_city_with_state_code_and_zip_code,
                        address.city,
                        address.stateCode,
                        address.zipCode
                    ),
                    style = TextStyle(
                        color = Color(0xFF252B37),
                        fontSize = 16.sp,
                        fontFamily = FontFamily(Font(R.font.inter))
                    )
                )
                Spacer(Modifier.height(LocalSpacing.current.large))
            }

            // With no store model the hours section is skipped, while the map and buttons still
            // render.
            if (store != null) {
                val openingHours = store.openingHours
                val currentTime = LocalDateTime.now()

                // Next opening or closing time, taken from today's schedule
                val nextHours: StoreHours? = if (openingHours == null) {
                    null
                } else {
                    val todaySchedule = openingHours.firstOrNull {
                        // Today's entry is the first one whose ISO date (yyyy-MM-dd) falls on
                        // today's weekday, whatever its calendar date; a day string that cannot be
                        // parsed throws DateTimeParseException.
                        LocalDate.parse(it.day, DateTimeFormatter.ISO_LOCAL_DATE).dayOfWeek == LocalDate.now().dayOfWeek
                    }

                    // Before opening, today's opening time is shown with true; after closing,
                    // tomorrow's opening time is shown with true; in between, today's closing time
                    // is shown with false. With hours 09:00–21:00, 07:00 gives 09:00, 14:00 gives
                    // 21:00 and 22:30 gives tomorrow's opening. At exactly 09:00 or 21:00 neither
                    // comparison holds, so the closing time is shown.
                    if (todaySchedule == null) {
                        null
                    } else if (currentTime.isBefore(todaySchedule.toOpenDateTime())) {
                        StoreHours(todaySchedule.toOpenDateTime(), true)
                    } else if (currentTime.isAfter(todaySchedule.toCloseDateTime())) {
                        val nextDay = currentTime.plusDays(1L)
                        // If no entry matches tomorrow's weekday, nextHours stays null and the
                        // whole hours section is hidden.
                        val tomorrowSchedule = openingHours.firstOrNull { it.getDayOfWeek2() == nextDay.dayOfWeek }
                        if (tomorrowSchedule == null) null else StoreHours(tomorrowSchedule.toOpenDateTime(), true)
                    } else {
                        StoreHours(todaySchedule.toCloseDateTime(), false)
                    }
                }

                // The schedule is passed sorted by getDayOfWeek2, so it is listed in weekday order
                // whatever order the store model holds.
                if (nextHours != null) {
                    OpeningHoursSection(
                        Modifier.fillMaxWidth(),
                        nextHours,
                        openingHours?.sortedWith(compareBy { it.getDayOfWeek2() })
                    )
                    Spacer(Modifier.height(LocalSpacing.current.medium))
                }
            }

            // Camera position and map properties are read from caller-owned state, so changes made
            // to them there redraw this map; the gesture flag state is handed to
            // mapTouchInterceptor.
            GoogleMap(
                modifier = Modifier
                    .mapTouchInterceptor(mapGestureState)
                    .fillMaxWidth()
                    .height(LocalSizes.current.mapHeight),
                cameraPositionState = cameraPositionState,
                properties = mapPropertiesState.value
            ) {
                // Places a single marker at the store location and passes it the given marker
                // click handler.
                StoreMapMarker(storeLocation, markerClickHandler)
            }

            Spacer(Modifier.height(LocalSpacing.current.medium))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(LocalSpacing.current.medium),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both buttons take weight 1f and so split the row width equally. Their handlers
                // share onStoreButtonClick and the view model and differ only in the trailing
                // index: 0 for the open-map button, 1 for the call-store button.
                AppButton(
                    onClick = remember(onStoreButtonClick, viewModel) {
                        StoreButtonAction(onStoreButtonClick, viewModel, 0)
                    },
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.checkout_thank_you_open_map_btn_label)
                )
                AppButton(
                    onClick = remember(onStoreButtonClick, viewModel) {
                        StoreButtonAction(onStoreButtonClick, viewModel, 1)
                    },
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.checkout_thank_you_call_store_btn_label)
                )
            }
        }
    }
}
