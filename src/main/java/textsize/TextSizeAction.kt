package textsize

/**
 * The text-size sheet's buttons: kind 0 (apply) runs the sheet's confirm callback and closes it, any other kind
 * (close) only closes it; the sheet runs its dismiss callback when it goes.
 */
class TextSizeAction(
    val owner: TextSizeBottomSheetDialogFragment,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (kind == 0) owner.onConfirm.invoke()
        owner.m()
    }
}
