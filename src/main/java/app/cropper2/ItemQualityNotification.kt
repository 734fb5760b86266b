/*
 * Carries a notification kind for one item and product, plus an optional editor command.
 */
package app.cropper2

import app.cropper.EditorCommandBase

data class ItemQualityNotification(
    val itemId: String,
    val productId: String,
    val notification: NotificationKind,
    val event: EditorCommandBase?,
)
