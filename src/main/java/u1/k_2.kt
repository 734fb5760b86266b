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
