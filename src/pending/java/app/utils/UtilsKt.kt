/*
 * Collects unrelated top-level helpers: directional focus geometry over pairs of Rect, reflective
 * annotation visiting, clamped rounding, page model mapping, bitmap transformation and encoding,
 * lenient string formatting, Compose screens and owner providers, and Android platform lookups.
 * The functions share no state; each takes what it needs from its parameters, Compose locals or
 * the platform. The focus helpers build on one another: isCandidateInDirection calls
 * overlapsInDirection and gapInDirection, and each focus helper throws IllegalArgumentException
 * for a direction other than the four View.FOCUS_ constants. ProvideLocalOwners wraps
 * ProvideSaveableState so that the ViewModel lookup inside it resolves against the back stack
 * entry.
 */
package app.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import android.util.DisplayMetrics
import android.view.View
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.savedstate.compose.LocalSavedStateRegistryOwner
import checkout.CheckoutViewModel
import com.quarera.core.model.product.ProductDomainModel
import com.quarera.pelredor.cvs.R
import com.quarera.pelredor.ui.checkout.CheckoutActivity
import common.ErrorView
import components.ProductPreviewImage
import components.ProductPreviewPager
import components.TrackNavigation
import currency.currencySymbol
import customproductdetails.CustomProductDetailsAction
import customproductdetails.CustomProductDetailsContent
import customproductdetails.CustomProductDetailsError
import customproductdetails.CustomProductDetailsLoading
import customproductdetails.CustomProductDetailsViewModel
import customproductdetailsui.CustomProductDetailsContentView
import customproductdetailsui.CustomProductDetailsLoadingView
import java.io.ByteArrayOutputStream
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.coroutines.coroutineContext
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import location.LocationProvider
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import page.Brightness
import pagemodel.ElementModel
import pagemodel.GeometryOrBuilder
import pagemodel.PageModel
import pagemodel.ParagraphModel
import pagemodel.QuadModel
import pagemodel.ResultModel
import pagemodel.StreamingModel
import pagemodel.StringModel
import pagemodel.SubstitutionModel
import permissions.PermissionService
import preview.CropTransformation
import preview.PreviewImageState
import preview.PreviewItemInfo
import preview.ProductPreviewEvent
import preview.ScaleMode
import preview.pageDimensions
import preview.previewDimensions
import storelocator.StoreLocatorRoute
import storelocator.storeLocatorGraph
import stores.StoreRepository
import theme.LocalSpacing
import tracking.Tracker

/**
 * These eight functions each forward their arguments to one method of c and add no logic of their
 * own.
 */
fun resolveClassName(c: v00.o, type: v00.g_2): v00.h_2 =
  c.k(type)

fun resolveArgumentCount(c: v00.o, constructor: v00.l_2): Int =
  c.i(constructor)

fun resolveType(c: v00.o, type: v00.g_2): v00.l_2 =
  c.f(type)

fun resolveSimpleType(c: v00.o, type: v00.g_2): v00.h_2 =
  c.Q(type)

fun resolveTypeOf(c: v00.o, type: v00.h_2): v00.j_2 =
  c.g0(type)

fun resolveTypeProjection(c: v00.o, argument: v00.k_2): v00.g_2 =
  c.H(argument)

fun resolveTypeAlias(c: v00.o, type: v00.h_2): v00.l_2 =
  c.s(type)

fun isMarkedNullable(c: v00.o, type: v00.h_2): Boolean =
  c.r0(type)

/**
 * Measures how far b lies past a along direction, clamped at 0. For FOCUS_LEFT with a.left = 100
 * and b.right = 60 the gap is 40; if b.right were 130 the raw value -30 would become 0.
 */
fun gapInDirection(direction: Int, a: Rect, b: Rect): Int =
  max(
    0,
    when (direction) {
      View.FOCUS_LEFT -> a.left - b.right
      View.FOCUS_UP -> a.top - b.bottom
      View.FOCUS_RIGHT -> b.left - a.right
      View.FOCUS_DOWN -> b.top - a.bottom
      else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
    },
  )

