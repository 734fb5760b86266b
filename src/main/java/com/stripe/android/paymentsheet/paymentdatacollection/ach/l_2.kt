package com.stripe.android.paymentsheet.paymentdatacollection.ach

import androidx.compose.runtime.Composer

/**
 * Composable lambdas by kind (decompiled app code filed here, not Stripe's): 23 and 24 are the blocks of
 * app.gallery5.GalleryScreensKt's shared singletons composableLambda23/24, which no file calls and whose content no
 * caller tells: they draw nothing.
 */
class l_2(private val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) = Unit
}
