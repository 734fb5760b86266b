package logging

/** The designer's log of a failed step that it carries on from ([AppLog]). */
object DesignerLog {
    fun safeExecute(message: String, detail: String?, isError: Boolean) = AppLog.log(message, detail, isError)
}
