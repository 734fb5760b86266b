/*
 * Receives activity results for the main activity and, depending on the mode, hands picked photos
 * to the view model, opens the cart, or closes the activity.
 */
package app.main

import android.app.Activity
import android.net.Uri
import android.support.v4.media.session.a_2
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.navigation.importOverlay
import com.quarera.pelredor.cvs.R
import com.quarera.pelredor.ui.main.MainActivity

class MainActivityResultHandler(
    private val activity: MainActivity,
    private val mode: Int,
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        with(activity) {
            when (mode) {
                // A single nullable URI from the picker; selection state is cleared even when it
                // is null, so a cancelled pick still ends the selection.
                0 -> {
                    val singleUri = result as Uri?
                    if (singleUri != null) {
                        val uris = a_2.y(singleUri).toTypedArray()
                        @Suppress("UNCHECKED_CAST") mainViewModel.imagesLiveData.setValue(uris.toList() as List<Uri>)
                    }
                    mainViewModel.selectionState.value = false
                }

                // A list of URIs from the multi-picker is published as is, then the selection
                // ends.
                1 -> {
                    val uris = (result as List<Uri>).toTypedArray()
                    val viewModel = mainViewModel
                    viewModel.imagesLiveData.setValue(uris.toList())
                    viewModel.selectionState.value = false
                }

                // Only an OK result whose intent carries navigateToCart set to true closes the
                // overlay before the cart fragment is opened; a missing intent or extra does
                // nothing.
                2 -> {
                    val activityResult = result as ActivityResult
                    if (activityResult.resultCode == Activity.RESULT_OK &&
                        activityResult.data?.getBooleanExtra("navigateToCart", false) == true
                    ) {
                        closeOverlay()
                        importOverlay(R.id.cartFragment, navController, null)
                    }
                }

                else -> {
                    // Any result other than OK finishes the activity.
                    val activityResult = result as ActivityResult
                    if (activityResult.resultCode != Activity.RESULT_OK) {
                        finish()
                    }
                }
            }
        }
    }
}
