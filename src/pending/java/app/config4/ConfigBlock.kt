/*
 * Bundles many small callbacks into one Function1 class, ConfigBlock, where the constructor's kind
 * picks the branch that invoke runs on its untyped input. The branches cover several jobs: HTTP
 * client setup with a Ktor JSON converter and OkHttp protocols, registration lists for remote
 * sources, repositories and the session store, gallery screen-state changes, designer view
 * toggles, and mapping of stored designs and templates into UI models. A few more branches handle
 * drawing, cleanup and small lookups. Some branches create more ConfigBlock instances: kind 6
 * passes on kinds 7 and 8, and kind 8 passes on kind 9. Kind 1 appends to the b list of an sw.b_2,
 * and kind 21 reads that same field. The class keeps no state of its own beyond kind.
 */
package app.config4

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.unit.dp
import app.account.AccountRepository
import app.account.AccountRepositoryImpl
import app.address.AddressRemoteSource
import app.address.AddressRemoteSourceImpl
import app.album.AlbumRepository
import app.album.AlbumRepositoryImpl
import app.auth.AuthRepository
import app.auth.AuthRepositoryImpl
import app.banner.BannerRemoteSource
import app.banner.BannerRemoteSourceImpl
import app.binding.DesignerBinding
import app.binding.ProgressScreenBinding
import app.campaign.CampaignRepository
import app.campaign.CampaignRepositoryImpl
import app.cart.CartRemoteSource
import app.cart.CartRemoteSourceImpl
import app.cart.CartRepository
import app.cart.CartRepositoryImpl
import app.catalog.CatalogRemoteSource
import app.catalog.CatalogRemoteSourceImpl
import app.checkout.CheckoutRepository
import app.checkout.CheckoutRepositoryImpl
import app.config.ConfigRepository
import app.config.ConfigRepositoryImpl
import app.country.CountryRepository
import app.country.CountryRepositoryImpl
import app.coupon.CouponRemoteSource
import app.coupon.CouponRemoteSourceImpl
import app.credit.CreditRemoteSource
import app.credit.CreditRemoteSourceImpl
import app.customer.CustomerRemoteSource
import app.customer.CustomerRemoteSourceImpl
import app.delivery.DeliveryRemoteSource
import app.delivery.DeliveryRemoteSourceImpl
import app.design.DesignRepository
import app.design.DesignRepositoryImpl
import app.designdata.AssetLayerDto
import app.designdata.DesignDetails
import app.designdata.ImageLayerDto
import app.designdata.TextLayerDto
import app.designer.DesignerItemPageUiModel
import app.designer.DesignerPageContent
import app.designmodel.AssetLayer
import app.designmodel.CanvasSize
import app.designmodel.CropInfo
import app.designmodel.CropRect
import app.designmodel.DesignLayer
import app.enums.FilterParams
import app.enums.ImageLayer
import app.enums.ImageType
import app.designmodel.LayerColor
import app.designmodel.LayerPosition
import app.designmodel.TextAlignmentState
import app.enums.TextLayer
import app.designmodel.TextStyleSpec
import app.device.DeviceRepository
import app.device.DeviceRepositoryImpl
import api.client.ApiClient
import app.di.ApiClientImpl
import api.client.HttpClientProvider
import app.di.HttpClientProviderImpl
import app.di.appJson
import app.di.networkModule
import app.discount.DiscountRepository
import app.discount.DiscountRepositoryImpl
import app.editor.EditorRepository
import app.editor.EditorRepositoryImpl
import app.experiment.ExperimentRemoteSource
import app.experiment.ExperimentRemoteSourceImpl
import app.favorite.FavoriteRepository
import app.favorite.FavoriteRepositoryImpl
import app.feature.FeatureRemoteSource
import app.feature.FeatureRemoteSourceImpl
import app.font.FontRepository
import app.font.FontRepositoryImpl
import app.gallery.GalleryRemoteSource
import app.gallery.GalleryRemoteSourceImpl
import app.gift.GiftRepository
import app.gift.GiftRepositoryImpl
import app.home.HomeRepository
import app.home.HomeRepositoryImpl
import app.image.ImageRemoteSource
import app.image.ImageRemoteSourceImpl
import app.invoice.InvoiceRepository
import app.invoice.InvoiceRepositoryImpl
import app.language.LanguageRepository
import app.language.LanguageRepositoryImpl
import app.location.LocationRepository
import app.location.LocationRepositoryImpl
import app.loyalty.LoyaltyRemoteSource
import app.loyalty.LoyaltyRemoteSourceImpl
import app.media.MediaRepository
import app.media.MediaRepositoryImpl
import app.notification.NotificationRemoteSource
import app.notification.NotificationRemoteSourceImpl
import app.options.OptionItem
import app.order.OrderRemoteSource
import app.order.OrderRemoteSourceImpl
import app.coroutines4.OrderRepository
import app.order.OrderRepositoryImpl
import app.payment.PaymentMethodRemoteSource
import app.payment.PaymentMethodRemoteSourceImpl
import app.payment.PaymentRemoteSource
import app.payment.PaymentRemoteSourceImpl
import app.photos.PhotoItem
import app.photos.PhotoSelection
import app.progress.ProgressScreenView
import app.progress.loadingPlaceholderItem
import app.session.SessionStore
import app.session.SessionStoreImpl
import app.state.ScreenState
import app.templates.TemplateDto
import app.templates.toUiModel
import com.quarera.pelredor.features.gallery.screens.GalleryState
import io.ktor.http.ContentType
import io.ktor.http.ContentTypeMatcher
import io.ktor.serialization.kotlinx.KotlinxSerializationConverter
import java.util.Collections
import kotlin.reflect.KClass
import okhttp3.Protocol

/**
 * Implements Function1 so that one instance can go wherever a one-argument lambda is expected.
 * kind is fixed at construction and decides both the input type expected and the result. Each
 * branch casts input to the type it needs, so a kind paired with the wrong input fails with a cast
 * exception when called, not when compiled. Branches that only cause side effects return Unit, and
 * the others return the value they build.
 */
class ConfigBlock(val kind: Int) : Function1<Any?, Any?> {

