/*
 * Supplies composable content for several unrelated screens through one four-argument function
 * object, where an integer kind decides how the three held values and the call arguments are cast
 * and used. Kinds 0, 1, 3 and 5 show a screen after caching its callbacks in the composition. Kind
 * 2 launches a Google Pay request and reacts to the payment state, and kind 4 and any unlisted
 * kind draw an image using two float arguments. The third call argument is the Composer in every
 * branch, and the fourth, where read, carries Compose changed flags. Cached values are read
 * positionally, so the order of rememberedValue and changed calls within a branch must stay fixed.
 */
package app.checkout

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import com.google.android.gms.wallet.contract.TaskResultContracts
import com.quarera.pelredor.ui.checkout.CheckoutActivity
import app.actions.ActionHandler
import app.analytics3.AttributionEvents
import app.checkout.confirm.MessageTask
import app.checkout.customer.CheckoutCustomerInfo
import app.checkout.customer.CustomerInfoAction
import app.checkout.entry.CheckoutEntryScreen
import checkout.CheckoutPaymentForm
import app.checkout.payment.PaymentCompleted
import app.checkout.payment.PaymentFailed
import app.checkout.payment.PaymentIdle
import checkout.ViewModelInit
import app.checkout.ui.CheckoutCustomerInfoViewModel
import app.checkout6.CheckoutFormatter
import app.checkout6.CheckoutInputModel
import app.compose.ComposeErrors
import coupon.recovery.CouponsRecoveryInputDomainModel
import app.coupons.CouponsRecoveryPage
import app.di.ModuleRegistry
import app.events.EventAction
import app.imageload.ImageLoadCallback
import app.images.ImageStateCallback
import crop.ItemInfo
import app.navigation.NavigationBlock
import payments.GooglePayManager
import app.payments.request.PaymentRequestJson
import permission.PermissionManager
import app.permission.request.PermissionRequester
import app.permission.ui.PermissionScreen
import app.screens.AppScreens
import org.json.JSONArray

/**
 * The three fields are untyped and each branch casts them to its own types, so a constructor call
 * must pair the kind with values of matching types or that branch's first cast throws
 * ClassCastException.
 */
class ScreenLambda : Function4<Any?, Any?, Any?, Any?, Any> {
    @JvmField
    val kind: Int

    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Fixes kind at 5 and takes its arguments in second, first, third order, so each lands in the
     * field branch 5 casts to PermissionManager, controller and Function0.
     */
    constructor(second: PermissionManager?, first: j6.c0_2?, third: Function0<*>?) {
        kind = 5
        this.second = second
        this.first = first
        this.third = third
    }

