/*
 * Holds the debug menu's screen state in a MutableStateFlow, starting from blank defaults and then
 * filling in the device id read from the settings source. Two static tables map flag keys to
 * string resource ids, one with three entries and one with eleven. The constructor then hands six
 * DebugMenuCollector instances to i10.e0_2.z on the view-model scope, with modes 0, 1, 4, 5, 2 and
 * 3 in that order.
 */
package app.debugmenu;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import deviceid.DeviceIdProvider;
import app.feature.CartFeatures;
import app.feature.FeatureFlags;
import app.response.SettingsSource;

import com.quarera.pelredor.cvs.R;

import i10.o0_2;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.upload.flow.a1_2;

public final class DebugMenuViewModel extends ViewModel {
    /**
     * Built once in the static block as a map of three flag keys to string resource ids. It is
     * declared as Object, so callers must cast it to a Map.
     */
    public static final Object basicFlags;
    /**
     * Maps eleven flag keys to string resource ids and is built the same way as basicFlags. Its
     * keys are camelCase rather than snake_case and are stored exactly as written.
     */
    public static final Object advancedFlags;
    public final SettingsSource settingsSource;
    public final CartFeatures preferences;
    public final FeatureFlags flagStore;
    /**
     * Starts as a state with an empty device id, two empty flag lists, a zero cart price and three
     * zero integer limits. The constructor replaces it at once with one holding the device id.
     */
    public final MutableStateFlow<DebugMenuState> uiState;
    /**
     * Built over the uiState flow itself, not over a copy of its current value.
     */
    public final a1_2<DebugMenuState> uiStateHolder;

    static {
        Integer nameRes = Integer.valueOf(R.string.debug_menu_flag_debug_faces);
        Pair[] basicPairs = new Pair[3];
        basicPairs[0] = new Pair("debug_faces", nameRes);
        Integer nameRes1 = Integer.valueOf(R.string.debug_menu_flag_auto_select_store);
        basicPairs[1] = new Pair("auto_select_store", nameRes1);
        Integer nameRes2 = Integer.valueOf(R.string.debug_menu_flag_auto_fill_customer_info);
        basicPairs[2] = new Pair(
                "auto_fill_customer_information", nameRes2);
        // mapOf keeps the pairs' insertion order. With a duplicate key the later pair would win,
        // but all keys here are distinct.
        basicFlags = MapsKt.mapOf(basicPairs);
        Integer nameRes3 = Integer.valueOf(R.string.debug_menu_flag_google_pay);
        Pair[] advancedPairs = new Pair[11];
        advancedPairs[0] = new Pair("googlePay", nameRes3);
        Integer nameRes4 = Integer.valueOf(R.string.debug_menu_flag_gallery_memories);
        advancedPairs[1] = new Pair("galleryMemories", nameRes4);
        Integer nameRes5 = Integer.valueOf(R.string.debug_menu_flag_gardevia_before_cart);
        advancedPairs[2] = new Pair("gardeviaBeforeCart", nameRes5);
        Integer nameRes6 = Integer.valueOf(R.string.debug_menu_flag_gardevia_from_cart);
        advancedPairs[3] = new Pair("gardeviaFromCart", nameRes6);
        Integer nameRes7 = Integer.valueOf(R.string.debug_menu_flag_planche_contact);
        advancedPairs[4] = new Pair("plancheContact", nameRes7);
        Integer nameRes8 = Integer.valueOf(R.string.debug_menu_flag_crm_service);
        advancedPairs[5] = new Pair("crmServiceEnabled", nameRes8);
        Integer nameRes9 = Integer.valueOf(R.string.debug_menu_flag_smart_crop);
        advancedPairs[6] = new Pair("pelteRex", nameRes9);
        Integer nameRes10 = Integer.valueOf(R.string.debug_menu_flag_smart_crop_cache);
        advancedPairs[7] = new Pair("pelteRexCache", nameRes10);
        Integer nameRes11 = Integer.valueOf(R.string.debug_menu_flag_smart_crop_out_of_cropzone);
        advancedPairs[8] = new Pair("pelteRexOutOfCropZone", nameRes11);
        Integer nameRes12 = Integer.valueOf(R.string.debug_menu_flag_smart_crop_loading_screen);
        advancedPairs[9] = new Pair("pelteRexLoadingScreen", nameRes12);
        Integer nameRes13 = Integer.valueOf(R.string.debug_menu_flag_upscale);
        advancedPairs[10] = new Pair("upscale", nameRes13);
        advancedFlags = MapsKt.mapOf(advancedPairs);
    }

    public DebugMenuViewModel(SettingsSource settings, CartFeatures prefs, FeatureFlags flags) {
        this.settingsSource = settings;
        this.preferences = prefs;
        this.flagStore = flags;
        java.util.List empty;
        this.uiState = StateFlowKt.MutableStateFlow(
                new DebugMenuState("", empty = CollectionsKt.emptyList(), empty, 0.0, 0, 0, 0));
        this.uiStateHolder = new a1_2<>(this.uiState);

        // Puts the device id into the current state, retrying until the swap succeeds.
        Object value;
        // Each retry re-reads the snapshot and copies all its other fields unchanged, so only
        // deviceId differs. settingsSource must be a StartupDependencies whose deviceIdProvider is
        // a DeviceIdProvider, or the casts throw.
        do {
            value = this.uiState.getValue();
        } while (!this.uiState.compareAndSet((DebugMenuState) value, ((DebugMenuState) value).copy(((DeviceIdProvider) ((StartupDependencies) this.settingsSource).deviceIdProvider).getDeviceId(), ((DebugMenuState) value).getFeatureFlags(), ((DebugMenuState) value).getLocalFeatureFlags(), ((DebugMenuState) value).getCartLimitPrice(), ((DebugMenuState) value).getMaxCartItems(), ((DebugMenuState) value).getUpscaleDpiMinPercentage(), ((DebugMenuState) value).getUpscaleDpiMaxPercentage())));

        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = o0_2.a;
        // The calls go in mode order 0, 1, 4, 5, 2, 3 rather than ascending. Each collector
        // receives this view model, null and its mode.
        i10.e0_2.z(ViewModelKt.getViewModelScope(this), p10.d_2.c, null, new DebugMenuCollector(this, null, 0), 2);
        i10.e0_2.z(ViewModelKt.getViewModelScope(this), p10.d_2.c, null, new DebugMenuCollector(this, null, 1), 2);
        i10.e0_2.z(ViewModelKt.getViewModelScope(this), p10.d_2.c, null, new DebugMenuCollector(this, null, 4), 2);
        i10.e0_2.z(ViewModelKt.getViewModelScope(this), p10.d_2.c, null, new DebugMenuCollector(this, null, 5), 2);
        i10.e0_2.z(ViewModelKt.getViewModelScope(this), p10.d_2.c, null, new DebugMenuCollector(this, null, 2), 2);
        i10.e0_2.z(ViewModelKt.getViewModelScope(this), p10.d_2.c, null, new DebugMenuCollector(this, null, 3), 2);
    }
}
