package z

import androidx.compose.animation.core.AnimationVector2D

/**
 * animation-core's AnimationVector2D under the decompiled callers' names: m_2(v1, v2) builds one, and `a`/`b` are its
 * `v1`/`v2` (an Offset's x and y in its vector converter). Kotlin callers add `import z.*`.
 */
typealias m_2 = AnimationVector2D

val AnimationVector2D.a: Float get() = v1
val AnimationVector2D.b: Float get() = v2
