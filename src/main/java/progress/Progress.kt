package progress

/** The progress (0..1) DispatchingAction kind 12 sizes an indicator by. */
fun interface FractionProvider {
    fun invoke(): Float
}

/** The level DispatchingAction kind 24 reads: full (1.0 or more) gives an alpha of 1, anything less 0.3. */
fun interface LevelProvider {
    fun invoke(): Float
}

/** The indicator's sizes (in dp) between which kind 12 interpolates; no first-commit file gives these values. */
object ProgressDefaults {
    const val startSize = 0f
    const val endSize = 4f
}
