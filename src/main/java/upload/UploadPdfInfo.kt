package upload

/**
 * The upload record of a designed product's PDF (written from app.designinfo.data.LayerDataSource, which maps it to and
 * from cart.UploadPdfEntity field by field; pdfupload.PdfUploader names it pdfinfo.PdfRecord): the PDF's [pdfUri], the
 * design info and layer it belongs to, where it was stored and whether the upload succeeded (a failed upload is
 * recorded with an empty [storageKey] and [isUploaded] false).
 */
data class UploadPdfInfo(
    val pdfUri: String,
    val designInfoId: String,
    val layerId: String,
    val storageKey: String,
    val isUploaded: Boolean,
)
