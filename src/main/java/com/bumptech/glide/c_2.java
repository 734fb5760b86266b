package com.bumptech.glide;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import android.view.View;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import io.ktor.http.HttpStatusCode;
import io.ktor.http.HttpStatusCodeKt;

/**
 * Library statics that the decompiled callers find under this name (not Glide's own code).
 * - D(id, composer, changed) = painterResource(id): `c_2.D(R.drawable.close_icon, composer, 0)`. Java, to call the
 *   composable with the caller's composer.
 * - w(status) = HttpStatusCode.isSuccess() (ktor): `c_2.w(response.status()) -> when (response.status()) {..}`.
 * - X(items) = Iterable.asSequence() (kotlin.collections): `c_2.X(draftCartItems).toList()` in PlaceOrderUseCase.
 * - q(view) = Navigation.findNavController(view): NavigationHelper's `c_2.q(view).navigate(..)`.
 * - t() = icons-extended's Icons.Filled.Face: the smart-crop loading step 1 ("Finding faces", ScreensKt.loadingStep).
 */
public final class c_2 {
  private c_2() {}

  public static androidx.compose.ui.graphics.vector.ImageVector t() {
    return androidx.compose.material.icons.filled.FaceKt.getFace(androidx.compose.material.icons.Icons.Filled.INSTANCE);
  }

  public static Painter D(int id, Composer composer, int changed) {
    return PainterResources_androidKt.painterResource(id, composer, changed);
  }

  public static <T> kotlin.sequences.Sequence<T> X(Iterable<? extends T> items) {
    return kotlin.collections.CollectionsKt.asSequence((Iterable<T>) items);
  }

  public static boolean w(HttpStatusCode status) {
    return HttpStatusCodeKt.isSuccess(status);
  }

  public static NavController q(View view) {
    return Navigation.findNavController(view);
  }
}
