package bc;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * Library statics under the name the decompiled callers give their (merged) holder; TextUnit and Color as packed Longs.
 * - A(value) = value.sp: the font sizes (`val fontSize = bc.a_2.A(16)`).
 * - h(composer, id) = colorResource(id): `tint = bc.a_2.h(composerImpl, R.color.primary)`, `background = ..`. Java, to
 *   call the composable with the caller's composer; changed = 0.
 * - u(kClass) = KClass.java: `factory.create(bc.a_2.u(modelClass))`, `bc.a_2.u(memberType).isEnum`.
 * - v(kClass) = KClass.javaObjectType: `if (mapPrimitiveType) bc.a_2.v(classifier) else bc.a_2.u(classifier)`.
 * - x(class) = Class.kotlin: `val modelClass = bc.a_2.x(SomeViewModel::class.java)`.
 * - d(count, builder) = Room's StringUtil.appendPlaceholders(builder, count): `bc.a_2.d(names.size, this)` in a query.
 */
public final class a_2 {
  private a_2() {}

  public static long A(int value) {
    return TextUnitKt.getSp(value);
  }

  public static long h(Composer composer, int id) {
    return ColorResources_androidKt.colorResource(id, composer, 0);
  }

  public static <T> Class<T> u(KClass<T> kClass) {
    return JvmClassMappingKt.getJavaClass(kClass);
  }

  public static <T> Class<T> v(KClass<T> kClass) {
    return JvmClassMappingKt.getJavaObjectType(kClass);
  }

  public static void d(int count, StringBuilder builder) {
    androidx.room.util.StringUtil.appendPlaceholders(builder, count);
  }

  public static <T> KClass<T> x(Class<T> clazz) {
    return JvmClassMappingKt.getKotlinClass(clazz);
  }
}
