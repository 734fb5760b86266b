/*
 * Wraps an action and one stored photo; invoking it ignores its argument and passes the stored
 * photo.
 */
package app.gallery5

import app.photo.PhotoDomainModel

class ActionInvoker(private val action: (PhotoDomainModel) -> Unit, private val item: PhotoDomainModel) :
    Function1<PhotoDomainModel, Unit> {
    override fun invoke(p1: PhotoDomainModel) {
        action(item)
    }
}
