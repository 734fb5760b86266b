/*
 * A single Function1 class stands in for many unrelated one-argument lambdas. id selects a when
 * branch, first and second are the captured values cast back to the types that branch expects, and
 * p1 is the call argument. Some branches act on their captures and return Unit, null or a call
 * result. The others forward all three values to a static helper and return its result. A capture
 * of the wrong type surfaces only when invoke runs, as a ClassCastException.
 */
package androidx.lifecycle

import android.app.Activity
import android.content.Context
import android.os.Parcelable
import androidx.datastore.preferences.core.MutablePreferences
import app.checkout.ui.CheckoutCustomerInfoViewModel
import app.handlers.UpdateManager
import app.media.MediaHolder
import prefs.TokenStore
import app.util2.AppHelpers
import com.stripe.android.ConfirmStripeIntentParamsFactory
import com.stripe.android.customersheet.CustomerEphemeralKey
import com.stripe.android.customersheet.injection.StripeCustomerAdapterModule
import com.stripe.android.financialconnections.lite.FinancialConnectionsLiteViewModel
import com.stripe.android.financialconnections.lite.network.FinancialConnectionsLiteRequestExecutor
import com.stripe.android.googlepaylauncher.GooglePayEnvironment
import com.stripe.android.googlepaylauncher.GooglePayLauncher
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher
import com.stripe.android.link.LinkControllerInteractor
import com.stripe.android.link.LinkLaunchMode
import com.stripe.android.link.injection.LinkComponent
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.ConfirmSetupIntentParams
import com.stripe.android.model.ConfirmationTokenParams
import com.stripe.android.model.PaymentMethodCreateParams
import com.stripe.android.model.PaymentMethodUpdateParams
import com.stripe.android.model.SourceParams
import com.stripe.android.model.TokenParams
import com.stripe.android.networking.PaymentAnalyticsEvent
import com.stripe.android.networking.StripeApiRepository
import com.stripe.android.paymentelement.confirmation.ConfirmationHandler
import com.stripe.android.paymentelement.confirmation.ConfirmationMediator
import com.stripe.android.paymentelement.confirmation.PaymentMethodConfirmationOption
import com.stripe.android.paymentelement.confirmation.cvc.CvcRecollectionConfirmationDefinition
import com.stripe.android.paymentelement.confirmation.intent.IntentFirstConfirmationInterceptor
import com.stripe.android.paymentelement.embedded.content.DefaultEmbeddedContentHelper
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionData
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionLauncher
import upscale.UpscaleEntity
import kotlin.coroutines.CoroutineContext
import com.stripe.android.googlepaylauncher.a

