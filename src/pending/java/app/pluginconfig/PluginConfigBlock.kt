/*
 * Bundles many unrelated one-argument callbacks into a single Function1, and the variant fixed at
 * construction picks which branch of invoke runs. The branches register factories in a module,
 * install handlers on HTTP client plugin builders (response validation, Accept-Charset, retry,
 * timeouts, a deprecation notice), empty a database table, compute text ranges relative to a
 * cursor, split styled ranges and wrap a drawing call. The only state beyond the argument is
 * clientConfig, which the secondary constructor sets and only variant 5 reads. Variant 5 fills
 * fields c and a of a qw.n config that variant 8 later reads, so what 5 writes reaches 8 only if 5
 * runs on that config first.
 */
package app.pluginconfig

import app.result.p_2
import app.feature.account.AccountViewModel
import app.feature.address.AddressViewModel
import app.feature.albums.AlbumsViewModel
import app.feature.camera.CameraRollViewModel
import cart2.CartViewModel
import app.feature.checkout.CheckoutViewModel
import app.feature.confirmation.ConfirmationViewModel
import app.feature.coupons.CouponsViewModel
import app.feature.crop.CropViewModel
import app.feature.delivery.DeliveryViewModel
import app.feature.editor.EditorViewModel
import app.feature.favorites.FavoritesViewModel
import app.gallery3.GalleryViewModel
import app.feature.help.HelpViewModel
import app.feature.home.HomeViewModel
import app.feature.intro.IntroViewModel
import app.feature.login.LoginViewModel
import app.feature.main.MainViewModel
import app.feature.notifications.NotificationsViewModel
import app.feature.onboarding.OnboardingViewModel
import app.feature.orders.OrdersViewModel
import app.confirmation.PaymentViewModel
import app.feature.picker.PickerViewModel
import app.feature.pickup.PickupViewModel
import app.feature.preview.PreviewViewModel
import app.feature.productdetail.ProductDetailViewModel
import app.feature.products.ProductsViewModel
import app.feature.profile.ProfileViewModel
import app.feature.reorder.ReorderViewModel
import app.gallery.albumdetails.SearchViewModel
import app.feature.settings.SettingsViewModel
import app.feature.share.ShareViewModel
import app.feature.signup.SignupViewModel
import app.feature.sources.PhotoSourcesViewModel
import app.feature.store.StoreDetailViewModel
import app.feature.store.StoreListViewModel
import app.feature.upload.UploadViewModel
import com.quarera.core.model.product.GroupDomainModel
import com.quarera.core.model.product.GroupProductDomainModel
import app.network3.t0_2
import f0.m1
import app.calderix.o
import qw.d0_2
import qw.d1_2
import qw.i0_2
import qw.k0_2
import qw.m0_2
import qw.n0_2
import qw.q_2
import qw.x_2
import qw.z0_2
import qw.z_2
import app.dispatch3.g0_2
import app.lambda.n1_2
import app.lambda.s0_2
import app.codec.o0_2
import app.codec.w0_2
import kotlin.math.roundToInt

/**
 * One class serves as many callbacks, selected by variant; each instance runs exactly one branch
 * every time it is invoked.
 */
class PluginConfigBlock(@JvmField val variant: Int) : Function1<Any?, Any?> {

    // The client config whose expectSuccess variant 5 copies.
    private var clientConfig: lw.d_2? = null

    /**
     * This constructor selects variant 5 and keeps the client config for it.
     */
    constructor(config: lw.d_2) : this(5) {
        // Constructors built from a bare variant leave this null, and variant 5 then falls back to
        // false.
        clientConfig = config
    }

