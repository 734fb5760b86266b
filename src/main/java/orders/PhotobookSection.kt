package orders

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The activity's view model shared with its order dialogs: a dialog that changed something calls [invalidate], and
 * the host reads again what [invalidated] names (the refund dialog invalidates [InvalidationObserver.REFUND]).
 */
class PhotobookSection : ViewModel() {
    private val mutableInvalidated = MutableLiveData<InvalidationObserver>()
    val invalidated: LiveData<InvalidationObserver> = mutableInvalidated

    fun invalidate(what: InvalidationObserver) {
        mutableInvalidated.value = what
    }
}
