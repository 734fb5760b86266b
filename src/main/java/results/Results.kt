package results

/**
 * kotlin.Unit under the names the decompiled composable lambdas return it by: `VoidResult.INSTANCE` and
 * `UnitResult.INSTANCE` are Unit.INSTANCE (the value a restart lambda's invoke returns).
 */
object VoidResult {
    @JvmField val INSTANCE: Unit = Unit
}

/** See [VoidResult]: `UnitResult.INSTANCE` = Unit.INSTANCE. */
object UnitResult {
    @JvmField val INSTANCE: Unit = Unit
}
