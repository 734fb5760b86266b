/*
 * Opens the device camera from the gallery screen, and shows an error dialog if that fails. The
 * class is a function object. Invoking it logs a tap event, then calls prepareCamera and starts a
 * capture intent aimed at a newly inserted MediaStore image row. All of this runs inside
 * runCatching, so any exception along that path is reported, logged as a failure event and shown
 * as a dialog.
 */
package app.flags

import android.content.ContentValues
import android.content.Intent
import android.provider.MediaStore
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.quarera.pelredor.cvs.R
import com.quarera.pelredor.ui.gallery.TabGalleryFragment
import app.log.UiHelpers

class GalleryCameraAction(
    private val galleryFragment: TabGalleryFragment,
) : () -> Unit {

    override fun invoke() {
        // run makes the fragment the receiver, so analytics, prepareCamera, requireActivity and
        // getString all resolve against the gallery fragment.
        galleryFragment.run {
            analytics().sender.enqueueLog("ui_gallery_openCameraTapped", emptyMap())
            runCatching {
                prepareCamera()
                val context = requireActivity()

                // Camera capture intent writing into a new MediaStore image entry
                var cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                    // The insert creates the row the camera app is asked to write into. Its Uri is
                    // kept only in this extra.
                    putExtra(MediaStore.EXTRA_OUTPUT, context.contentResolver?.insert(  MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues()))
                }
                context.startActivity(cameraIntent)
                return@runCatching
            }.getOrElse {
                    // The false flag is passed through to logAndReport unchanged.
                    UiHelpers.logAndReport("safeExecute : $it", false)
                    // If the camera can't be opened, show the error dialog
                    analytics().sender.enqueueLog("ui_gallery_openCameraFailed", emptyMap())
                    val title = getString(R.string.camera_error_dialog_title)
                    val message = getString(R.string.camera_error_dialog_message)
                    val ok = getString(R.string.camera_error_dialog_ok)
                    MaterialAlertDialogBuilder(requireActivity()).apply {
                        setTitle(title)
                        setMessage(message)
                        setPositiveButton(ok) { _, _ -> }
                        setNegativeButton(null as CharSequence?) { _, _ -> }
                    }.create().show()
                }
        }
    }
}
