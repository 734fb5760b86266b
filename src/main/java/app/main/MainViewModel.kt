package app.main

import android.net.Uri
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.q0_2
import androidx.lifecycle.r0_2
import app.base.BaseFragment
import app.photos.PhotoImporter

class MainViewModel : ViewModel(), PhotoImporter {

  val imagesLiveData = q0_2<List<Uri>>(1)

  val cartLiveData = q0_2<Int>(1)

  val loadingLiveData = q0_2<Boolean>(1)

  val errorLiveData = q0_2<Boolean>(1)

  val navigationLiveData = q0_2<Any?>(1)

  val toastLiveData = q0_2<String>(1)
  val uploadLiveData = q0_2<Int>(1)

  val selectionState = r0_2<Boolean>()
  /**
   * Same object as selectionState, so a write through either name reaches observers of both.
   */
  val selectionLiveData = selectionState

  val observers = ArrayList<Observer<Any?>>()

  var currentScreenTitle: String? = null

  /** The tab or screen the user is on ("Catalog", ...), read by the catalog's add-to-cart tracking. */
  val currentScreen = r0_2<String>()

  /** The product whose photos the picker is choosing, kept while the picker is open. */
  var selectedProduct: String? = null

  /**
   * Set when the designer opens the photo picker; the picker's result clears it (selectionState, the same object,
   * MainActivityResultHandler). isPhotoPickerOpen is the same object too, read before opening.
   */
  val photoPickerOpen = selectionState
  val isPhotoPickerOpen = photoPickerOpen

  fun observe(lifecycleOwner: BaseFragment, observer: Observer<in List<Uri>>) {
    val liveData = imagesLiveData
    // Drop previously tracked observers before registering the new one
    if (liveData.hasObservers()) {
        for (o in observers) {
            liveData.removeObserver(o)
        }
    }
    observers.clear()
    // Bound to the fragment's lifecycle, so LiveData drops this observer when that lifecycle is
    // destroyed.
    liveData.observe(lifecycleOwner, observer)
    @Suppress("UNCHECKED_CAST")
    observers.add(observer as Observer<Any?>)
  }

  /**
   * Hands the picked or shared photos to the screen that observes imagesLiveData (gallery, cart or catalog);
   * the picker has closed.
   */
  override fun importPhotos(uris: List<Uri>) {
    photoPickerOpen.value = false
    imagesLiveData.setValue(uris)
  }

  /** Run once as the main host starts: the photo picker starts closed. */
  suspend fun loadInitialData() {
    photoPickerOpen.postValue(false)
  }

  /** Run when the connection is back: observers of the upload state get its last value again. */
  suspend fun onConnectionRestored() {
    uploadLiveData.value?.let { uploadLiveData.postValue(it) }
  }
}