/**
 * Compares centres on the axis across the move. For a horizontal move with a top 0 and height 100
 * (centre 50) and b top 80 and height 40 (centre 100), the result is 50.
 */
fun centerDistanceInDirection(direction: Int, a: Rect, b: Rect): Int =
  when (direction) {
    View.FOCUS_LEFT, View.FOCUS_RIGHT -> abs((a.height() / 2 + a.top) - (b.height() / 2 + b.top))
    View.FOCUS_UP, View.FOCUS_DOWN -> abs((a.width() / 2 + a.left) - (b.width() / 2 + b.left))
    else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
  }

/**
 * True when a reaches further along the move's starting side than b and a's near edge is strictly
 * past b's. For FOCUS_LEFT with a spanning 100..200 and b spanning 0..50, both tests hold and the
 * result is true; with b spanning 150..250 neither a.right > 250 nor a.left >= 250 holds, so it is
 * false.
 */
fun isFullyBeyondInDirection(direction: Int, a: Rect, b: Rect): Boolean =
  when (direction) {
    View.FOCUS_LEFT -> (a.right > b.right || a.left >= b.right) && a.left > b.left
    View.FOCUS_UP -> (a.bottom > b.bottom || a.top >= b.bottom) && a.top > b.top
    View.FOCUS_RIGHT -> (a.left < b.left || a.right <= b.left) && a.right < b.right
    View.FOCUS_DOWN -> (a.top < b.top || a.bottom <= b.top) && a.bottom < b.bottom
    else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
  }

/**
 * Checks whether the two spans across the move intersect, counting touching edges: a horizontal
 * move compares vertical ranges, a vertical move horizontal ones.
 */
fun overlapsInDirection(direction: Int, a: Rect, b: Rect): Boolean =
  when (direction) {
    View.FOCUS_LEFT, View.FOCUS_RIGHT -> b.bottom >= a.top && b.top <= a.bottom
    View.FOCUS_UP, View.FOCUS_DOWN -> b.right >= a.left && b.left <= a.right
    else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
  }

// Whether oldCandidate is a better pick than newCandidate when moving from focusedBounds in direction.
fun isCandidateInDirection(
  direction: Int,
  focusedBounds: Rect,
  oldCandidate: Rect,
  newCandidate: Rect,
): Boolean {
  // The later tests only run when oldCandidate shares the cross-axis band with the focused rect
  // and newCandidate does not.
  val oldOverlaps = overlapsInDirection(direction, focusedBounds, oldCandidate)
  if (overlapsInDirection(direction, focusedBounds, newCandidate) || !oldOverlaps) {
    return false
  }

  // Checks whether newCandidate's far edge still lies past the focused rect's leading edge; if so
  // oldCandidate wins at once.
  val newCandidateNotBehind = when (direction) {
    View.FOCUS_LEFT -> focusedBounds.left < newCandidate.right
    View.FOCUS_UP -> focusedBounds.top < newCandidate.bottom
    View.FOCUS_RIGHT -> focusedBounds.right > newCandidate.left
    View.FOCUS_DOWN -> focusedBounds.bottom > newCandidate.top
    else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
  }
  // Horizontal moves that reach this point skip the distance check below and return true.
  if (newCandidateNotBehind) return true

  // Vertical moves compare the gap to oldCandidate with the distance to the far edge of newCandidate
  if (direction != View.FOCUS_LEFT && direction != View.FOCUS_RIGHT) {
    val gap = gapInDirection(direction, focusedBounds, oldCandidate)
    val farEdgeDistance = when (direction) {
      View.FOCUS_LEFT -> focusedBounds.left - newCandidate.left
      View.FOCUS_UP -> focusedBounds.top - newCandidate.top
      View.FOCUS_RIGHT -> newCandidate.right - focusedBounds.right
      View.FOCUS_DOWN -> newCandidate.bottom - focusedBounds.bottom
      else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
    }
    // max(1, ...) keeps the threshold at least 1. For FOCUS_UP with focused top 500, oldCandidate
    // bottom 400 (gap 100) and newCandidate top 300 (far edge 200), 100 < 200 so the result is
    // true; with newCandidate top 450 the far edge is 50 and the result is false.
    if (gap >= max(1, farEdgeDistance)) {
      return false
    }
  }
  return true
}