    @OptIn(InternalComposeApi::class)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        when (kind) {
            0 -> {
                val navController = first as j6.c0_2
                val viewModel = second as CheckoutCustomerInfoViewModel
                val activity = third as Activity
                val composer = p3 as Composer
                // The non-short-circuit or runs all three comparisons on every call; each reads
                // and stores its own slot, and short-circuiting would leave later slots unread and
                // misaligned.
                val changed = composer.changedInstance(navController) or
                    composer.changedInstance(viewModel) or
                    composer.changedInstance(activity)
                var onEvent = composer.rememberedValue()
                if (changed || onEvent === Composer.Empty) {
                    onEvent = androidx.datastore.core.i_2(navController, viewModel, activity, 2)
                    composer.updateRememberedValue(onEvent)
                }
                CheckoutEntryScreen.showCheckoutScreen(null, null, null, onEvent as Function1<*, *>, composer, 0)
            }

            1 -> {
                val model = first as CouponsRecoveryInputDomainModel
                val onClick = second as Function1<*, *>
                val state = third as u1.x0_2
                // The page index arrives as the second call argument and must be a valid index
                // into model.items, and the item there must be a CouponsRecoveryPage, or the
                // lookup or cast throws.
                val page = p2 as Int
                val composer = p3 as Composer
                val item = model.items[page] as CouponsRecoveryPage
                val title = item.title
                val subtitle = item.subtitle
                // changed compares onClick by equality, not by reference, and onClick is the only
                // key for the cached CustomerInfoAction.
                val changed = composer.changed(onClick)
                var onSelect = composer.rememberedValue()
                if (changed || onSelect === Composer.Empty) {
                    onSelect = CustomerInfoAction(0, onClick, state)
                    composer.updateRememberedValue(onSelect)
                }
                CheckoutCustomerInfo.titleWithSubtitle(title, subtitle, onSelect as Function1<*, *>, composer, 0)
            }

            2 -> {
                val viewModel = first as ViewModelInit
                val onPaymentCompleted = second as Function0<*>
                val registry = third as ModuleRegistry
                val checkoutInfo = p2 as CheckoutInputModel
                val composer = p3 as Composer
                val changedFlags = p4 as Int
                // A new GetPaymentDataResult contract is created on each call; only the result
                // callback, keyed on the view model, is cached.
                val result = TaskResultContracts.GetPaymentDataResult()
                val viewModelChanged = composer.changedInstance(viewModel)
                var onResult = composer.rememberedValue()
                val empty = Composer.Empty
                if (viewModelChanged || onResult === empty) {
                    onResult = com.stripe.android.view.q_2(viewModel, 14)
                    composer.updateRememberedValue(onResult)
                }
                val paymentDataLauncher = bc.a_2.I(result, onResult as Function1<*, *>, composer, 0)
                // The activity is read from the composition local g.i_2.a and must be a
                // CheckoutActivity, otherwise the cast throws.
                val activity = composer.consume(g.i_2.a) as CheckoutActivity
                val paymentManager = viewModel.paymentManager
                val transactionInfo = PaymentRequestJson.transactionInfo(checkoutInfo)
                val totalPrice = checkoutInfo.totalPrice
                // A null total is formatted as 0.0f instead of failing.
                val formattedPrice = CheckoutFormatter.formatPrice(totalPrice ?: 0.0f)
                val currencyCode = checkoutInfo.currencyCode
                val googlePay = paymentManager as GooglePayManager
                googlePay.requestPayment(activity, paymentDataLauncher, transactionInfo, formattedPrice, currencyCode, false)
                // Read with no key: the card payment method is captured on the first composition
                // and the cached JSONArray is reused afterwards, even if the manager's value
                // changes.
                var remembered = composer.rememberedValue()
                if (remembered === empty) {
                    remembered = googlePay.cardPaymentMethod
                    composer.updateRememberedValue(remembered)
                }
                val cardPaymentMethod = remembered as JSONArray
                val value = u1.q_2.o(viewModel.paymentState, composer).value
                // Each payment state opens its own replace group with a distinct key, so values
                // remembered inside the failed branch stay separate when the state switches.
                if (value is PaymentIdle) {
                    composer.startReplaceGroup(1101006655)
                    composer.endReplaceGroup()
                } else if (value is PaymentCompleted) {
                    composer.startReplaceGroup(1101137289)
                    composer.endReplaceGroup()
                    // The completion callback is invoked directly during composition whenever the
                    // observed state is PaymentCompleted.
                    onPaymentCompleted.invoke()
                } else {
                    if (value !is PaymentFailed) {
                        // Any state other than idle, completed or failed ends the branch with the
                        // exception built by ComposeErrors.noWhenBranch.
                        throw ComposeErrors.noWhenBranch(-657223004, composer, false)
                    }
                    composer.startReplaceGroup(1101266962)
                    val message = value.message
                    // A failed state without a message only opens an empty group, and no task is
                    // scheduled.
                    if (message == null) {
                        composer.startReplaceGroup(1101266961)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1101266962)
                        val scope = registry.scope
                        // The MessageTask is rebuilt when either the registry or the message
                        // changes by equality, so a repeated identical message reuses the cached
                        // task.
                        val messageChanged = composer.changed(registry) or composer.changed(message)
                        var task = composer.rememberedValue()
                        if (messageChanged || task === empty) {
                            task = MessageTask(registry, message, null, 3)
                            composer.updateRememberedValue(task)
                        }
                        i10.e0_2.z(scope, null, null, task as Function2<*, *, *>, 3)
                        composer.endReplaceGroup()
                    }
                    composer.endReplaceGroup()
                }
                val submitChanged = composer.changedInstance(viewModel)
                var onSubmit = composer.rememberedValue()
                if (submitChanged || onSubmit === empty) {
                    onSubmit = ActionHandler(viewModel, 7)
                    composer.updateRememberedValue(onSubmit)
                }
                val submitAction = onSubmit as Function3<*, *, *, *>
                val retryChanged = composer.changedInstance(viewModel)
                var onRetry = composer.rememberedValue()
                if (retryChanged || onRetry === empty) {
                    onRetry = EventAction(viewModel, 10)
                    composer.updateRememberedValue(onRetry)
                }
                // Shifting right by 3 moves the changed bits of the second call argument into the
                // first parameter slot of cardPaymentForm, which receives that same checkoutInfo.
                // For example, incoming flags 0x30 shift to 0x6 and masked with 0xe give 6.
                CheckoutPaymentForm.cardPaymentForm(
                    checkoutInfo,
                    cardPaymentMethod,
                    submitAction,
                    onRetry as Function0<*>,
                    composer,
                    (changedFlags shr 3) and 0xe,
                )
            }

