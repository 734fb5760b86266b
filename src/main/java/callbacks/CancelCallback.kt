package callbacks

/** What a dialog's cancel runs (dialog.CancelListener). */
fun interface CancelCallback {
    fun invoke()
}
