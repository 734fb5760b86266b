package u1

import androidx.compose.runtime.Composer

/** k_2.a = Composer.Empty: every `composerImpl.Q() === u1.k_2.a` remember guard compares with it. */
object k_2 {
    @JvmField val a: Any = Composer.Empty
}

/** e_2.y = referentialEqualityPolicy(): the policy of q_2.t (derivedStateOf) in the lazy pager's item provider. */
object e_2 {
    @JvmField val y: androidx.compose.runtime.SnapshotMutationPolicy<Any?> = androidx.compose.runtime.referentialEqualityPolicy()
}

/** ComposerDefaults.EMPTY = Composer.Empty: `if (remembered == ComposerDefaults.EMPTY)` remember guards (Java callers). */
object ComposerDefaults {
    @JvmField val EMPTY: Any = Composer.Empty
    @JvmField val Empty: Any = Composer.Empty
}

/**
 * s2_2 = StaticProvidableCompositionLocal (internal in the runtime; friend path in the pom), what staticCompositionLocalOf
 * makes: the theme's locals declared as `new s2_2(defaultFactory)` (`colorStyle = new s2_2(new f2.e_2(5))`) and read
 * with `composer.k(local)`. Java callers name StaticProvidableCompositionLocal (or ProvidableCompositionLocal).
 */
internal typealias s2_2 = androidx.compose.runtime.StaticProvidableCompositionLocal<Any?>