/**
 * Reads the annotation's runtime class through reflection and only descends into its arguments
 * when visitor.f returns a non-null visitor.
 */
fun visitAnnotation(visitor: uz.o, annotation: Annotation) {
  val annotationType = annotation.annotationClass.java
  val argumentVisitor = visitor.f(dz.c_2.a(annotationType), cz.a_2(annotation))
  if (argumentVisitor != null) {
    visitAnnotationArguments(argumentVisitor, annotation, annotationType)
  }
}

fun visitAnnotationArguments(visitor: uz.m_2, annotation: Annotation, annotationType: Class<*>) {
  // Each declared method of an annotation type is one argument; invoking it on the instance yields
  // the argument value.
  for (method in annotationType.declaredMethods) {
    val value = try {
      method.invoke(annotation)!!
    } catch (e: IllegalAccessException) {
      // Arguments whose accessor cannot be invoked are skipped rather than failing the whole
      // annotation.
      continue
    }
    val name = b00.e_2.e(method.name)
    val valueClass = value.javaClass
    when {
      valueClass == Class::class.java -> visitor.y(name, toClassLiteralValue(value as Class<*>))
      // Values whose class is in cz.c_2.a are handed to visitor.w unchanged.
      valueClass in cz.c_2.a -> visitor.w(name, value)
      Enum::class.java.isAssignableFrom(valueClass) -> {
        // Enum entries with a body are subclasses of the enum class
        val enumClass = if (valueClass.isEnum) valueClass else valueClass.enclosingClass
        visitor.s(name, dz.c_2.a(enumClass!!), b00.e_2.e((value as Enum<*>).name))
      }
      Annotation::class.java.isAssignableFrom(valueClass) -> {
        // An annotation instance's runtime class implements exactly its annotation interface, so
        // single() finds the type to recurse into; it throws if there is not exactly one.
        val annotationInterface = valueClass.interfaces.single()
        val nestedVisitor = visitor.z(dz.c_2.a(annotationInterface), name)
        if (nestedVisitor != null) {
          visitAnnotationArguments(nestedVisitor, value as Annotation, annotationInterface)
        }
      }
      // Any other non-array value ends the visit with UnsupportedOperationException.
      !valueClass.isArray ->
        throw UnsupportedOperationException("Unsupported annotation argument value ($valueClass): $value")
      else -> {
        // An array gets one element visitor, and the component type picks which method receives
        // each element; arrayVisitor.b() is called once after the last element.
        val arrayVisitor = visitor.F(name)
        if (arrayVisitor != null) {
          val componentType = valueClass.componentType
          if (componentType.isEnum) {
            val enumClassId = dz.c_2.a(componentType)
            for (element in value as Array<*>) {
              arrayVisitor.k(enumClassId, b00.e_2.e((element as Enum<*>).name))
            }
          } else if (componentType == Class::class.java) {
            for (element in value as Array<*>) {
              arrayVisitor.i(toClassLiteralValue(element as Class<*>))
            }
          } else if (Annotation::class.java.isAssignableFrom(componentType)) {
            for (element in value as Array<*>) {
              val elementVisitor = arrayVisitor.g(dz.c_2.a(componentType))
              if (elementVisitor != null) {
                visitAnnotationArguments(elementVisitor, element as Annotation, componentType)
              }
            }
          } else {
            for (element in value as Array<*>) {
              arrayVisitor.e(element)
            }
          }
          arrayVisitor.b()
        }
      }
    }
  }
  // Called after every argument has been visited, so nested and array visitors are closed before
  // their parent.
  visitor.b()
}

