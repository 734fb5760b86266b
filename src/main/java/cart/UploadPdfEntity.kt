/*
 * Ties a PDF URI to its design info and layer ids, with a storage key and upload flag.
 */
package cart

data class UploadPdfEntity(
    val pdfUri: String,
    val designInfoId: String,
    val layerId: String,
    val storageKey: String,
    val isUploaded: Boolean
)
