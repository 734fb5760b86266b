/*
 * Sealed IllegalStateException family whose one case signals no uploaded images or pdfs.
 */
package com.quarera.services.order

sealed class PrepareOrderException: IllegalStateException() {
    data object NoImagesAndNoPdfsHaveBeenUploaded : PrepareOrderException()
}