/**
 * Rounds to the nearest Int, saturating instead of wrapping: 3.0E9 gives Int.MAX_VALUE, 2.5 gives
 * 3 and -2.5 gives -2 because Math.round rounds halves upward.
 */
fun roundDoubleToInt(value: Double): Int {
  if (value.isNaN()) {
    throw IllegalArgumentException("Cannot round NaN value.")
  }
  if (value > 2.147483647E09) {
    return Int.MAX_VALUE
  }
  if (value < -2.147483648E09) {
    return Int.MIN_VALUE
  }
  return Math.round(value).toInt()
}

/**
 * Math.round on a Float already saturates at the Int limits, so only NaN needs an explicit check.
 */
fun roundFloatToInt(value: Float): Int {
  if (value.isNaN()) {
    throw IllegalArgumentException("Cannot round NaN value.")
  }
  return Math.round(value)
}

fun roundDoubleToLong(value: Double): Long {
  if (value.isNaN()) {
    throw IllegalArgumentException("Cannot round NaN value.")
  }
  return Math.round(value)
}

/**
 * Copies each Brightness list into its model counterpart, keeping list order. Nullable flags are
 * compared with == true, so null becomes false, and each rectangle is copied in left, width, top,
 * height order.
 */
fun mapToPageModel(page: Brightness): PageModel {
  val results = page.emojiCount.map {
    ResultModel(it.bottomLine, it.word, it.baseLine, it.topLine)
  }
  val quads = page.paragraphCount.map {
    QuadModel(it.countInt, it.countBits, it.componentTop, it.componentLeft)
  }
  val paragraphs = page.countChar.map { paragraph ->
    ParagraphModel(
      paragraph.countChar.map { element ->
        val state = element.properties
        ElementModel(
          element.id,
          StreamingModel(
            state.useBytes == true,
            state.deepRed == true,
            state.word,
            state.countState.let { SubstitutionModel(it.left, it.width, it.top, it.height) },
            state.componentState.let { StringModel(it.left, it.width, it.top, it.height) },
            state.paragraph.let { GeometryOrBuilder(it.left, it.width, it.top, it.height) },
          ),
          element.label,
        )
      },
      paragraph.title,
    )
  }
  return PageModel(paragraphs, results, quads)
}

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
suspend fun applyTransformations(
  result: r8.a_2,
  request: z8.g_2,
  options: z8.m_2,
  listener: l8.f_2,
): r8.a_2 {
  // The result is returned unchanged when there are no transformations, or when the image is not
  // an l8.a_2 and the request's z8.h_2.d flag is false.
  val transformations = l8.n.d(request, z8.h_2.a) as List<c9.a_2>
  if (transformations.isEmpty()) {
    return result
  }
  val image = result.a
  val isBitmapImage = image is l8.a_2
  if (!isBitmapImage && !(l8.n.d(request, z8.h_2.d) as Boolean)) {
    return result
  }
  var bitmap: Bitmap = if (isBitmapImage) {
    val imageBitmap = (image as l8.a_2).a
    // A bitmap whose config is null counts as ARGB_8888; bitmaps with a config outside e9.n.a are
    // redrawn through ge.a_2.l using the options' config, size and precision.
    if ((imageBitmap.config ?: Bitmap.Config.ARGB_8888) in e9.n.a) {
      imageBitmap
    } else {
      ge.a_2.l(
        l8.n.b(image, options.a.resources),
        l8.n.e(options, z8.i_2.b) as Bitmap.Config,
        options.b,
        options.c,
        options.d == a9.d_2.INEXACT,
      )
    }
  } else {
    ge.a_2.l(
      l8.n.b(image, options.a.resources),
      l8.n.e(options, z8.i_2.b) as Bitmap.Config,
      options.b,
      options.c,
      options.d == a9.d_2.INEXACT,
    )
  }
  // Transformations run in list order, each receiving the previous output, with i10.e0_2.n called
  // on the coroutine context after each one.
  for (index in 0 until transformations.size) {
    bitmap = transformations[index].b(bitmap, options.b)
    i10.e0_2.n(coroutineContext)
  }
  // Only the image is replaced; the other three fields of result are carried over.
  return r8.a_2(l8.a_2(bitmap), result.b, result.c, result.d)
}

