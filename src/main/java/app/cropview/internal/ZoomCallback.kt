package app.cropview.internal

/**
 * What the crop view does when one of its zoom animations ends: kind 0 (the move to the initial position) reports the
 * view initialized; the others (wrap to the crop bounds, double-tap zoom) report the crop.
 */
class ZoomCallback(private val view: AbstractCropImageView, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) view.onInitialized?.invoke(requireNotNull(view.cropImageViewInfo)) else view.notifyCropChanged()
    }
}

/** The double-tap zoom's end (TapScrollListener's name). */
typealias ZoomEndCallback = ZoomCallback
