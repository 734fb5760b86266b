/*
 * Turns a route number into the KSerializer for that route. invoke switches on the kind fixed at
 * construction and builds a new serializer on each call. Sealed route types get a
 * SealedClassSerializer that pairs each subclass with its object's serializer, and each single
 * screen gets an ObjectSerializer under a fixed serial name. A kind that is not listed throws.
 */
package serializers

import app.checkout.ConfirmOrder
import app.checkout.CustomerInformation
import app.checkout.FastCheckoutMissingInfo
import app.checkout.OrderRecap
import app.checkout.OrderScreen
import app.checkout.PaymentMethod2
import app.checkout.PaymentRecap
import app.checkout.StoresSelection
import app.checkout.ThankYou
import app.checkout.UploadAndOrder
import app.onboarding.OnBoarding
import app.onboarding.OnboardingStep
import app.onboarding.PermissionsRequest
import app.feed.Feed
import app.feed.FeedKind
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Builds the serializer of a route (the lazy `serializer()` of each screen key), by the number the route passes:
 * 5 the sealed checkout OrderScreen and 6 to 14 its screens; 21 the welcome's OnboardingStep, 22 and 23 its steps;
 * 24 the sealed FeedKind and 25 its Feed (the first commit numbers those two 7 and 8, which the checkout screens hold).
 * Each screen is an object, serialized by its class name. (This build runs without the serialization compiler plugin, which would generate them.)
 */
class SerializerFactory(private val kind: Int) : () -> KSerializer<*> {

    /**
     * The opt-in and the suppressions let this code build the library's internal
     * SealedClassSerializer and ObjectSerializer directly.
     */
    @OptIn(InternalSerializationApi::class)
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    override fun invoke(): KSerializer<*> = when (kind) {
        // The subclass array and the serializer array are read by position, so the serializer at
        // each index must belong to the class at the same index. Both lists here run in the same
        // order, from ConfirmOrder through UploadAndOrder.
        5 -> SealedClassSerializer(
            "app.checkout.OrderScreen",
            OrderScreen::class,
            arrayOf(
                ConfirmOrder::class, CustomerInformation::class, FastCheckoutMissingInfo::class, OrderRecap::class,
                PaymentMethod2::class, PaymentRecap::class, StoresSelection::class, ThankYou::class,
                UploadAndOrder::class,
            ),
            listOf<KSerializer<*>>(
                ConfirmOrder.INSTANCE.serializer(), CustomerInformation.INSTANCE.serializer(),
                FastCheckoutMissingInfo.INSTANCE.serializer(), OrderRecap.INSTANCE.serializer(),
                PaymentMethod2.INSTANCE.serializer(), PaymentRecap.INSTANCE.serializer(),
                StoresSelection.INSTANCE.serializer(), ThankYou.INSTANCE.serializer(),
                UploadAndOrder.INSTANCE.serializer(),
            ).map {
                // Each serializer is cast to a KSerializer of an OrderScreen subtype so the array
                // fits the constructor. The cast is unchecked and erased, so it does not fail at
                // run time.
                @Suppress("UNCHECKED_CAST")
                it as KSerializer<out OrderScreen>
            }.toTypedArray(),
        )
        // The serial name is this literal string, not read from the class, so renaming a screen
        // class leaves its serial name as written here.
        6 -> ObjectSerializer("app.checkout.ConfirmOrder", ConfirmOrder.INSTANCE)
        7 -> ObjectSerializer("app.checkout.CustomerInformation", CustomerInformation.INSTANCE)
        8 -> ObjectSerializer("app.checkout.FastCheckoutMissingInfo", FastCheckoutMissingInfo.INSTANCE)
        9 -> ObjectSerializer("app.checkout.OrderRecap", OrderRecap.INSTANCE)
        10 -> ObjectSerializer("app.checkout.PaymentMethod2", PaymentMethod2.INSTANCE)
        11 -> ObjectSerializer("app.checkout.PaymentRecap", PaymentRecap.INSTANCE)
        12 -> ObjectSerializer("app.checkout.StoresSelection", StoresSelection.INSTANCE)
        13 -> ObjectSerializer("app.checkout.ThankYou", ThankYou.INSTANCE)
        14 -> ObjectSerializer("app.checkout.UploadAndOrder", UploadAndOrder.INSTANCE)
        21 -> SealedClassSerializer(
            "app.onboarding.OnboardingStep",
            OnboardingStep::class,
            arrayOf(OnBoarding::class, PermissionsRequest::class),
            listOf<KSerializer<*>>(OnBoarding.INSTANCE.serializer(), PermissionsRequest.INSTANCE.serializer()).map {
                @Suppress("UNCHECKED_CAST")
                it as KSerializer<out OnboardingStep>
            }.toTypedArray(),
        )
        22 -> ObjectSerializer("app.onboarding.OnBoarding", OnBoarding.INSTANCE)
        23 -> ObjectSerializer("app.onboarding.PermissionsRequest", PermissionsRequest.INSTANCE)
        // FeedKind has a single subclass, so the serializer array is written out directly instead
        // of being mapped from a list.
        24 -> SealedClassSerializer(
            "app.feed.FeedKind",
            FeedKind::class,
            arrayOf(Feed::class),
            arrayOf(@Suppress("UNCHECKED_CAST") (Feed.INSTANCE.serializer() as KSerializer<out FeedKind>)),
        )
        // Any other kind, for example 15 or 20, falls to the else branch and throws
        // IllegalArgumentException naming the number.
        25 -> ObjectSerializer("app.feed.Feed", Feed.INSTANCE)
        else -> throw IllegalArgumentException("No route serializer $kind")
    }
}
