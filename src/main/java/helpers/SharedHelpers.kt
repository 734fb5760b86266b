package helpers

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CenterFocusStrong
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * defaultExtras(owner) = Koin's view model extras (y6.v_2.j); stepTwoContent() = the icon of the smart-crop loading
 * screen's step 2 ("Centering your photos"), Icons.Filled.CenterFocusStrong (the first commit's own vector is not
 * in it).
 */
object SharedHelpers {
    fun defaultExtras(owner: ViewModelStoreOwner): CreationExtras = y6.v_2.j(owner)

    fun stepTwoContent() = Icons.Filled.CenterFocusStrong
}
