package mf;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.core.graphics.ColorUtils;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostControllerKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * Library statics under the name the decompiled callers give their (merged) holder. Java, so that the composables
 * can be called with the caller's composer (changed 0, nothing known).
 * - F(navigators, composer) = rememberNavController(vararg navigators): `currentNavController = t1_2.F(arrayOf<p0_2>(),
 *   composerImpl)`, the controller of the orders and checkout NavHosts.
 * - t(navController, composer) = currentBackStackEntryAsState(): `(j6.l_2) t1_2.t(navController, composer).getValue()`,
 *   the current entry of the album screens.
 * - r(class) = Class.kotlin: `val kotlinClass = t1_2.r(loaded)` of a class loaded by name.
 * - v(color1, fraction, color2) = ColorUtils.blendARGB(color1, color2, fraction): the colour between two gradient stops
 *   (`mf.t1_2.v(p1, (position - stops[posC]) / (stops[colorUp] - stops[posC]), p2)`).
 * - J(context) = the maps renderer's creator for a Context (rc.d_2), which a maps SDK initialiser (common.AppUtils.initialize)
 *   asks for: this host has no Google Play services, so it throws GooglePlayServicesNotAvailableException (SERVICE_MISSING),
 *   which the initialiser answers as its result.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class t1_2 {
  private t1_2() {}

  public static NavHostController F(Navigator[] navigators, Composer composer) {
    return NavHostControllerKt.rememberNavController(navigators, composer, 0);
  }

  public static State<NavBackStackEntry> t(NavController navController, Composer composer) {
    return NavHostControllerKt.currentBackStackEntryAsState(navController, composer, 0);
  }

  public static <T> KClass<T> r(Class<T> clazz) {
    return JvmClassMappingKt.getKotlinClass(clazz);
  }

  public static int v(int color1, float fraction, int color2) {
    return ColorUtils.blendARGB(color1, color2, fraction);
  }

  public static rc.d_2 J(android.content.Context context)
      throws com.google.android.gms.common.GooglePlayServicesNotAvailableException {
    throw new com.google.android.gms.common.GooglePlayServicesNotAvailableException(
        com.google.android.gms.common.ConnectionResult.SERVICE_MISSING);
  }
}
