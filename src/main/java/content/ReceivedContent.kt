package content

import android.content.ClipData

/** Content received by a text field (foundation's TransferableContent), as app.assetview.ActionDispatcher kind 3 reads it. */
class ReceivedContent(val clipData: ClipData)