@Suppress("DEPRECATION")
fun longVersionCodeOf(info: PackageInfo): Long {
  if (Build.VERSION.SDK_INT >= 28) {
    return info.longVersionCode
  }
  return info.versionCode.toLong()
}

fun transformedBoundsOf(coordinates: h3.e0_2): o2.c_2 {
  val bounds = h3.h0_2.g(coordinates, true)
  // Offsets are packed with the x float's bits in the high 32 bits and the y float's bits in the
  // low 32 bits.
  val topLeft = coordinates.J(bounds.e())
  val right = bounds.c
  val bottom = bounds.d
  // Packs (right, bottom) into one Long the same way as the top-left offset
  val bottomRight = coordinates.J((right.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL))
  // Unpacks both transformed corners back into floats, giving left and top from topLeft and right
  // and bottom from bottomRight.
  return o2.c_2(
    Float.fromBits((topLeft shr 32).toInt()),
    Float.fromBits((topLeft and 0xffffffffL).toInt()),
    Float.fromBits((bottomRight shr 32).toInt()),
    Float.fromBits((bottomRight and 0xffffffffL).toInt()),
  )
}

@Suppress("DEPRECATION")
fun encodeToDataUrl(bitmap: Bitmap): String? {
  if (!bitmap.isUsable()) {
    return null
  }
  val format = if (Build.VERSION.SDK_INT >= 30) Bitmap.CompressFormat.WEBP_LOSSY else Bitmap.CompressFormat.WEBP
  if (!bitmap.isUsable()) {
    return null
  }
  val lossyWebp = if (Build.VERSION.SDK_INT >= 30) Bitmap.CompressFormat.WEBP_LOSSY else Bitmap.CompressFormat.WEBP
  val losslessWebp = if (Build.VERSION.SDK_INT >= 30) Bitmap.CompressFormat.WEBP_LOSSLESS else Bitmap.CompressFormat.WEBP
  // format is only ever WEBP_LOSSY or WEBP here, so the extension resolves to webp.
  val extension = when (format) {
    Bitmap.CompressFormat.JPEG -> "jpeg"
    Bitmap.CompressFormat.PNG -> "png"
    Bitmap.CompressFormat.WEBP -> "webp"
    else -> if (format == lossyWebp || format == losslessWebp) "webp" else "jpeg"
  }
  // The stream is presized to the bitmap's allocation so compression rarely needs to grow the
  // buffer.
  ByteArrayOutputStream(bitmap.allocationByteCount).use { stream ->
    bitmap.compress(format, 30, stream)
    // Base64.DEFAULT wraps the output with line breaks, and they are kept in the returned URL.
    val encoded = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT) ?: return null
    return "data:image/$extension;base64,$encoded"
  }
}

/**
 * Substitutes each %s in order and never throws on a bad argument. For example ("%s is %s", "a")
 * gives "a is %s", and ("x=%s", 1, 2) gives "x=1 [2]".
 */
