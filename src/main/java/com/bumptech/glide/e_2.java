package com.bumptech.glide;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/**
 * Library statics that the decompiled callers find under this name (not Glide's own code).
 * - P(composer, id) = stringResource(id): `val cancel = e_2.P(currentComposer, R.string...)`. Java, to call the
 *   composable with the caller's composer; changed = 0.
 * - k(a, b) = compareValues(a, b) for Ints: `e_2.k((o1 as CardBrand).renderingOrder, (o2 as CardBrand).renderingOrder)`.
 * - A() = icons-extended's Icons.Filled.Preview: the smart-crop loading step 3 ("Preparing the preview", ScreensKt.loadingStep).
 * - x(type) = kotlin-reflect's TypeUtilsKt.getBuiltIns(type): `e_2.x(type).n()` (its Nothing type) in approximateCapturedTypes.
 */
public final class e_2 {
  private e_2() {}

  public static androidx.compose.ui.graphics.vector.ImageVector A() {
    return androidx.compose.material.icons.filled.PreviewKt.getPreview(androidx.compose.material.icons.Icons.Filled.INSTANCE);
  }

  public static String P(Composer composer, int id) {
    return StringResources_androidKt.stringResource(id, composer, 0);
  }

  public static int k(int a, int b) {
    return Integer.compare(a, b);
  }

  public static kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns x(kotlin.reflect.jvm.internal.impl.types.KotlinType type) {
    return kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt.getBuiltIns(type);
  }
}
