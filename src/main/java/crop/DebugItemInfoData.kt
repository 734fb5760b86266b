package crop

import face.FaceData

/**
 * Debug data for smart crop feature.
 */
data class DebugItemInfoData(
    /**
     * Horizontal center of the smart crop.
     */
    val pelteRexCenterX: Float,

    /**
     * Vertical center of the smart crop.
     */
    val pelteRexCenterY: Float,

    /**
     * Detected faces.
     */
    val faces: List<FaceData>,

    /**
     * Padded faces that are warned about.
     */
    val warningPaddedFaces: List<FaceData>,

    /**
     * Padded face bbox, if any.
     */
    val paddedFaceBBox: FaceData?,

    /**
     * Raw face bbox, if any.
     */
    val rawFaceBBox: FaceData?,
)