class o1_2(
  val id: Int,
  val first: Any?,
  val second: Any?
) : Function1<Any?, Any?> {

  /**
   * id must name the branch whose casts fit first, second and p1. Any id not listed, including
   * negatives or values above 28, reaches the else branch and calls DefaultEmbeddedContentHelper.i
   * with those casts.
   */
  override fun invoke(p1: Any?): Any? = when (id) {

    // Runs p1 through the captured function and hands the result to q0_2.setValue, so the stored
    // value is the mapped form of p1, not p1 itself.
    0 -> (first as q0_2).setValue((second as Function1<Any?, Any?>).invoke(p1))

  1 -> {
    val helper = first as UpdateManager
    val listener = second as j.d_2
    val result = p1 as le.a_2

    // Only results whose a field is 2 or 3 lead to the le.e_2.b call. Any other value returns Unit
    // with no effect.
    if (result.a == 2 || result.a == 3) {
      val event = le.m_2.a(1).a()
      helper.updateClient.javaClass
      le.e_2.b(result, listener, event)
    }
    Unit
  }

  2 -> {
    (first as h0.m_2).b(second as h0.n)
    Unit
  }
  3 -> {
    // This branch returns whatever r2.d_2.c0 returns, unlike the neighbouring cases that end in
    // Unit.
    val imageVector = first as p2.g_2
    val brush = second as p2.p_2
    val scope = p1 as j3.k0_2

    scope.a()
    r2.d_2.c0(scope, imageVector, brush, 0.0f, null, 60)
  }
  // This case differs from case 3 only in the vector it draws: it passes the h0_2's f field rather
  // than the captured object itself, with the same 0.0f, null and 60 arguments.
  4 -> {
    val imageVector = first as p2.h0_2
    val brush = second as p2.p_2
    val scope = p1 as j3.k0_2

    scope.a()
    r2.d_2.c0(scope, imageVector.f, brush, 0.0f, null, 60)
  }
  5 -> {
    (first as h0.m_2).b(second as h0.j_2)
    Unit
  }

  6 -> {
    val helper = first as TokenStore
    val token = second as String

    // Writes the token under TokenStore.tokenKey into the mutable preferences before applyToken
    // sees them. This branch returns null rather than Unit.
    val preferences = p1 as MutablePreferences
    helper.javaClass
    preferences[TokenStore.tokenKey] = token
    helper.applyToken(preferences, token)
    null
  }
  7 -> {
    val viewModel = first as CheckoutCustomerInfoViewModel
    val activity = second as Activity?

    val url = when (p1 as String) {
      "terms" -> viewModel.remoteConfigRepository.state.value?.getOrNull()?.termsUrl
      "privacy" -> viewModel.remoteConfigRepository.state.value?.getOrNull()?.privacyUrl
      else -> null
    }

    // Both a URL and a non-null activity are needed; otherwise the branch does nothing.
    if (url != null && activity != null) {
      AppHelpers.openUrl(activity, url)
    }
    Unit
  }
  8 -> {
    val media = first as MediaHolder
    val uri = second as UpscaleEntity
    val connection = p1 as h7.a_2
    // The argument order is swapped here: the call argument goes first and the captured entity
    // second.
    media.entityAdapter.y(connection, uri)
    Unit
  }

  // Cases 9 to 28, and the else branch, forward first, second and p1 to a static helper in the
  // order that helper declares, and return its result unchanged.
  9 -> StripeCustomerAdapterModule.Companion.a(
    first as Context, second as CoroutineContext, p1 as CustomerEphemeralKey
  )

  10 -> FinancialConnectionsLiteViewModel.a(
    first as String, second as FinancialConnectionsLiteViewModel, p1 as FinancialConnectionsLiteViewModel.State
  )

  11 -> FinancialConnectionsLiteRequestExecutor.a(
    first as FinancialConnectionsLiteRequestExecutor, second as w10.b_2, p1 as String
  )

  12 -> GooglePayLauncher.c(
    first as androidx.fragment.app.k0_2, second as GooglePayLauncher.Config, p1 as GooglePayEnvironment
  )

  // The unqualified a resolves to the imported googlepaylauncher.a, not to a member of this class.
  13 -> a(
    first as Context, second as GooglePayLauncher.Config, p1 as GooglePayEnvironment
  )

  14 -> GooglePayPaymentMethodLauncher.a(
    first as Context, second as GooglePayPaymentMethodLauncher.Config, p1 as GooglePayEnvironment
  )

  15 -> LinkControllerInteractor.d(
    first as LinkComponent, second as PaymentMethodMetadata, p1 as LinkControllerInteractor.State
  )

  16 -> LinkControllerInteractor.m(
    first as String, second as LinkLaunchMode, p1 as LinkControllerInteractor.State
  )

  // Cases 17 to 24 each take the repository, one request object and an rx.n. In cases 22 and 24
  // the repository is second, not first, so the captures must be built in that order.
  17 -> StripeApiRepository.P(first as StripeApiRepository, second as PaymentMethodCreateParams, p1 as rx.n)
  18 -> StripeApiRepository.n(first as StripeApiRepository, second as PaymentMethodUpdateParams, p1 as rx.n)
  19 -> StripeApiRepository.J(first as StripeApiRepository, second as ConfirmationTokenParams, p1 as rx.n)
  20 -> StripeApiRepository.O(first as StripeApiRepository, second as SourceParams, p1 as rx.n)
  21 -> StripeApiRepository.M(first as StripeApiRepository, second as ConfirmSetupIntentParams, p1 as rx.n)
  22 -> StripeApiRepository.k(first as ConfirmPaymentIntentParams, second as StripeApiRepository, p1 as rx.n)
  23 -> StripeApiRepository.I(first as StripeApiRepository, second as TokenParams, p1 as rx.n)
  24 -> StripeApiRepository.v(first as PaymentAnalyticsEvent, second as StripeApiRepository, p1 as rx.n)

  // second is checked only as Function1<*, *>, so a function with the wrong parameter type passes
  // this cast.
  25 -> ConfirmationMediator.b(
    first as ConfirmationMediator, second as Function1<*, *>, p1 as Parcelable
  )

  26 -> CvcRecollectionConfirmationDefinition.a(
    first as CvcRecollectionLauncher,
    second as ConfirmationHandler.Args,
    p1 as CvcRecollectionData
  )

  // Cases 27 and 28 differ only in the subtype cast from first: Saved here, New in the next case.
  27 -> IntentFirstConfirmationInterceptor.b(
    first as PaymentMethodConfirmationOption.Saved,
    second as IntentFirstConfirmationInterceptor,
    p1 as ConfirmStripeIntentParamsFactory
  )

   28 -> IntentFirstConfirmationInterceptor.a(
     first as PaymentMethodConfirmationOption.New,
     second as IntentFirstConfirmationInterceptor,
     p1 as ConfirmStripeIntentParamsFactory
   )

    else -> DefaultEmbeddedContentHelper.i(
      first as DefaultEmbeddedContentHelper, second as PaymentMethodMetadata, p1 as String
    )
  }
}