            3 -> {
                val permissionManager = first as PermissionManager
                val attributionEvents = second as AttributionEvents
                val onBack = third as Function0<*>
                val composer = p3 as Composer
                AppScreens.showDueInStore(null, permissionManager, attributionEvents, null, onBack, composer, 0)
            }

            4 -> {
                val context = first as Context
                val itemInfo = second as ItemInfo
                val transformations = third as List<*>
                val firstValue = p1 as Float
                val secondValue = p2 as Float
                val composer = p3 as Composer
                val changedFlags = p4 as Int
                // fold the changed state of both float arguments into the flags
                var flags: Int
                // Mask 6 holds the first float's state; when the caller left it zero, the composer
                // is asked and 4 (changed) or 2 (unchanged) is merged in. Mask 0x30 does the same
                // for the second float with 32 or 16.
                if ((changedFlags and 6) == 0) {
                    flags = (if (composer.changed(firstValue)) 4 else 2) or changedFlags
                } else {
                    flags = changedFlags
                }
                if ((changedFlags and 0x30) == 0) {
                    flags = flags or (if (composer.changed(secondValue)) 32 else 16)
                }
                // Parameters count as unchanged only when the masked flags equal 146: both floats
                // unchanged (2 and 16), bit 0x80 set by the caller and bit 0 clear. Incoming 128
                // with equal floats gives 146, so parametersChanged is false; incoming 0 gives 18,
                // so it is true.
                val parametersChanged = (flags and 0x93) != 146
                // When shouldExecute returns false, the whole group is skipped with skipToGroupEnd
                // and no request is built.
                if (composer.shouldExecute(parametersChanged, flags and 1)) {
                    val builder = z8.d_2(context)
                    builder.c = itemInfo.image
                    builder.d(1000)
                    z8.h_2.a(builder, true)
                    z8.h_2.b(builder, transformations)
                    val request = builder.a()
                    // The state callback is keyed on the ItemInfo by reference; context and
                    // transformations are not keys, though the request itself is rebuilt on every
                    // executed pass.
                    val changed = composer.changedInstance(itemInfo)
                    var onState = composer.rememberedValue()
                    if (changed || onState === Composer.Empty) {
                        onState = ImageStateCallback(itemInfo, 14)
                        composer.updateRememberedValue(onState)
                    }
                    // The two floats are passed only to m2.g_2.i together with the result of
                    // j0.z1_2.d; the trailing 48 and 120 are fixed values.
                    b0.q_2.c(
                        m8.k_2.j(request, null, null, onState as Function1<*, *>, composer, 446),
                        null,
                        m2.g_2.i(j0.z1_2.d(i2.p_2.a, 1.0f), firstValue, secondValue),
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        48,
                        120,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                // Returns early; the shared return at the end is reached only by kinds 0, 1, 2, 3
                // and 5.
                return Unit
            }

            5 -> {
                val permissionManager = second as PermissionManager
                val navController = first as j6.c0_2
                val onDone = third as Function0<*>
                val composer = p3 as Composer
                // The navigation block is keyed on the controller by reference and on onDone by
                // equality, and the or ensures both checks run.
                val changed = composer.changedInstance(navController) or composer.changed(onDone)
                var remembered = composer.rememberedValue()
                val empty = Composer.Empty
                if (changed || remembered === empty) {
                    remembered = NavigationBlock(17, navController, onDone)
                    composer.updateRememberedValue(remembered)
                }
                val block = remembered as Function2<*, *, *>
                // resolve the requester from the current dependency scope
                composer.startReplaceGroup(-1168520582)
                // The two fixed-key groups around this lookup keep the scope and the resolved
                // requester in the same slots on every pass.
                val scope = a30.c_2.a(composer)
                composer.startReplaceGroup(-1633490746)
                // changed(null) compares a constant yet still takes a slot; after the first
                // composition, only a change of scope triggers a new lookup of
                // PermissionRequester.
                val scopeChanged = composer.changed(null) or composer.changed(scope)
                var resolved = composer.rememberedValue()
                if (scopeChanged || resolved === empty) {
                    resolved = scope.a(PermissionRequester::class, null, null)
                    composer.updateRememberedValue(resolved)
                }
                composer.endReplaceGroup()
                composer.endReplaceGroup()
                val requester = resolved as PermissionRequester
                val requesterChanged = composer.changedInstance(requester)
                val emptyValue = sx.t_2.a
                // The result callback is rebuilt when the requester or sx.t_2.a changes by
                // reference, or when the navigation block changes by equality.
                val resultChanged = requesterChanged or composer.changedInstance(emptyValue) or composer.changed(block)
                var onResult = composer.rememberedValue()
                if (resultChanged || onResult === empty) {
                    onResult = androidx.datastore.core.i_2(requester, emptyValue, block, 26)
                    composer.updateRememberedValue(onResult)
                }
                PermissionScreen.checkNotificationPermission(permissionManager, null, onResult as Function1<*, *>, composer, 0)
            }

            else -> {
                // Reached for any kind outside 0 to 5; it follows kind 4 but takes the image as a
                // String from the second field.
                val context = first as Context
                val image = second as String
                val transformations = third as List<*>
                val firstValue = p1 as Float
                val secondValue = p2 as Float
                val composer = p3 as Composer
                val changedFlags = p4 as Int
                // fold the changed state of both float arguments into the flags
                var flags: Int
                if ((changedFlags and 6) == 0) {
                    flags = (if (composer.changed(firstValue)) 4 else 2) or changedFlags
                } else {
                    flags = changedFlags
                }
                if ((changedFlags and 0x30) == 0) {
                    flags = flags or (if (composer.changed(secondValue)) 32 else 16)
                }
                val parametersChanged = (flags and 0x93) != 146
                if (composer.shouldExecute(parametersChanged, flags and 1)) {
                    val builder = z8.d_2(context)
                    builder.c = image
                    builder.d(1000)
                    z8.h_2.a(builder, true)
                    z8.h_2.b(builder, transformations)
                    val request = builder.a()
                    // Unlike kind 4, the callback key is the image string compared by equality, so
                    // an equal string in a new object keeps the cached ImageLoadCallback.
                    val changed = composer.changed(image)
                    var onState = composer.rememberedValue()
                    if (changed || onState === Composer.Empty) {
                        onState = ImageLoadCallback(image, 19)
                        composer.updateRememberedValue(onState)
                    }
                    b0.q_2.c(
                        m8.k_2.j(request, null, null, onState as Function1<*, *>, composer, 446),
                        null,
                        m2.g_2.i(j0.z1_2.d(i2.p_2.a, 1.0f), firstValue, secondValue),
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        48,
                        120,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
        return Unit
    }
}
