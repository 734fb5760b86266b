package app.analytics.firebase

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

/** The Firebase Analytics wrapper as AnalyticsEventLogger holds it (FirebaseWrapperImpl). */
interface FirebaseWrapper

/** Holds the app's [FirebaseAnalytics] instance, which AnalyticsEventLogger logs e-commerce events to directly. */
class FirebaseWrapperImpl(context: Context) : FirebaseWrapper {
    val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
}
