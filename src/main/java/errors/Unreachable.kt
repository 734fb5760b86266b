package errors

/**
 * fromIterator(iterator): the error `app.ui5.DispatchingAction` kind 1 throws when a scope being closed still holds a
 * close callback (the decompiled loop over them was left as a throw).
 */
object Unreachable {
    fun fromIterator(iterator: Iterator<*>): Throwable = IllegalStateException("Unexpected element: " + iterator.next())
}
