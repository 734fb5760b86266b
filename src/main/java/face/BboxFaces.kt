package face

/** Pair of raw and padded face data */
data class BboxFaces(
    val rawFace: FaceData?,
    val paddedFace: FaceData?,
)
