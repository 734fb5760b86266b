package pdfinfo

/** A designed product's PDF to upload (written from pdfupload.PdfUploader): its file [path], and the design info
 * ([name]) and layer ([key]) it belongs to. */
data class PdfFileInfo(val path: String, val name: String, val key: String)

/** The upload record of a PDF (written from pdfupload.PdfUploader): where it was stored and whether the upload
 * succeeded; a failed upload is recorded with an empty [storageKey] and [uploaded] false. */
data class PdfRecord(val path: String, val name: String, val key: String, val storageKey: String, val uploaded: Boolean)