fun lenientFormat(template: String, vararg args: Any?): String {
  // The arguments are replaced in place by their string form
  @Suppress("UNCHECKED_CAST")
  val values = args as Array<Any?>
  for (index in values.indices) {
    val value = values[index]
    values[index] = if (value == null) {
      "null"
    } else {
      try {
        value.toString()
      } catch (e: Exception) {
        // When toString throws, the argument is rendered as <ClassName@hexIdentityHash threw
        // ExceptionClass> and the exception is logged at WARNING.
        val objectToString = value.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(value))
        Logger.getLogger("com.google.common.base.Strings")
          .logp(
            Level.WARNING,
            "com.google.common.base.Strings",
            "lenientToString",
            "Exception during lenientFormat for $objectToString",
            e,
          )
        "<" + objectToString + " threw " + e.javaClass.name + ">"
      }
    }
  }
  // The capacity allows about 16 characters per argument on top of the template.
  val builder = StringBuilder(template.length + values.size * 16)
  var templateStart = 0
  var argIndex = 0
  while (argIndex < values.size) {
    val placeholderStart = template.indexOf("%s", templateStart)
    if (placeholderStart == -1) {
      break
    }
    builder.append(template, templateStart, placeholderStart)
    builder.append(values[argIndex])
    argIndex++
    templateStart = placeholderStart + 2
  }
  builder.append(template, templateStart, template.length)
  // Arguments without a placeholder are appended in square brackets
  if (argIndex < values.size) {
    builder.append(" [")
    builder.append(values[argIndex])
    for (index in argIndex + 1 until values.size) {
      builder.append(", ")
      builder.append(values[index])
    }
    builder.append(']')
  }
  return builder.toString()
}

@Composable
fun StoreLocatorNavHost(
  modifier: Modifier = Modifier,
  navController: NavHostController,
  paddingValues: PaddingValues,
  checkoutViewModel: CheckoutViewModel = koinViewModel(viewModelStoreOwner = LocalActivity.current as CheckoutActivity),
  permissionService: PermissionService,
  tracker: Tracker?,
  openHelpFlow: () -> Unit,
  locationProvider: LocationProvider = koinInject(),
  storeRepository: StoreRepository = koinInject(),
  onUseMyLocationClicked: () -> Unit,
  onBackToHome: () -> Unit,
) {
  val activity = LocalActivity.current as Activity
  val contentModifier = modifier.fillMaxSize().padding(paddingValues)
  // TrackNavigation receives the same controller that drives the NavHost.
  TrackNavigation(navController)
  NavHost(
    navController = navController,
    startDestination = StoreLocatorRoute,
    modifier = contentModifier,
    enterTransition = { EnterTransition.None },
    exitTransition = { ExitTransition.None },
    popEnterTransition = { EnterTransition.None },
    popExitTransition = { ExitTransition.None },
  ) {
    storeLocatorGraph(
      tracker,
      checkoutViewModel,
      navController,
      onUseMyLocationClicked,
      locationProvider,
      storeRepository,
      activity,
      permissionService,
      onBackToHome,
      openHelpFlow,
    )
  }
}

@Composable
fun SubtotalRow(modifier: Modifier = Modifier, subtotal: String?, currency: String) {
  Row(
    modifier = modifier.fillMaxWidth(),
    horizontalArrangement = Arrangement.spacedBy(LocalSpacing.current.small),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Text(
      text = stringResource(R.string.checkout_subtotal_label),
      modifier = Modifier.weight(1f),
      fontWeight = y3.r_2.B,
    )
    Text(
      text = stringResource(R.string.checkout_price_with_currency, currencySymbol(currency), subtotal.orEmpty()),
      fontWeight = y3.r_2.B,
    )
  }
}

@Composable
fun CustomProductDetailsScreen(
  productPageId: String,
  tracker: Tracker = koinInject(),
  viewModel: CustomProductDetailsViewModel = koinViewModel(parameters = { parametersOf(productPageId) }),
  onAction: (CustomProductDetailsAction) -> Unit,
) {
  // collectAsStateWithLifecycle only collects while the lifecycle is at least started, and each
  // state type maps to exactly one view.
  when (val state = viewModel.uiState.collectAsStateWithLifecycle().value) {
    is CustomProductDetailsLoading -> CustomProductDetailsLoadingView()
    is CustomProductDetailsError -> ErrorView(onRetry = { viewModel.retry() })
    is CustomProductDetailsContent -> CustomProductDetailsContentView(
      state,
      viewModel::onEvent,
      { viewModel.addToCart(onAction) },
      { onAction(CustomProductDetailsAction.Back) },
      { url: String, title: String ->
        tracker.trackLinkOpened(url)
        // The link is tracked before the action is dispatched.
        onAction(CustomProductDetailsAction.OpenLink(url, title))
      },
      { productId: String -> onAction(CustomProductDetailsAction.OpenProduct(productId)) },
    )
  }
}

