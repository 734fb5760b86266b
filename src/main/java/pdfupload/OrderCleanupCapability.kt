package pdfupload

/** What the first commit's module binds `PdfUploader` as, and `app.startup.ServiceLocator` resolves (index 9); no member called. */
interface OrderCleanupCapability

/** The name PdfUploader gives the same interface. */
typealias PdfSyncService = OrderCleanupCapability
