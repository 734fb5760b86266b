package com.stripe.android.ui.core.elements

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * A merged class of statement lambdas (not the payment library's code), by kind; written for the one kind built in the
 * build: 28, the first step of EmbeddedContentUpdater.updateEmbeddedContent, which empties `gallery_memories` before
 * the new memories are written.
 */
class j_2(private val kind: Int) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        connection.execSQL("DELETE FROM `gallery_memories`")
    }
}