fun gridItemSpan(span: Int): Long {
  // For a span of 0 or less, i0.a_2.a is called with the message before the span is returned.
  if (!(span > 0)) {
    i0.a_2.a("The span value should be higher than 0")
  }
  return span.toLong()
}

@Composable
fun ProvideLocalOwners(
  entry: NavBackStackEntry,
  saveableStateHolder: SaveableStateHolder,
  content: @Composable () -> Unit,
) {
  // The back stack entry acts as ViewModel store, lifecycle owner and saved-state owner, so state
  // created inside content is scoped to that entry.
  CompositionLocalProvider(
    LocalViewModelStoreOwner provides entry,
    LocalLifecycleOwner provides entry,
    LocalSavedStateRegistryOwner provides entry,
  ) {
    ProvideSaveableState(saveableStateHolder, content)
  }
}

@Composable
fun ProvideSaveableState(saveableStateHolder: SaveableStateHolder, content: @Composable () -> Unit) {
  // Because this call runs under the entry's ViewModelStoreOwner, it returns the same instance for
  // that entry on every recomposition; its a value keys the saveable state below and its b field
  // receives the holder wrapped in la.a_2.
  val entryIdViewModel = viewModel<l6.a_2>(initializer = { l6.a_2(createSavedStateHandle()) })
  entryIdViewModel.b = la.a_2(saveableStateHolder)
  saveableStateHolder.SaveableStateProvider(entryIdViewModel.a, content)
}

@Composable
fun ProductPreview(
  pageIndex: Int,
  itemIndex: Int,
  imageState: PreviewImageState,
  model: ProductDomainModel,
  previewItemInfo: PreviewItemInfo,
  onEvent: (ProductPreviewEvent) -> Unit,
) {
  val imageTransformations = imageState.transformations
  val context = LocalContext.current
  // The list is rebuilt only when the preview info or the image's transformations change.
  val transformations = remember(previewItemInfo, imageTransformations) {
    buildList {
      // In FILL mode a crop from the preview info is placed first, so later transformations see
      // the cropped bitmap.
      if (previewItemInfo.scaleMode == ScaleMode.FILL) {
        add(
          CropTransformation(
            previewItemInfo.cropLeft,
            previewItemInfo.cropTop,
            previewItemInfo.cropWidth,
            previewItemInfo.cropHeight,
            null,
          ),
        )
      }
      // Any earlier crop is replaced by the one above
      addAll(imageTransformations.filterNot { it is CropTransformation })
    }
  }
  ProductPreviewPager(
    pageIndex,
    model.details.name,
    previewDimensions(model, pageIndex, itemIndex),
    pageDimensions(model, pageIndex),
    { onEvent(ProductPreviewEvent.PreviousPage) },
    { onEvent(ProductPreviewEvent.NextPage) },
  ) {
    ProductPreviewImage(previewItemInfo, context, transformations)
  }
}

/**
 * Uses the core count minus one, clamped to 2..4 threads: 8 cores give 4, 4 cores give 3, and 1 or
 * 2 cores give 2.
 */
fun createExecutor(forTaskExecutor: Boolean): ExecutorService {
  val threadFactory = z7.d_2(forTaskExecutor)
  return Executors.newFixedThreadPool(
    max(2, min(Runtime.getRuntime().availableProcessors() - 1, 4)),
    threadFactory,
  )
}

fun <T> Appendable.appendElement(element: T, transform: ((T) -> CharSequence)?) {
  // A transform takes precedence. Otherwise null and CharSequence values are appended directly
  // (null as the text null), a Char as a single character, and anything else through toString().
  when {
    transform != null -> append(transform(element))
    element == null || element is CharSequence -> append(element as CharSequence?)
    element is Char -> append(element)
    else -> append(element.toString())
  }
}

