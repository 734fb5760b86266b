package androidx.lifecycle

/** LifecycleOwner under the obfuscated name the Stripe card widgets' view model lambdas give it (app.assetview.ActionDispatcher kinds 7-10). */
typealias d0_2 = LifecycleOwner
