package app.factories

/**
 * The default-value factory of a composition local, by kind. Kind 13 (the only kind a file names:
 * `app.ui4.ActivityLocalHolder`, activity-compose's LocalActivityResultRegistryOwner) is `{ null }`:
 * no owner is provided unless a parent provides one.
 */
class LocalFactory(@JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = null
}