/**
 * Unpacks x from the high 32 bits and y from the low 32 bits and tests them against the rect's
 * a..c and b..d ranges with inclusive edges; a NaN coordinate fails every comparison and gives
 * false.
 */
fun containsPackedOffset(offset: Long, rect: o2.c_2): Boolean {
  val left = rect.a
  val right = rect.c
  val x = Float.fromBits((offset shr 32).toInt())
  if (left <= x && x <= right) {
    val top = rect.b
    val bottom = rect.d
    val y = Float.fromBits((offset and 0xffffffffL).toInt())
    if (top <= y && y <= bottom) {
      return true
    }
  }
  return false
}

fun deserializeFromIntentExtra(intent: Intent, key: String, creator: Parcelable.Creator<*>): wb.b_2? {
  // A missing extra gives null before any parcel is obtained.
  val bytes = intent.getByteArrayExtra(key) ?: return null
  vb.y_2.h(creator)
  val parcel = Parcel.obtain()
  parcel.unmarshall(bytes, 0, bytes.size)
  // unmarshall leaves the read position at the end of the data, so it is reset to 0 before the
  // creator reads.
  parcel.setDataPosition(0)
  val value = creator.createFromParcel(parcel) as wb.b_2?
  parcel.recycle()
  return value
}

fun displayMetricsOf(context: Context): DisplayMetrics =
  context.resources.displayMetrics

/**
 * Looks up the app's own package info with no flags, returning null and logging through config.r
 * when the lookup throws.
 */
fun packageInfoOf(context: Context, config: hu.b_2): PackageInfo? {
  return try {
    // API 33 added the PackageInfoFlags overload, and older releases use the Int flags one.
    if (Build.VERSION.SDK_INT >= 33) {
      context.packageManager.getPackageInfo(context.packageName, PackageManager.PackageInfoFlags.of(0))
    } else {
      context.packageManager.getPackageInfo(context.packageName, 0)
    }
  } catch (e: Throwable) {
    config.r.j("Error getting package info: $e.")
    null
  }
}

fun messagingPreferences(context: Context): SharedPreferences {
  val applicationContext = context.applicationContext
  // Falls back to the given context when it has no application context; the preferences are
  // private to the app.
  return (applicationContext ?: context).getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
}

@Suppress("DEPRECATION")
fun referrerProperties(intent: Intent, config: hu.b_2): LinkedHashMap<String, Any> {
  val properties = LinkedHashMap<String, Any>()
  val referrer = intent.getParcelableExtra<Uri>("android.intent.extra.REFERRER")
  val referrerName = intent.getStringExtra("android.intent.extra.REFERRER_NAME")
  if (referrer != null) {
    properties["\$referrer"] = referrer.toString()
    // A referrer Uri with a host returns both keys at once; without a host the referrer name, if
    // present, overwrites $referrer.
    referrer.host?.let {
      properties["\$referring_domain"] = it
      return properties
    }
  }
  if (referrerName != null) {
    properties["\$referrer"] = referrerName
    val uri = try {
      // Uri.parse does not validate, so a plain name usually yields a Uri whose host is null and
      // then no domain is added.
      Uri.parse(referrerName)
    } catch (e: Throwable) {
      config.r.j("Error parsing string: $referrerName. Exception: $e.")
      null
    }
    uri?.host?.let {
      properties["\$referring_domain"] = it
    }
  }
  return properties
}

/**
 * A recycled bitmap or one with a zero dimension cannot be compressed, so callers treat it as
 * unusable.
 */
fun Bitmap.isUsable(): Boolean =
  !isRecycled && width > 0 && height > 0

fun sequenceIterator(block: hy.m_2): e10.j_2 {
  val iterator = e10.j_2()
  // The iterator is passed twice to ue.a_2.i, and the result is stored in its d field before the
  // iterator is returned.
  iterator.d = ue.a_2.i(block, iterator, iterator)
  return iterator
}
