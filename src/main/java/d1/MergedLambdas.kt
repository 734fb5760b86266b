package d1

/**
 * The app's merged lambda class `d1.n(kind)`, written from its callers; only the kinds a file in the build makes:
 * - 7: the default text validator of `app.ui.compose2.TextFieldState2` (any text passes; the required check is the state's own).
 */
class n(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        7 -> true
        else -> throw IllegalArgumentException("d1.n kind $kind")
    }
}
