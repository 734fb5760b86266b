package app.dispatch3

/**
 * The decompiled merged lambda class `l0_2` (the first commit's pending SwitchingFunction1 holds its bodies):
 * [switchId] chose the body run on the two captured values. The text-size sheet takes one as the callback that
 * each chosen size is handed to (kind 8: the designer sets it on the selected text layer and in its
 * TextSizeViewModel). No body is in the build yet: each kind comes in with its callers' types (kind 8 with
 * the designer's DesignerFragment and text layer), and a kind that is not in throws.
 * Kind 22: the gallery tab row's position callback (app.gallery5.GalleryTabRow's `l0_2(22, rowHeightState,
 * rowWidthState)`): the row's measured height and width go into the two int states.
 */
open class l0_2(
    @JvmField val switchId: Int,
    @JvmField val capturedFirst: Any?,
    @JvmField val capturedSecond: Any?,
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        if (switchId == 22) {
            val size = (input as androidx.compose.ui.layout.LayoutCoordinates).size
            (capturedFirst as androidx.compose.runtime.MutableIntState).intValue = size.height
            (capturedSecond as androidx.compose.runtime.MutableIntState).intValue = size.width
            return Unit
        }
        throw IllegalStateException("l0_2 kind $switchId is not in the build")
    }
}