    /**
     * Each branch casts param to the type it expects, so passing the wrong kind of argument fails
     * with ClassCastException. Side-effect branches return Unit; the others return an id, a
     * nullable range, a list or a built value.
     */
    override fun invoke(param: Any?): Any? {
        return when (variant) {
            0 -> {
                // Registers each implementation as a factory and binds it to its interface
                val module = param as h30.a_2
                // The same qualifier and kind are reused for all four registrations below; only
                // the definition and implementation type change.
                val productDefinition = `as`.a_2(28)
                val kind = d30.c_2.Factory
                val productImplType = ProductRepositoryImpl::class
                val rootQualifier = l30.a_2.e
                val productFactory: f30.b_2 =
                    f30.a_2(d30.a_2(rootQualifier, productImplType, productDefinition, kind, emptyList()))
                module.a(productFactory)
                val productType = ProductRepository::class
                val productBean = productFactory.a
                // Appending the interface type to the bean's field e links the factory to that
                // type as well as to its implementation class.
                productBean.e = productBean.e + productType
                val productScope = productBean.a
                val productKey = StringBuilder()
                r9.a_2.t(productType, productKey, ':', "", ':')
                val productMapping = r9.a_2.j(productKey, productScope, "mapping")
                val mappings = module.c
                // The factory is stored in module.c under a key built from the interface type, ':'
                // separators and the bean's scope, so it can be found under the interface as well.
                mappings.put(productMapping, productFactory)

                val groupDefinition = `as`.a_2(29)
                val groupImplType = GroupRepositoryImpl::class
                val groupFactory: f30.b_2 =
                    f30.a_2(d30.a_2(rootQualifier, groupImplType, groupDefinition, kind, emptyList()))
                module.a(groupFactory)
                val groupType = GroupRepository::class
                val groupBean = groupFactory.a
                groupBean.e = groupBean.e + groupType
                val groupScope = groupBean.a
                val groupKey = StringBuilder()
                r9.a_2.t(groupType, groupKey, ':', "", ':')
                // Unlike the product key, this key is finished by appending the scope directly
                // rather than through r9.a_2.j.
                val groupMapping = groupKey.append(groupScope).toString()
                mappings.put(groupMapping, groupFactory)

                val pelteRexDefinition = l_2(0)
                val pelteRexImplType = PelteRexRepositoryImpl::class
                val pelteRexFactory: f30.b_2 =
                    f30.a_2(d30.a_2(rootQualifier, pelteRexImplType, pelteRexDefinition, kind, emptyList()))
                module.a(pelteRexFactory)
                val pelteRexType = PelteRexRepository::class
                val pelteRexBean = pelteRexFactory.a
                pelteRexBean.e = pelteRexBean.e + pelteRexType
                val pelteRexScope = pelteRexBean.a
                val pelteRexKey = StringBuilder()
                r9.a_2.t(pelteRexType, pelteRexKey, ':', "", ':')
                val pelteRexMapping = pelteRexKey.append(pelteRexScope).toString()
                mappings.put(pelteRexMapping, pelteRexFactory)

                val photoDefinition = l_2(1)
                val photoImplType = PhotoRepositoryImpl::class
                val photoFactory: f30.b_2 =
                    f30.a_2(d30.a_2(rootQualifier, photoImplType, photoDefinition, kind, emptyList()))
                module.a(photoFactory)
                val photoType = PhotoRepository::class
                val photoBean = photoFactory.a
                photoBean.e = photoBean.e + photoType
                val photoScope = photoBean.a
                val photoKey = StringBuilder()
                r9.a_2.t(photoType, photoKey, ':', "", ':')
                val photoMapping = photoKey.append(photoScope).toString()
                mappings.put(photoMapping, photoFactory)
                Unit
            }
            // Returns the id unchanged; any argument that is not a GroupProductDomainModel throws
            // ClassCastException.
            1 -> (param as GroupProductDomainModel).id
            2 -> (param as GroupDomainModel).id
            3 -> {
                val connection = param as h7.a_2
                // The statement carries the fixed SQL that deletes every row of smart_crop, with
                // no WHERE clause.
                val statement = connection.i0("DELETE FROM smart_crop")
                try {
                    statement.f0()
                } finally {
                    // Closing in finally releases the statement even when f0 throws, and the
                    // exception still propagates to the caller.
                    statement.close()
                }
                Unit
            }
            4 -> {
                val pluginBuilder = param as rw.b_2
                // Two handlers are registered under two different keys of qw.a_2; the order of
                // these calls is the order in which they are added to the builder.
                pluginBuilder.a(qw.a_2.c, g.g_2(3, null))
                pluginBuilder.a(qw.a_2.b, ex.h_2(2, null, 4))
                Unit
            }
            5 -> {
                val validatorConfig = param as qw.n
                // Variant 8 reads field c as expectSuccess, and field a as the validator list.
                // Field g of the client config is its expectSuccess.
                validatorConfig.c = clientConfig?.g ?: false
                // The validator is added after the flag is set, and it goes to the end of the
                // list, after any validators already there.
                validatorConfig.a.add(qw.g_2(2, null))
                Unit
            }
            6 -> {
                val pluginBuilder = param as rw.b_2
                // This registration goes through the nested object pluginBuilder.a.B rather than
                // through the builder's own a method.
                pluginBuilder.a.B.f(ww.a_2.g, t0_2(3, null))
                Unit
            }
            7 -> {
                val pluginBuilder = param as rw.b_2
                // The cast only checks the config type and throws ClassCastException for any other
                // type; its result is unused, and this variant registers no handler at all.
                pluginBuilder.b as d1_2
                qw.m_2.a()
                    .f("The SaveBodyPlugin plugin is deprecated and can be safely removed. Request bodies are now saved in memory by default for all non-streaming responses.")
                Unit
            }
            8 -> {
                val pluginBuilder = param as rw.b_2
                val config = pluginBuilder.b as qw.n
                // toList snapshots both lists, so validators or handlers added to the config after
                // this point do not reach the registered handlers.
                val validators = config.a.toList()
                val exceptionHandlers = config.b.toList()
                // Variant 5 copies this flag from the client config.
                val expectSuccess = config.c
                pluginBuilder.a(rw.g_2.d, p_2(expectSuccess, null))
                pluginBuilder.a(rw.g_2.c, o(validators, null, 2))
                // The same snapshot of exception handlers goes to two hooks, with q_2 built once
                // with selector 0 and once with selector 1.
                pluginBuilder.a(qw.a_2.z, q_2(exceptionHandlers, null, 0))
                pluginBuilder.a(qw.a_2.d, q_2(exceptionHandlers, null, 1))
                Unit
            }
            9 -> {
                val pluginBuilder = param as rw.b_2
                val config = pluginBuilder.b as x_2
                // Pairs of charset and quality come from map b and are sorted with comparator
                // b0_2(1); plain charsets use b0_2(0).
                val withQuality = config.b.toList().sortedWith(qw.b0_2(1))
                val responseCharsetFallback = config.c
                // A charset listed both in a and as a key of b is dropped here, so it appears in
                // the header only once, with its quality.
                val withoutQuality = config.a.filter { !config.b.containsKey(it) }.sortedWith(qw.b0_2(0))

                // Accept-Charset value: plain charsets first, then the weighted ones
                val acceptCharset = StringBuilder()
                for (charset in withoutQuality) {
                    if (acceptCharset.length > 0) {
                        acceptCharset.append(",")
                    }
                    // Header parts are joined with ',' and no leading comma, because a separator
                    // is added only once the builder already holds text.
                    acceptCharset.append(android.support.v4.media.session.a_2.v(charset))
                }
                for (pair in withQuality) {
                    val charset = pair.first
                    val quality = pair.second
                    if (acceptCharset.length > 0) {
                        acceptCharset.append(",")
                    }
                    // A quality outside 0.0..1.0 fails this check with IllegalStateException, and
                    // the header is never registered.
                    check(quality.toDouble() in 0.0..1.0)
                    // Rounds to two decimals: a quality of 0.456 gives 45.6, which rounds to 46
                    // and then becomes 0.46, so the part reads with the suffix ";q=0.46".
                    val roundedQuality = (100 * quality).roundToInt() / 100.0
                    acceptCharset.append(android.support.v4.media.session.a_2.v(charset) + ";q=" + roundedQuality)
                }
                // With both lists empty, the header holds only the response fallback charset
                // instead of being empty.
                if (acceptCharset.length == 0) {
                    acceptCharset.append(android.support.v4.media.session.a_2.v(responseCharsetFallback))
                }
                val acceptCharsetHeader = acceptCharset.toString()
                // The request charset is the first plain charset, then the first weighted one, and
                // only when both lists are empty the default f10.a_2.a.
                val requestCharset = withoutQuality.firstOrNull()
                    ?: withQuality.firstOrNull()?.first
                    ?: f10.a_2.a
                pluginBuilder.a(qw.a_2.y, z_2(acceptCharsetHeader, requestCharset, null))
                // The fallback charset goes to a second hook, separate from the Accept-Charset
                // handler.
                pluginBuilder.a(rw.g_2.z, qw.a0_2(responseCharsetFallback, null))
                Unit
            }
            10 -> {
                val pluginBuilder = param as rw.b_2
                pluginBuilder.b as d0_2
                // The handler is given the builder itself, not a value copied out of the config.
                pluginBuilder.a(rw.g_2.c, t0_2(pluginBuilder, null, 8))
                Unit
            }
            11 -> {
                val pluginBuilder = param as rw.b_2
                pluginBuilder.a(qw.a_2.A, o(pluginBuilder, null, 3))
                Unit
            }
            12 -> {
                val pluginBuilder = param as rw.b_2
                val config = pluginBuilder.b as k0_2
                // The three required settings are checked before anything is registered, so a
                // missing one throws and leaves the builder with no retry handlers.
                val shouldRetry = config.a
                    ?: throw UninitializedPropertyAccessException("lateinit property shouldRetry has not been initialized")
                val shouldRetryOnException = config.b
                    ?: throw UninitializedPropertyAccessException("lateinit property shouldRetryOnException has not been initialized")
                val delayMillis = config.c
                    ?: throw UninitializedPropertyAccessException("lateinit property delayMillis has not been initialized")
                val modifyRequest = config.d
                // modifyRequest, maxRetries and delay are taken as they are, with no
                // initialization check.
                val maxRetries = config.f
                val delay = config.e
                // maxRetries feeds both the handler on key b and the one on key c, so the two
                // share one limit.
                val retryer = m0_2(maxRetries, null)
                pluginBuilder.a(rw.g_2.b, retryer)
                pluginBuilder.a(
                    rw.g_2.c, n0_2(
                        shouldRetry, shouldRetryOnException,
                        maxRetries, delayMillis, delay,
                        pluginBuilder, modifyRequest, null
                    )
                )
                Unit
            }
            13 -> {
                val pluginBuilder = param as rw.b_2
                val config = pluginBuilder.b as z0_2
                val requestTimeout = config.a
                val connectTimeout = config.b
                val socketTimeout = config.c
                // All three timeouts go into one handler on key c; each is passed as read from the
                // config, null or not.
                pluginBuilder.a(rw.g_2.c, ow.b_2(requestTimeout, connectTimeout, socketTimeout, null))
                Unit
            }
            14 -> {
                // Only reads a static field and returns Unit; the argument is ignored.
                r1.b_2.a
                Unit
            }
            15 -> Unit
            16 -> {
                val node = param as g0_2
                // J is cleared before the node is passed to j3.l_2.m, and the branch always
                // returns false, whatever that call does.
                node.J = false
                j3.l_2.m(node)
                false
            }
            17 -> {
                val module = param as h30.a_2
                val kind = d30.c_2.Factory
                val rootQualifier = l30.a_2.e
                // Registers each view model as a factory under the root qualifier; unlike variant
                // 0, no interface binding or mapping key is added.
                module.a(f30.a_2(d30.a_2(rootQualifier, HomeViewModel::class, l_2(2), kind, emptyList())))
                module.a(f30.a_2(d30.a_2(rootQualifier, CartViewModel::class, l_2(3), kind, emptyList())))
                module.a(f30.a_2(d30.a_2(rootQualifier, StoreListViewModel::class, l_2(4), kind, emptyList())))
                module.a(f30.a_2(d30.a_2(rootQualifier, IntroViewModel::class, l_2(15), kind, emptyList())))
                module.a(f30.a_2(d30.a_2(rootQualifier, AccountViewModel::class, l_2(25), kind, emptyList())))
                module.a(f30.a_2(d30.a_2(rootQualifier, CheckoutViewModel::class, l_2(26), kind, emptyList())))
                module.a(f30.a_2(d30.a_2(rootQualifier, OrdersViewModel::class, l_2(27), kind, emptyList())))
                module.a(f30.a_2(d30.a_2(rootQualifier, PaymentViewModel::class, i0_2(2), kind, emptyList())))
                module.a(f30.a_2(d30.a_2(rootQualifier, PickupViewModel::class, i0_2(3), kind, emptyList())))
                module.a(f30.a_2(d30.a_2(rootQualifier, DeliveryViewModel::class, i0_2(4), kind, emptyList())))
                module.a(f30.a_2(d30.a_2(rootQualifier, ConfirmationViewModel::class, l_2(28), kind, emptyList())))
                module.a(f30.a_2(d30.a_2(rootQualifier, AddressViewModel::class, l_2(29), kind, emptyList())))
                module.a(f30.a_2(d30.a_2(rootQualifier, SettingsViewModel::class, i0_2(5), kind, emptyList())))
                module.a(f30.a_2(d30.a_2(rootQualifier, ProductsViewModel::class, rm.a_2(0), kind, emptyList())))
                module.a(f30.a_2(d30.a_2(rootQualifier, ProductDetailViewModel::class, rm.a_2(1), kind, emptyList())))
                module.a(f30.a_2(d30.a_2(rootQualifier, SearchViewModel::class, rm.a_2(2), kind, emptyList())))
                module.a(f30.a_2(d30.a_2(rootQualifier, GalleryViewModel::class, l_2(5), kind, emptyList())))
                module.a(f30.a_2(d30.a_2(rootQualifier, AlbumsViewModel::class, l_2(6), kind, emptyList())))
                module.a(f30.a_2(d30.a_2(rootQualifier, EditorViewModel::class, l_2(7), kind, emptyList())))
                module.a(f30.a_2(d30.a_2(rootQualifier, CropViewModel::class, l_2(8), kind, emptyList())))
                module.a(f30.a_2(d30.a_2(rootQualifier, StoreDetailViewModel::class, i0_2(6), kind, emptyList())))
                module.a(f30.a_2(d30.a_2(rootQualifier, CouponsViewModel::class, l_2(9), kind, emptyList())))
                module.a(f30.a_2(d30.a_2(rootQualifier, LoginViewModel::class, l_2(10), kind, emptyList())))
                module.a(f30.a_2(d30.a_2(rootQualifier, SignupViewModel::class, l_2(11), kind, emptyList())))
                module.a(f30.a_2(d30.a_2(rootQualifier, ProfileViewModel::class, l_2(12), kind, emptyList())))
                module.a(f30.a_2(d30.a_2(rootQualifier, NotificationsViewModel::class, l_2(13), kind, emptyList())))
                module.a(f30.a_2(d30.a_2(rootQualifier, UploadViewModel::class, l_2(14), kind, emptyList())))
                module.a(f30.a_2(d30.a_2(rootQualifier, PreviewViewModel::class, l_2(16), kind, emptyList())))
                module.a(f30.a_2(d30.a_2(rootQualifier, PhotoSourcesViewModel::class, l_2(17), kind, emptyList())))
                module.a(f30.a_2(d30.a_2(rootQualifier, CameraRollViewModel::class, l_2(18), kind, emptyList())))
                module.a(f30.a_2(d30.a_2(rootQualifier, FavoritesViewModel::class, l_2(19), kind, emptyList())))
                module.a(f30.a_2(d30.a_2(rootQualifier, UploadViewModel::class, i0_2(7), kind, emptyList())))
                module.a(f30.a_2(d30.a_2(rootQualifier, ShareViewModel::class, i0_2(8), kind, emptyList())))
                module.a(f30.a_2(d30.a_2(rootQualifier, HelpViewModel::class, l_2(20), kind, emptyList())))
                module.a(f30.a_2(d30.a_2(rootQualifier, MainViewModel::class, l_2(21), kind, emptyList())))
                module.a(f30.a_2(d30.a_2(rootQualifier, PickerViewModel::class, l_2(22), kind, emptyList())))
                module.a(f30.a_2(d30.a_2(rootQualifier, OnboardingViewModel::class, l_2(23), kind, emptyList())))
                module.a(f30.a_2(d30.a_2(rootQualifier, ReorderViewModel::class, l_2(24), kind, emptyList())))
                Unit
            }
            18 -> {
                // Like variant 14, it reads a static field, ignores param and returns Unit.
                s0.p_2.b
                Unit
            }
            19 -> Unit
            20 -> {
                // Range covering the code point before the cursor
                val state = param as g1.i0_2
                val text = state.g.b
                val selection = state.f
                w0_2.c
                // The cursor is the low 32 bits of the packed selection Long.
                val cursor = (selection and 0xffffffffL).toInt()
                var range: z3.e_2? = null
                val previousOffset: Int
                if (cursor > 0) {
                    // When a break iterator exists, its result wins; a negative result or no
                    // iterator falls back to stepping back one code point.
                    val breakIterator = s0_2.w()
                    if (breakIterator == null) {
                        previousOffset = if (cursor > 0) Character.offsetByCodePoints(text, cursor, -1) else -1
                    } else {
                        val found = breakIterator.b(text, cursor - 1)
                        previousOffset = if (found < 0) {
                            if (cursor > 0) Character.offsetByCodePoints(text, cursor, -1) else -1
                        } else {
                            found
                        }
                    }
                } else {
                    // At cursor 0 there is nothing before the cursor, so the branch returns null.
                    previousOffset = -1
                }
                if (previousOffset != -1) {
                    val length = (state.f and 0xffffffffL).toInt() - previousOffset
                    // Example: cursor 5, with the iterator reporting 3, gives length 2 and a range
                    // of (2, 0); with the code-point fallback instead, offset 4 gives (1, 0).
                    range = z3.e_2(length, 0)
                }
                range
            }
            21 -> {
                // Range covering the code point after the cursor
                val state = param as g1.i0_2
                val text = state.g.b
                val selection = state.f
                w0_2.c
                var range: z3.e_2? = null
                // A result of -1 from s0_2.s means there is no next position, and the branch then
                // returns null.
                val nextOffset = s0_2.s((selection and 0xffffffffL).toInt(), text)
                if (nextOffset != -1) {
                    val length = nextOffset - (state.f and 0xffffffffL).toInt()
                    // Example: cursor 4 and next offset 6 give (0, 2), the mirror of variant 20,
                    // with the length in the second slot.
                    range = z3.e_2(0, length)
                }
                range
            }
            22 -> {
                val state = param as g1.i0_2
                var range: z3.e_2? = null
                // Null from e() means there is no target, and the result stays null. Otherwise the
                // distance back from the cursor goes in the first slot: cursor 10 and target 7
                // give (3, 0).
                val number = state.e()
                if (number != null) {
                    val target = number.toInt()
                    val selection = state.f
                    w0_2.c
                    range = z3.e_2((selection and 0xffffffffL).toInt() - target, 0)
                }
                range
            }
            23 -> {
                val state = param as g1.i0_2
                var range: z3.e_2? = null
                // Same shape as variant 22, but it uses d() and counts forward: cursor 3 and
                // target 8 give (0, 5).
                val number = state.d()
                if (number != null) {
                    val target = number.toInt()
                    val selection = state.f
                    w0_2.c
                    range = z3.e_2(0, target - (selection and 0xffffffffL).toInt())
                }
                range
            }
            24 -> {
                val state = param as g1.i0_2
                var range: z3.e_2? = null
                // Same as variant 22, with the target taken from c().
                val number = state.c()
                if (number != null) {
                    val target = number.toInt()
                    val selection = state.f
                    w0_2.c
                    range = z3.e_2((selection and 0xffffffffL).toInt() - target, 0)
                }
                range
            }
            25 -> {
                val state = param as g1.i0_2
                var range: z3.e_2? = null
                // Same as variant 23, with the target taken from b().
                val number = state.b()
                if (number != null) {
                    val target = number.toInt()
                    val selection = state.f
                    w0_2.c
                    range = z3.e_2(0, target - (selection and 0xffffffffL).toInt())
                }
                range
            }
            26 -> {
                val values = param as List<*>
                n1_2.g
                // Index 1 must be a Boolean and index 0 a Float; a list with fewer than two items
                // throws IndexOutOfBoundsException.
                val orientation = if (values[1] as Boolean) m1.Vertical else m1.Horizontal
                val value = values[0] as Float
                n1_2(orientation, value)
            }
            27 -> {
                val range = param as u3.e_2
                val item = range.a
                if (item is u3.v_2) {
                    val styles = item.b()
                    // The range is split only when the item's style group has at least one of a to
                    // d set; otherwise it passes through alone.
                    if (styles != null && (styles.a != null || styles.b != null || styles.c != null || styles.d != null)) {
                        val linkStyles = (range.a as u3.v_2).b()
                        val style = linkStyles?.a
                            ?: o0_2(
                                0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null,
                                null, 65535
                            )
                        val start = range.b
                        val end = range.c
                        // Returns from invoke with the original range first and then a new styled
                        // range over the same start and end.
                        return android.support.v4.media.session.a_2.e(arrayOf(range, u3.e_2(style, start, end)))
                    }
                }
                android.support.v4.media.session.a_2.e(arrayOf(range))
            }
            28 -> {
                (param as r3.a0_2).a(r3.v_2.A, Unit)
                Unit
            }
            else -> {
                // Handles every variant not listed above, including negative values and values
                // above 28.
                val scope = param as j3.k0_2
                val drawContext = scope.t0()
                // The value saved here is handed to y.c_2.k in finally, so it is applied even when
                // drawing throws.
                val previousSize = drawContext.y()
                drawContext.u().f()
                try {
                    (drawContext.b as m.r_2).M(-3.4028235E38f, 0.0f, Float.MAX_VALUE, Float.MAX_VALUE, 1)
                    scope.a()
                } finally {
                    y.c_2.k(drawContext, previousSize)
                }
                Unit
            }
        }
    }
}
