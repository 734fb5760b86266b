package albums

/** The albums screen's empty state asks for the camera. */
data object OpenCamera : AlbumAction()
