package d6

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.lifecycle.LifecycleOwner

/**
 * lifecycle-runtime-compose under the decompiled callers' names:
 * - g_2.a = LocalLifecycleOwner (the owner that LifecycleEventEffect and OnLifecycleChangeEffect default to).
 * - f_2 = LifecycleStartStopEffectScope: `d6.f_2(owner.lifecycle)`, remembered per keys and owner.
 */
object g_2 {
    @JvmField val a: ProvidableCompositionLocal<LifecycleOwner> = androidx.lifecycle.compose.LocalLifecycleOwner
}

typealias f_2 = androidx.lifecycle.compose.LifecycleStartStopEffectScope
