package f0

import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.foundation.gestures.DefaultFlingBehavior
import androidx.compose.foundation.gestures.FlingBehavior

/**
 * foundation's fling behaviour under the names common.AppUtils' lazy lists give it:
 * - q0_2 = FlingBehavior: their `flingBehavior` parameter.
 * - k_2 = DefaultFlingBehavior (internal; friend path): `f0.k_2(decay)` remembered for the default fling, cast back
 *   to k_2; k_2(decay) builds it with the default motion duration scale.
 */
typealias q0_2 = FlingBehavior

internal typealias k_2 = DefaultFlingBehavior

internal fun k_2(decay: DecayAnimationSpec<Float>): DefaultFlingBehavior = DefaultFlingBehavior(decay)