  // Each kind selects one of the callbacks this class bundles together.
  override fun invoke(input: Any?): Any? {
    // Kinds 0 to 28 each have their own branch. Any other value, negative ones included, falls to
    // the final branch, which expects an OptionItem.
    return when (kind) {
      0 -> {
        val value = input as Float
        // Float.VectorConverter lets the Animatable run on a single Float that starts at the input
        // value, for example 0.5f. The holder wrapping it is the result, and a null or non-Float
        // input throws at the cast first.
        val animatable = Animatable(value, Float.VectorConverter)
        CursorHolder(animatable)
      }
      1 -> {
        val config = input as sw.b_2
        // The shared appJson instance backs the converter, so the settings of that Json object
        // decide how bodies for this content type are encoded and decoded.
        val json = appJson
        val contentType = ContentType.Application.Json
        val converter = KotlinxSerializationConverter(json)
        val matcher: ContentTypeMatcher =
          if (contentType.match(contentType)) sw.j_2.a else m.i0_2(contentType, 11)
        // The converter, content type and matcher are added together as one sw.a_2 entry to
        // config.b. That is the field kind 21 later passes to sw.d_2 and sw.e_2, and kind 20 turns
        // entries of this type into text.
        config.b.add(sw.a_2(converter, contentType, matcher))
        Unit
      }
      2 -> {
        val timeout = input as qw.z0_2
        // The value named timeoutMillis goes to both c and d, while b gets 15000. Kind 7 repeats
        // these three calls with 60000 in place of 30000.
        val timeoutMillis = 30000L
        timeout.c(timeoutMillis)
        timeout.b(15000L)
        timeout.d(timeoutMillis)
        Unit
      }
      3 -> {
        val builder = input as b20.i_2
        builder.c = true
        builder.b = false
        Unit
      }
      4 -> {
        val module = input as h30.a_2
        // networkModule is added to module.e before any definition below is created from this
        // module.
        module.e.addAll(arrayOf(networkModule))
        // Every d30.a_2 call in this branch gets the same Singleton value, root scope l30.a_2.e
        // and empty list instance. Only the implementation class and the rm.a_2 argument change
        // from entry to entry.
        val singleton = d30.c_2.Singleton
        val rootScope = l30.a_2.e
        val noSecondaryTypes = emptyList<KClass<*>>()
        // Each singleton is registered and then indexed under the interface it is bound to.
        val httpClientFactory = r9.a_2.b(
          d30.a_2(rootScope, HttpClientProviderImpl::class, rm.a_2(13), singleton, noSecondaryTypes), module,
        )
        // The factory's a holds the definition. Its e is reassigned with the interface class
        // added, not changed in place, so the definition lists the interface alongside
        // HttpClientProviderImpl.
        val httpClientDefinition = httpClientFactory.a
        httpClientDefinition.e = httpClientDefinition.e + HttpClientProvider::class
        // The key starts as an empty builder, which r9.a_2.t receives together with the interface
        // class and the ':' arguments. For this first entry only, the definition's a is joined on
        // through r9.a_2.j with the extra text "mapping".
        val httpClientKey = StringBuilder()
        r9.a_2.t(HttpClientProvider::class, httpClientKey, ':', "", ':')
        // module.c is read once here and reused as the target map for every key in this branch.
        val mappings = module.c
        mappings[r9.a_2.j(httpClientKey, httpClientDefinition.a, "mapping")] = httpClientFactory

        val apiClientFactory = r9.a_2.b(
          d30.a_2(rootScope, ApiClientImpl::class, rm.a_2(14), singleton, noSecondaryTypes), module,
        )
        val apiClientDefinition = apiClientFactory.a
        apiClientDefinition.e = apiClientDefinition.e + ApiClient::class
        val apiClientKey = StringBuilder()
        r9.a_2.t(ApiClient::class, apiClientKey, ':', "", ':')
        // From here on, the key is made by appending the definition's a to the builder after
        // r9.a_2.t has run and then calling toString. These entries do not go through r9.a_2.j.
        mappings[apiClientKey.append(apiClientDefinition.a).toString()] = apiClientFactory

        val couponFactory = r9.a_2.b(
          d30.a_2(rootScope, CouponRemoteSourceImpl::class, rm.a_2(15), singleton, noSecondaryTypes), module,
        )
        val couponDefinition = couponFactory.a
        couponDefinition.e = couponDefinition.e + CouponRemoteSource::class
        val couponKey = StringBuilder()
        r9.a_2.t(CouponRemoteSource::class, couponKey, ':', "", ':')
        mappings[couponKey.append(couponDefinition.a).toString()] = couponFactory

        val loyaltyFactory = r9.a_2.b(
          d30.a_2(rootScope, LoyaltyRemoteSourceImpl::class, rm.a_2(16), singleton, noSecondaryTypes), module,
        )
        val loyaltyDefinition = loyaltyFactory.a
        loyaltyDefinition.e = loyaltyDefinition.e + LoyaltyRemoteSource::class
        val loyaltyKey = StringBuilder()
        r9.a_2.t(LoyaltyRemoteSource::class, loyaltyKey, ':', "", ':')
        mappings[loyaltyKey.append(loyaltyDefinition.a).toString()] = loyaltyFactory

        val galleryFactory = r9.a_2.b(
          d30.a_2(rootScope, GalleryRemoteSourceImpl::class, rm.a_2(17), singleton, noSecondaryTypes), module,
        )
        val galleryDefinition = galleryFactory.a
        galleryDefinition.e = galleryDefinition.e + GalleryRemoteSource::class
        val galleryKey = StringBuilder()
        r9.a_2.t(GalleryRemoteSource::class, galleryKey, ':', "", ':')
        mappings[galleryKey.append(galleryDefinition.a).toString()] = galleryFactory

        val catalogFactory = r9.a_2.b(
          d30.a_2(rootScope, CatalogRemoteSourceImpl::class, rm.a_2(18), singleton, noSecondaryTypes), module,
        )
        val catalogDefinition = catalogFactory.a
        catalogDefinition.e = catalogDefinition.e + CatalogRemoteSource::class
        val catalogKey = StringBuilder()
        r9.a_2.t(CatalogRemoteSource::class, catalogKey, ':', "", ':')
        mappings[catalogKey.append(catalogDefinition.a).toString()] = catalogFactory

        val creditFactory = r9.a_2.b(
          d30.a_2(rootScope, CreditRemoteSourceImpl::class, rm.a_2(19), singleton, noSecondaryTypes), module,
        )
        val creditDefinition = creditFactory.a
        creditDefinition.e = creditDefinition.e + CreditRemoteSource::class
        val creditKey = StringBuilder()
        r9.a_2.t(CreditRemoteSource::class, creditKey, ':', "", ':')
        mappings[creditKey.append(creditDefinition.a).toString()] = creditFactory

        val bannerFactory = r9.a_2.b(
          d30.a_2(rootScope, BannerRemoteSourceImpl::class, rm.a_2(20), singleton, noSecondaryTypes), module,
        )
        val bannerDefinition = bannerFactory.a
        bannerDefinition.e = bannerDefinition.e + BannerRemoteSource::class
        val bannerKey = StringBuilder()
        r9.a_2.t(BannerRemoteSource::class, bannerKey, ':', "", ':')
        mappings[bannerKey.append(bannerDefinition.a).toString()] = bannerFactory

        val deliveryFactory = r9.a_2.b(
          d30.a_2(rootScope, DeliveryRemoteSourceImpl::class, rm.a_2(21), singleton, noSecondaryTypes), module,
        )
        val deliveryDefinition = deliveryFactory.a
        deliveryDefinition.e = deliveryDefinition.e + DeliveryRemoteSource::class
        val deliveryKey = StringBuilder()
        r9.a_2.t(DeliveryRemoteSource::class, deliveryKey, ':', "", ':')
        mappings[deliveryKey.append(deliveryDefinition.a).toString()] = deliveryFactory

        // The rm.a_2 argument starts again at 3 here, after 13 to 21 above. It then runs up to 12
        // with PaymentMethodRemoteSourceImpl.
        val addressFactory = r9.a_2.b(
          d30.a_2(rootScope, AddressRemoteSourceImpl::class, rm.a_2(3), singleton, noSecondaryTypes), module,
        )
        val addressDefinition = addressFactory.a
        addressDefinition.e = addressDefinition.e + AddressRemoteSource::class
        val addressKey = StringBuilder()
        r9.a_2.t(AddressRemoteSource::class, addressKey, ':', "", ':')
        mappings[addressKey.append(addressDefinition.a).toString()] = addressFactory

        val imageFactory = r9.a_2.b(
          d30.a_2(rootScope, ImageRemoteSourceImpl::class, rm.a_2(4), singleton, noSecondaryTypes), module,
        )
        val imageDefinition = imageFactory.a
        imageDefinition.e = imageDefinition.e + ImageRemoteSource::class
        val imageKey = StringBuilder()
        r9.a_2.t(ImageRemoteSource::class, imageKey, ':', "", ':')
        mappings[imageKey.append(imageDefinition.a).toString()] = imageFactory

        val experimentFactory = r9.a_2.b(
          d30.a_2(rootScope, ExperimentRemoteSourceImpl::class, rm.a_2(5), singleton, noSecondaryTypes), module,
        )
        val experimentDefinition = experimentFactory.a
        experimentDefinition.e = experimentDefinition.e + ExperimentRemoteSource::class
        val experimentKey = StringBuilder()
        r9.a_2.t(ExperimentRemoteSource::class, experimentKey, ':', "", ':')
        mappings[experimentKey.append(experimentDefinition.a).toString()] = experimentFactory

        val notificationFactory = r9.a_2.b(
          d30.a_2(rootScope, NotificationRemoteSourceImpl::class, rm.a_2(6), singleton, noSecondaryTypes), module,
        )
        val notificationDefinition = notificationFactory.a
        notificationDefinition.e = notificationDefinition.e + NotificationRemoteSource::class
        val notificationKey = StringBuilder()
        r9.a_2.t(NotificationRemoteSource::class, notificationKey, ':', "", ':')
        mappings[notificationKey.append(notificationDefinition.a).toString()] = notificationFactory

        val orderFactory = r9.a_2.b(
          d30.a_2(rootScope, OrderRemoteSourceImpl::class, rm.a_2(7), singleton, noSecondaryTypes), module,
        )
        val orderDefinition = orderFactory.a
        orderDefinition.e = orderDefinition.e + OrderRemoteSource::class
        val orderKey = StringBuilder()
        r9.a_2.t(OrderRemoteSource::class, orderKey, ':', "", ':')
        mappings[orderKey.append(orderDefinition.a).toString()] = orderFactory

        val cartFactory = r9.a_2.b(
          d30.a_2(rootScope, CartRemoteSourceImpl::class, rm.a_2(8), singleton, noSecondaryTypes), module,
        )
        val cartDefinition = cartFactory.a
        cartDefinition.e = cartDefinition.e + CartRemoteSource::class
        val cartKey = StringBuilder()
        r9.a_2.t(CartRemoteSource::class, cartKey, ':', "", ':')
        mappings[cartKey.append(cartDefinition.a).toString()] = cartFactory

        val featureFactory = r9.a_2.b(
          d30.a_2(rootScope, FeatureRemoteSourceImpl::class, rm.a_2(9), singleton, noSecondaryTypes), module,
        )
        val featureDefinition = featureFactory.a
        featureDefinition.e = featureDefinition.e + FeatureRemoteSource::class
        val featureKey = StringBuilder()
        r9.a_2.t(FeatureRemoteSource::class, featureKey, ':', "", ':')
        mappings[featureKey.append(featureDefinition.a).toString()] = featureFactory

        val customerFactory = r9.a_2.b(
          d30.a_2(rootScope, CustomerRemoteSourceImpl::class, rm.a_2(10), singleton, noSecondaryTypes), module,
        )
        val customerDefinition = customerFactory.a
        customerDefinition.e = customerDefinition.e + CustomerRemoteSource::class
        val customerKey = StringBuilder()
        r9.a_2.t(CustomerRemoteSource::class, customerKey, ':', "", ':')
        mappings[customerKey.append(customerDefinition.a).toString()] = customerFactory

        val paymentFactory = r9.a_2.b(
          d30.a_2(rootScope, PaymentRemoteSourceImpl::class, rm.a_2(11), singleton, noSecondaryTypes), module,
        )
        val paymentDefinition = paymentFactory.a
        paymentDefinition.e = paymentDefinition.e + PaymentRemoteSource::class
        val paymentKey = StringBuilder()
        r9.a_2.t(PaymentRemoteSource::class, paymentKey, ':', "", ':')
        mappings[paymentKey.append(paymentDefinition.a).toString()] = paymentFactory

        val paymentMethodFactory = r9.a_2.b(
          d30.a_2(rootScope, PaymentMethodRemoteSourceImpl::class, rm.a_2(12), singleton, noSecondaryTypes), module,
        )
        val paymentMethodDefinition = paymentMethodFactory.a
        paymentMethodDefinition.e = paymentMethodDefinition.e + PaymentMethodRemoteSource::class
        val paymentMethodKey = StringBuilder()
        r9.a_2.t(PaymentMethodRemoteSource::class, paymentMethodKey, ':', "", ':')
        // The branch ends after nineteen entries, each stored under a key built from its interface
        // class.
        mappings[paymentMethodKey.append(paymentMethodDefinition.a).toString()] = paymentMethodFactory
        Unit
      }
      5 -> {
        // Unlike kind 4, this branch adds nothing to module.e and only fills module.c. Each
        // repository entry takes its d30.a_2 argument from either si.o or rm.a_2, depending on the
        // entry.
        val module = input as h30.a_2
        val singleton = d30.c_2.Singleton
        val rootScope = l30.a_2.e
        val noSecondaryTypes = emptyList<KClass<*>>()
        // Each singleton is registered and then indexed under the interface it is bound to.
        val accountFactory = r9.a_2.b(
          d30.a_2(rootScope, AccountRepositoryImpl::class, si.o(2), singleton, noSecondaryTypes), module,
        )
        val accountDefinition = accountFactory.a
        accountDefinition.e = accountDefinition.e + AccountRepository::class
        val accountKey = StringBuilder()
        r9.a_2.t(AccountRepository::class, accountKey, ':', "", ':')
        val mappings = module.c
        mappings[r9.a_2.j(accountKey, accountDefinition.a, "mapping")] = accountFactory

        val albumFactory = r9.a_2.b(
          d30.a_2(rootScope, AlbumRepositoryImpl::class, si.o(5), singleton, noSecondaryTypes), module,
        )
        val albumDefinition = albumFactory.a
        albumDefinition.e = albumDefinition.e + AlbumRepository::class
        val albumKey = StringBuilder()
        r9.a_2.t(AlbumRepository::class, albumKey, ':', "", ':')
        mappings[albumKey.append(albumDefinition.a).toString()] = albumFactory

        val configFactory = r9.a_2.b(
          d30.a_2(rootScope, ConfigRepositoryImpl::class, si.o(6), singleton, noSecondaryTypes), module,
        )
        val configDefinition = configFactory.a
        configDefinition.e = configDefinition.e + ConfigRepository::class
        val configKey = StringBuilder()
        r9.a_2.t(ConfigRepository::class, configKey, ':', "", ':')
        mappings[configKey.append(configDefinition.a).toString()] = configFactory

        val authFactory = r9.a_2.b(
          d30.a_2(rootScope, AuthRepositoryImpl::class, si.o(7), singleton, noSecondaryTypes), module,
        )
        val authDefinition = authFactory.a
        authDefinition.e = authDefinition.e + AuthRepository::class
        val authKey = StringBuilder()
        r9.a_2.t(AuthRepository::class, authKey, ':', "", ':')
        mappings[authKey.append(authDefinition.a).toString()] = authFactory

        val campaignFactory = r9.a_2.b(
          d30.a_2(rootScope, CampaignRepositoryImpl::class, si.o(8), singleton, noSecondaryTypes), module,
        )
        val campaignDefinition = campaignFactory.a
        campaignDefinition.e = campaignDefinition.e + CampaignRepository::class
        val campaignKey = StringBuilder()
        r9.a_2.t(CampaignRepository::class, campaignKey, ':', "", ':')
        mappings[campaignKey.append(campaignDefinition.a).toString()] = campaignFactory

        val cartFactory = r9.a_2.b(
          d30.a_2(rootScope, CartRepositoryImpl::class, si.o(9), singleton, noSecondaryTypes), module,
        )
        val cartDefinition = cartFactory.a
        cartDefinition.e = cartDefinition.e + CartRepository::class
        val cartKey = StringBuilder()
        r9.a_2.t(CartRepository::class, cartKey, ':', "", ':')
        mappings[cartKey.append(cartDefinition.a).toString()] = cartFactory

        val checkoutFactory = r9.a_2.b(
          d30.a_2(rootScope, CheckoutRepositoryImpl::class, si.o(10), singleton, noSecondaryTypes), module,
        )
        val checkoutDefinition = checkoutFactory.a
        checkoutDefinition.e = checkoutDefinition.e + CheckoutRepository::class
        val checkoutKey = StringBuilder()
        r9.a_2.t(CheckoutRepository::class, checkoutKey, ':', "", ':')
        mappings[checkoutKey.append(checkoutDefinition.a).toString()] = checkoutFactory

        val countryFactory = r9.a_2.b(
          d30.a_2(rootScope, CountryRepositoryImpl::class, si.o(11), singleton, noSecondaryTypes), module,
        )
        val countryDefinition = countryFactory.a
        countryDefinition.e = countryDefinition.e + CountryRepository::class
        val countryKey = StringBuilder()
        r9.a_2.t(CountryRepository::class, countryKey, ':', "", ':')
        mappings[countryKey.append(countryDefinition.a).toString()] = countryFactory

        val designFactory = r9.a_2.b(
          d30.a_2(rootScope, DesignRepositoryImpl::class, si.o(12), singleton, noSecondaryTypes), module,
        )
        val designDefinition = designFactory.a
        designDefinition.e = designDefinition.e + DesignRepository::class
        val designKey = StringBuilder()
        r9.a_2.t(DesignRepository::class, designKey, ':', "", ':')
        mappings[designKey.append(designDefinition.a).toString()] = designFactory

        // From DeviceRepositoryImpl through InvoiceRepositoryImpl, the argument comes from rm.a_2
        // with 22 to 29. This continues the numbers kind 4 used up to 21.
        val deviceFactory = r9.a_2.b(
          d30.a_2(rootScope, DeviceRepositoryImpl::class, rm.a_2(22), singleton, noSecondaryTypes), module,
        )
        val deviceDefinition = deviceFactory.a
        deviceDefinition.e = deviceDefinition.e + DeviceRepository::class
        val deviceKey = StringBuilder()
        r9.a_2.t(DeviceRepository::class, deviceKey, ':', "", ':')
        mappings[deviceKey.append(deviceDefinition.a).toString()] = deviceFactory

        val discountFactory = r9.a_2.b(
          d30.a_2(rootScope, DiscountRepositoryImpl::class, rm.a_2(23), singleton, noSecondaryTypes), module,
        )
        val discountDefinition = discountFactory.a
        discountDefinition.e = discountDefinition.e + DiscountRepository::class
        val discountKey = StringBuilder()
        r9.a_2.t(DiscountRepository::class, discountKey, ':', "", ':')
        mappings[discountKey.append(discountDefinition.a).toString()] = discountFactory

        val editorFactory = r9.a_2.b(
          d30.a_2(rootScope, EditorRepositoryImpl::class, rm.a_2(24), singleton, noSecondaryTypes), module,
        )
        val editorDefinition = editorFactory.a
        editorDefinition.e = editorDefinition.e + EditorRepository::class
        val editorKey = StringBuilder()
        r9.a_2.t(EditorRepository::class, editorKey, ':', "", ':')
        mappings[editorKey.append(editorDefinition.a).toString()] = editorFactory

        val favoriteFactory = r9.a_2.b(
          d30.a_2(rootScope, FavoriteRepositoryImpl::class, rm.a_2(25), singleton, noSecondaryTypes), module,
        )
        val favoriteDefinition = favoriteFactory.a
        favoriteDefinition.e = favoriteDefinition.e + FavoriteRepository::class
        val favoriteKey = StringBuilder()
        r9.a_2.t(FavoriteRepository::class, favoriteKey, ':', "", ':')
        mappings[favoriteKey.append(favoriteDefinition.a).toString()] = favoriteFactory

        val fontFactory = r9.a_2.b(
          d30.a_2(rootScope, FontRepositoryImpl::class, rm.a_2(26), singleton, noSecondaryTypes), module,
        )
        val fontDefinition = fontFactory.a
        fontDefinition.e = fontDefinition.e + FontRepository::class
        val fontKey = StringBuilder()
        r9.a_2.t(FontRepository::class, fontKey, ':', "", ':')
        mappings[fontKey.append(fontDefinition.a).toString()] = fontFactory

        val giftFactory = r9.a_2.b(
          d30.a_2(rootScope, GiftRepositoryImpl::class, rm.a_2(27), singleton, noSecondaryTypes), module,
        )
        val giftDefinition = giftFactory.a
        giftDefinition.e = giftDefinition.e + GiftRepository::class
        val giftKey = StringBuilder()
        r9.a_2.t(GiftRepository::class, giftKey, ':', "", ':')
        mappings[giftKey.append(giftDefinition.a).toString()] = giftFactory

        val homeFactory = r9.a_2.b(
          d30.a_2(rootScope, HomeRepositoryImpl::class, rm.a_2(28), singleton, noSecondaryTypes), module,
        )
        val homeDefinition = homeFactory.a
        homeDefinition.e = homeDefinition.e + HomeRepository::class
        val homeKey = StringBuilder()
        r9.a_2.t(HomeRepository::class, homeKey, ':', "", ':')
        mappings[homeKey.append(homeDefinition.a).toString()] = homeFactory

        val invoiceFactory = r9.a_2.b(
          d30.a_2(rootScope, InvoiceRepositoryImpl::class, rm.a_2(29), singleton, noSecondaryTypes), module,
        )
        val invoiceDefinition = invoiceFactory.a
        invoiceDefinition.e = invoiceDefinition.e + InvoiceRepository::class
        val invoiceKey = StringBuilder()
        r9.a_2.t(InvoiceRepository::class, invoiceKey, ':', "", ':')
        mappings[invoiceKey.append(invoiceDefinition.a).toString()] = invoiceFactory

        // The last four entries go back to si.o with 0, 1, 3 and 4, the values the entries at the
        // top of this branch did not use.
        val languageFactory = r9.a_2.b(
          d30.a_2(rootScope, LanguageRepositoryImpl::class, si.o(0), singleton, noSecondaryTypes), module,
        )
        val languageDefinition = languageFactory.a
        languageDefinition.e = languageDefinition.e + LanguageRepository::class
        val languageKey = StringBuilder()
        r9.a_2.t(LanguageRepository::class, languageKey, ':', "", ':')
        mappings[languageKey.append(languageDefinition.a).toString()] = languageFactory

        val locationFactory = r9.a_2.b(
          d30.a_2(rootScope, LocationRepositoryImpl::class, si.o(1), singleton, noSecondaryTypes), module,
        )
        val locationDefinition = locationFactory.a
        locationDefinition.e = locationDefinition.e + LocationRepository::class
        val locationKey = StringBuilder()
        r9.a_2.t(LocationRepository::class, locationKey, ':', "", ':')
        mappings[locationKey.append(locationDefinition.a).toString()] = locationFactory

        val mediaFactory = r9.a_2.b(
          d30.a_2(rootScope, MediaRepositoryImpl::class, si.o(3), singleton, noSecondaryTypes), module,
        )
        val mediaDefinition = mediaFactory.a
        mediaDefinition.e = mediaDefinition.e + MediaRepository::class
        val mediaKey = StringBuilder()
        r9.a_2.t(MediaRepository::class, mediaKey, ':', "", ':')
        mappings[mediaKey.append(mediaDefinition.a).toString()] = mediaFactory

        val orderFactory = r9.a_2.b(
          d30.a_2(rootScope, OrderRepositoryImpl::class, si.o(4), singleton, noSecondaryTypes), module,
        )
        val orderDefinition = orderFactory.a
        // OrderRepository is the type imported from app.coroutines4, while its implementation
        // comes from app.order. Kind 4 keys its order entry under the separate OrderRemoteSource.
        orderDefinition.e = orderDefinition.e + OrderRepository::class
        val orderKey = StringBuilder()
        r9.a_2.t(OrderRepository::class, orderKey, ':', "", ':')
        mappings[orderKey.append(orderDefinition.a).toString()] = orderFactory
        // The branch ends after twenty-one entries.
        Unit
      }
      6 -> {
        val config = input as lw.d_2
        // The kind 7 block passed to config.a differs from kind 2 only in its value: 60000 where
        // kind 2 uses 30000.
        config.a(qw.b1_2.b, ConfigBlock(7))
        // Building kind 8 here nests a chain: kind 8 in turn wraps a kind 9 block into engine.a.
        // The OkHttp protocol setup in kind 9 is therefore two kl.e_2 levels below this branch.
        val engineBlock = ConfigBlock(8)
        // The old config.d must be read before the assignment below, because kl.e_2 receives it as
        // an argument next to the new block.
        val previousEngineBlock = config.d
        // Runs the previous engine configuration before this one.
        config.d = kl.e_2(10, previousEngineBlock, engineBlock)
        Unit
      }
      7 -> {
        // Runs the same sequence as kind 2 with a larger value: c and d get 60000, and b keeps
        // 15000.
        val timeout = input as qw.z0_2
        val timeoutMillis = 60000L
        timeout.c(timeoutMillis)
        timeout.b(15000L)
        timeout.d(timeoutMillis)
        Unit
      }
      8 -> {
        val engine = input as pw.b_2
        val clientBlock = ConfigBlock(9)
        // As in kind 6, the current engine.a is captured first and passed to kl.e_2 with the new
        // block. Here the first argument is 22 instead of 10.
        val previousClientBlock = engine.a
        engine.a = kl.e_2(22, previousClientBlock, clientBlock)
        Unit
      }
      9 -> {
        val builder = input as e20.u_2
        // Only HTTP/1.1 is requested, so every check below passes. The list contains HTTP_1_1, has
        // no H2_PRIOR_KNOWLEDGE, no HTTP_1_0 and no null, and removing SPDY_3 changes nothing.
        val protocols = listOf(Protocol.HTTP_1_1)
        // The copy is needed because the list from listOf is read-only, and SPDY_3 is removed from
        // it further down.
        val protocolsCopy = protocols.toMutableList()
        if (!protocolsCopy.contains(Protocol.H2_PRIOR_KNOWLEDGE) && !protocolsCopy.contains(Protocol.HTTP_1_1)) {
          throw IllegalArgumentException("protocols must contain h2_prior_knowledge or http/1.1: $protocolsCopy")
        }
        if (protocolsCopy.contains(Protocol.H2_PRIOR_KNOWLEDGE) && protocolsCopy.size > 1) {
          throw IllegalArgumentException(
            "protocols containing h2_prior_knowledge cannot use other protocols: $protocolsCopy",
          )
        }
        if (protocolsCopy.contains(Protocol.HTTP_1_0)) {
          throw IllegalArgumentException("protocols must not contain http/1.0: $protocolsCopy")
        }
        // Widening to List<Protocol?> lets the null check compile against a list declared with
        // non-null elements.
        if ((protocolsCopy as List<Protocol?>).contains(null)) {
          throw IllegalArgumentException("protocols must not contain null")
        }
        protocolsCopy.remove(Protocol.SPDY_3)
        // builder.B is cleared only when the new list differs from the current builder.s. An equal
        // list leaves B as it is.
        if (protocolsCopy != builder.s) {
          builder.B = null
        }
        // The stored list is an unmodifiable view of the copy, so code that reads builder.s cannot
        // change it.
        builder.s = Collections.unmodifiableList(protocolsCopy)
        Unit
      }
      10 -> {
        val state = input as ScreenState
        // A ScreenState of any other type gives null here. The branch then falls back to a fresh
        // GalleryTabSelector with its defaults, returned without touching its second property.
        val selector = state as? GalleryState.GalleryTabSelector
        // Only the second property changes; the others keep their current values.
        selector?.let {
          it.copy(it.component1(), false, it.component3(), it.component4(), it.component5())
        } ?: GalleryState.GalleryTabSelector()
      }
      11 -> {
        val state = input as ScreenState
        // Unlike kind 10, the fallback here also gets its second property set. Both paths
        // therefore return a selector with that property true, whether or not the input was a
        // selector.
        val selector = state as? GalleryState.GalleryTabSelector
        selector?.let {
          it.copy(it.component1(), true, it.component3(), it.component4(), it.component5())
        } ?: GalleryState.GalleryTabSelector().let {
          it.copy(it.component1(), true, it.component3(), it.component4(), it.component5())
        }
      }
      12 -> {
        // The cast is the only check, so any ScreenState gives the same NoPhotosSelected result. A
        // null or non-ScreenState input throws.
        input as ScreenState
        GalleryState.NoPhotosSelected
      }
      13 -> {
        val binding = input as DesignerBinding
        // Kind 13 pairs with kind 14. Kind 13 shows the features list and container and blocks
        // swipes on the pager. Kind 14 hides the header and both lists and allows swipes again,
        // but it does not change designerFeaturesContainer, which stays visible.
        binding.designerFeaturesRecyclerView.visibility = View.VISIBLE
        binding.designerFeaturesContainer.visibility = View.VISIBLE
        binding.designerViewPager.isUserInputEnabled = false
        Unit
      }
      14 -> {
        val binding = input as DesignerBinding
        binding.designerFeaturesContainerHeader.visibility = View.GONE
        binding.designerViewPager.isUserInputEnabled = true
        binding.designerFeaturesRecyclerView.visibility = View.GONE
        binding.designerFilterRecyclerView.visibility = View.GONE
        Unit
      }
      15 -> {
        val binding = input as DesignerBinding
        // Kinds 15 and 16 show and hide the page indicator and the title together. Kind 16 also
        // turns off pager input, which kind 15 leaves as it was. Input turned off by 16 comes back
        // on only when something else sets it, such as kind 14.
        binding.designerPageIndicatorRecyclerView.visibility = View.VISIBLE
        binding.designerPageTitleTextView.visibility = View.VISIBLE
        Unit
      }
      16 -> {
        val binding = input as DesignerBinding
        binding.designerViewPager.isUserInputEnabled = false
        binding.designerPageIndicatorRecyclerView.visibility = View.GONE
        binding.designerPageTitleTextView.visibility = View.GONE
        Unit
      }
      17 -> {
        // A null details gives null, not an empty list. A details with no design or no pages gives
        // an empty list instead, so callers see two different empty outcomes.
        val details = input as DesignDetails?
        if (details == null) return null
        // Width and height come from the details and are shared by every page and every layer of
        // the design.
        val height = details.height
        val width = details.width
        // Pages keep their order, and the index becomes the page number. Only index 0 is marked as
        // first: three pages get the flags true, false, false.
        details.design?.pages?.mapIndexed { pageIndex, page ->
          val isFirst = pageIndex == 0
          val layers = page.layers.map { layer ->
            val canvasSize = CanvasSize(width, height)
            // Layers other than ImageLayerDto, AssetLayerDto and TextLayerDto reach
            // NoWhenBranchMatchedException. One unknown layer therefore aborts the whole mapping
            // instead of being skipped.
            val model: DesignLayer = when (layer) {
              is ImageLayerDto -> {
                val asset = layer.asset
                // The filter takes brightness, contrast, saturation and filter from the asset
                // unchanged, with null as its last argument.
                val filter = FilterParams(asset.brightness, asset.contrast, asset.saturation, asset.filter, null)
                val type = asset.type
                // Crop information exists only for image types other than ImageType.NONE. For NONE
                // the crop is null even when the asset has a cropRect.
                val crop = if (type != ImageType.NONE) {
                  val rect = asset.cropRect
                  // The stored rectangle is origin plus size; the model wants its edges.
                  val cropRect = if (rect != null) {
                    // For example, x 10, y 20, width 100 and height 50 give left 10, top 20, right
                    // 110 and bottom 70.
                    val left = rect.x
                    val right = rect.width + left
                    val top = rect.y
                    val bottom = rect.height + top
                    // CropRect takes left, top, right, bottom, which is not the order the values
                    // are computed above.
                    CropRect(left, top, right, bottom)
                  } else {
                    null
                  }
                  // A null cropRect still yields a CropInfo with the image URL and size, just
                  // without a rectangle.
                  CropInfo(asset.imageUrl, asset.imageWidth, asset.imageHeight, cropRect)
                } else {
                  null
                }
                val layerIndex = asset.index
                val position = layer.position
                val layerPosition =
                  LayerPosition(position.x, position.y, position.width, position.height, 0.0f, true)
                ImageLayer(filter, canvasSize, type, asset.id, crop, layerIndex, layerPosition, asset.opacity)
              }
              is AssetLayerDto -> {
                val asset = layer.asset
                val position = layer.position
                val layerPosition =
                  LayerPosition(position.x, position.y, position.width, position.height, 0.0f, true)
                // Asset layers carry no filter, crop or canvas size, and the second argument is
                // null.
                AssetLayer(asset.url, null, asset.id, asset.index, asset.opacity, layerPosition)
              }
              is TextLayerDto -> {
                val text = layer.content
                // The alignment is wrapped in a TextAlignmentState. Both colors are copied channel
                // by channel into LayerColor in red, green, blue, alpha order.
                val alignment = TextAlignmentState(text.alignment)
                val fontSize = text.fontSize
                val textColor = text.textColor
                val textLayerColor = LayerColor(textColor.red, textColor.green, textColor.blue, textColor.alpha)
                val backgroundColor = text.backgroundColor
                val backgroundLayerColor = LayerColor(
                  backgroundColor.red,
                  backgroundColor.green,
                  backgroundColor.blue,
                  backgroundColor.alpha,
                )
                // Background color comes before text color in the TextStyleSpec arguments, the
                // reverse of the order in which the two colors are read above.
                val style = TextStyleSpec(
                  text.fontUrl,
                  text.fontWeight,
                  text.fontStyle,
                  fontSize,
                  text.letterSpacing,
                  backgroundLayerColor,
                  textLayerColor,
                )
                val position = layer.position
                val layerPosition = LayerPosition(
                  position.x,
                  position.y,
                  position.width,
                  position.height,
                  position.rotation,
                  true,
                )
                // The font size appears twice: unchanged inside the style, and truncated by toInt
                // as a separate argument, so 14.7 becomes 14.
                TextLayer(
                  text.text,
                  alignment,
                  text.lineHeight,
                  text.fontName,
                  text.id,
                  style,
                  fontSize.toInt(),
                  text.index,
                  layerPosition,
                  text.opacity,
                  128,
                )
              }
              else -> throw NoWhenBranchMatchedException()
            }
            model
          }
          // DesignerPageContent receives height before width, while CanvasSize above takes width
          // before height. Keep each order when changing either call.
          DesignerItemPageUiModel(pageIndex, isFirst, DesignerPageContent(height, width, layers))
        } ?: emptyList<DesignerItemPageUiModel>()
      }
      18 -> {
        // A null template maps to null, and any other template goes through toUiModel.
        val template = input as TemplateDto?
        if (template != null) toUiModel(template) else null
      }
      19 -> {
        // Follows the same registration steps as kinds 4 and 5, for a single entry.
        // SessionStoreImpl is keyed under SessionStore, with si.o(13) and the r9.a_2.j form of the
        // key.
        val module = input as h30.a_2
        val singleton = d30.c_2.Singleton
        val rootScope = l30.a_2.e
        val noSecondaryTypes = emptyList<KClass<*>>()
        val sessionFactory = r9.a_2.b(
          d30.a_2(rootScope, SessionStoreImpl::class, si.o(13), singleton, noSecondaryTypes), module,
        )
        val sessionDefinition = sessionFactory.a
        sessionDefinition.e = sessionDefinition.e + SessionStore::class
        val sessionKey = StringBuilder()
        r9.a_2.t(SessionStore::class, sessionKey, ':', "", ':')
        module.c[r9.a_2.j(sessionKey, sessionDefinition.a, "mapping")] = sessionFactory
        Unit
      }
      20 -> {
        val registration = input as sw.a_2
        // Takes an sw.a_2 entry, the type kind 1 adds to config.b, and returns the toString of its
        // a field.
        registration.a.toString()
      }
      21 -> {
        val plugin = input as rw.b_2
        // plugin.b must hold an sw.b_2, the type kind 1 fills. Its b and a are passed unchanged to
        // both sw.d_2 and sw.e_2, so the two receive the same objects.
        val config = plugin.b as sw.b_2
        val registrations = config.b
        val ignoredTypes = config.a
        // The two results are passed to plugin.a under rw.g_2.y and then rw.g_2.z. Each gets null
        // as its third argument and the plugin itself last.
        plugin.a(rw.g_2.y, sw.d_2(registrations, ignoredTypes, null, plugin))
        plugin.a(rw.g_2.z, sw.e_2(registrations, ignoredTypes, null, plugin))
        Unit
      }
      // Kinds 22 and 26 to 28 hand the raw input to private helpers below, which do their own
      // casts.
      22 -> findProcessTextHandlers(input)
      23 -> {
        val item = input as PhotoItem
        // Maps a PhotoItem to its id.
        item.id
      }
      24 -> {
        // The cast is the only action, so a non-PhotoSelection input throws and a valid one has no
        // effect.
        input as PhotoSelection
        Unit
      }
      25 -> {
        val scope = input as LazyListScope
        // Adds five rows to the list, each drawn by loadingPlaceholderItem.
        scope.items(5, itemContent = loadingPlaceholderItem)
        Unit
      }
      26 -> drawShadowBehind(input)
      27 -> releaseProgressView(input)
      28 -> drawCenterDivider(input)
      else -> {
        val option = input as OptionItem
        // Because this is the else branch, a kind outside 0 to 28 given anything other than an
        // OptionItem fails at this cast.
        option.value
      }
    }
  }

