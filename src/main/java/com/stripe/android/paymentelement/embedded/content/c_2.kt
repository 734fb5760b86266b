package com.stripe.android.paymentelement.embedded.content

import androidx.sqlite.SQLiteConnection
import app.database.EmbeddedContentUpdater

/**
 * A merged class of statement lambdas (not the payment library's code), by kind; written for the one kind built in the
 * build: 11, the second step of EmbeddedContentUpdater.updateEmbeddedContent, which inserts the memories through the
 * updater's insert adapter.
 */
class c_2(private val kind: Int, private val updater: EmbeddedContentUpdater, private val items: List<Any>) :
    (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        updater.contentFlow.insert(connection, items)
    }
}
