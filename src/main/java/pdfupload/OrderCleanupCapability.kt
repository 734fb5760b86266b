package pdfupload

/** What the first commit's module binds `PdfUploader` as, and `app.startup.ServiceLocator` resolves (index 9); no member called, no Koin definition yet (PdfUploader is pending). */
interface OrderCleanupCapability
