package app.dispatch3

/**
 * The decompiled merged lambda class `l0_2` (the first commit's pending SwitchingFunction1 holds its bodies):
 * [switchId] chose the body run on the two captured values. The text-size sheet takes one as the callback that
 * each chosen size is handed to (kind 8: the designer sets it on the selected text layer and in its
 * TextSizeViewModel). No body is in the build yet: each kind comes in with its callers' types (kind 8 with
 * the designer's DesignerFragment and text layer), and a kind that is not in throws.
 */
open class l0_2(
    @JvmField val switchId: Int,
    @JvmField val capturedFirst: Any?,
    @JvmField val capturedSecond: Any?,
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? =
        throw IllegalStateException("l0_2 kind $switchId is not in the build")
}