  // Lists the activities that can handle selected text, keeping other apps' handlers only when they are reachable.
  private fun findProcessTextHandlers(input: Any?): Any {
    val context = input as Context
    // The query asks for activities that accept ACTION_PROCESS_TEXT with text/plain. Flags of 0
    // mean the results are not limited to activities in the default category.
    val handlers: List<ResolveInfo> = context.packageManager.queryIntentActivities(
      Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"),
      0,
    )
    // The result is sized to the whole query and keeps its order. An empty query gives an empty
    // list.
    val result = ArrayList<ResolveInfo>(handlers.size)
    for (index in handlers.indices) {
      val info = handlers[index]
      // Handlers in this app's own package are added without checks. The export and permission
      // tests apply only to other packages.
      if (context.packageName != info.activityInfo.packageName) {
        val activityInfo = info.activityInfo
        // A non-exported activity in another package cannot be started from this app, so it is
        // dropped.
        if (!activityInfo.exported) {
          continue
        }
        // An activity with no permission set passes. One that requires a permission is kept only
        // when this app holds that permission, so a handler guarded by an ungranted permission is
        // skipped.
        val permission = activityInfo.permission
        if (permission != null && context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
          continue
        }
      }
      result.add(info)
    }
    return result
  }

  /**
   * Draws a rectangle covering the whole draw area with a soft shadow around it. The shadow radius
   * is 8.dp in pixels, which is 16px at density 2, with no offset, so it spreads evenly on every
   * side.
   */
  private fun drawShadowBehind(input: Any?): Any {
    val scope = input as DrawScope
    val rect = RectF(0.0f, 0.0f, scope.size.width, scope.size.height)
    // A new Paint is made on each call, so no paint settings carry over between draws.
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    paint.color = p2.a0_2.D(p2.t_2.k)
    paint.setShadowLayer(
      with(scope) { 8.dp.toPx() },
      0.0f,
      0.0f,
      p2.a0_2.D(p2.t_2.b(p2.t_2.b, 0.2f)),
    )
    // setShadowLayer belongs to android.graphics.Paint, so the rectangle is drawn through the
    // native canvas rather than a DrawScope draw call.
    scope.drawContext.canvas.nativeCanvas.drawRect(rect, paint)
    return Unit
  }

