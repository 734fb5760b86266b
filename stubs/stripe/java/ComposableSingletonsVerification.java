// Stand-in for the Stripe Android SDK's Link verification composable singletons (not served), as
// com.stripe.android.link.ui.verification.ComposableSingletonsLambda calls them: each piece draws nothing.
package com.stripe.android.link.ui.verification;

import kotlin.Unit;

/**
 * Three holder classes each expose six static no-argument methods, and every method returns
 * Unit.INSTANCE without touching any state, so callers always get Kotlin's unit value back.
 */
final class ComposableSingletons$VerificationBodyKt$3 {
    static Object a() { return Unit.INSTANCE; }
    static Object c() { return Unit.INSTANCE; }
    static Object e() { return Unit.INSTANCE; }
    static Object f() { return Unit.INSTANCE; }
    static Object g() { return Unit.INSTANCE; }
    static Object h() { return Unit.INSTANCE; }
}

final class ComposableSingletons$VerificationDialogKt$1 {
    static Object a() { return Unit.INSTANCE; }
    static Object c() { return Unit.INSTANCE; }
    static Object e() { return Unit.INSTANCE; }
    static Object f() { return Unit.INSTANCE; }
    static Object g() { return Unit.INSTANCE; }
    static Object h() { return Unit.INSTANCE; }
}

final class ComposableSingletons$VerificationScreenKt$1 {
    static Object a() { return Unit.INSTANCE; }
    static Object c() { return Unit.INSTANCE; }
    static Object e() { return Unit.INSTANCE; }
    static Object f() { return Unit.INSTANCE; }
    static Object g() { return Unit.INSTANCE; }
    static Object h() { return Unit.INSTANCE; }
}
