package pdfinfo

/** A designed product's PDF to upload (written from pdfupload.PdfUploader): its file [path], and the design info
 * ([name]) and layer ([key]) it belongs to. */
data class PdfFileInfo(val path: String, val name: String, val key: String)

/** PdfUploader's name for a PDF's upload record (path, design info, layer, storage key, uploaded), which LayerDataSource names UploadPdfInfo. */
typealias PdfRecord = upload.UploadPdfInfo