  /**
   * Detaches a ProgressScreenView from everything that could call back into it. That covers
   * pending handler messages, click listeners, its own listener, its progress animator and the
   * listeners of its four animation views.
   */
  private fun releaseProgressView(input: Any?): Any {
    val view = input as ProgressScreenView
    val binding: ProgressScreenBinding = view.binding
    val root = binding.root
    val backgroundAnimation = binding.backgroundAnimation
    val loadingAnimation = binding.loadingAnimation
    val errorAnimation = binding.errorAnimation
    val successAnimation = binding.successAnimation
    // View.getHandler is null while the view is not attached, which is why the calls are
    // safe-called. Passing null as the token removes every pending callback and message on that
    // handler.
    root.handler?.removeCallbacksAndMessages(null)
    binding.progressContainer.handler?.removeCallbacksAndMessages(null)
    binding.closeButton.setOnClickListener(null)
    binding.retryButton.setOnClickListener(null)
    successAnimation.setOnClickListener(null)
    errorAnimation.setOnClickListener(null)
    view.listener = null
    // The animator is cancelled before its listeners are removed. When progressAnimator is null,
    // this step is skipped.
    view.progressAnimator?.let {
      it.cancel()
      it.removeAllUpdateListeners()
      it.removeAllListeners()
    }
    // Each animation view gets b() and then B.b.removeAllListeners(), in the order error, success,
    // loading, background.
    errorAnimation.b()
    errorAnimation.B.b.removeAllListeners()
    successAnimation.b()
    successAnimation.B.b.removeAllListeners()
    loadingAnimation.b()
    loadingAnimation.B.b.removeAllListeners()
    backgroundAnimation.b()
    backgroundAnimation.B.b.removeAllListeners()
    return Unit
  }

  // Draws a vertical line through the horizontal center of the canvas.
  private fun drawCenterDivider(input: Any?): Any {
    val scope = input as DrawScope
    // The stroke is 2.dp in pixels, which is 4px at density 2. On a 300px wide canvas the line
    // sits at x 150 and runs from the top edge to the bottom edge.
    val strokeWidth = with(scope) { 2.dp.toPx() }
    val x = scope.size.width / 2
    val color = p2.t_2.b
    val height = scope.size.height
    // StrokeCap.Butt ends the line exactly at y 0 and at the height, instead of extending past
    // them.
    scope.drawLine(color, Offset(x, 0.0f), Offset(x, height), strokeWidth, StrokeCap.Butt)
    return Unit
  }
}
