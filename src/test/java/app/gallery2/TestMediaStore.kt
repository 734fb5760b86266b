/*
 * Serves media requests from an in-memory SQLite database that holds one table per volume. insert
 * picks the table from the URI's first path segment. query reads the same segment and, when a
 * fourth segment is present, treats it as a row id. openFile reuses query to find the row's _data
 * path and opens that file read-only. delete and update change nothing and report zero rows.
 */
package app.gallery2

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.File
import java.io.FileNotFoundException

/**
 * The device's MediaStore for tests (Robolectric has none): the images of the `external` and `internal` volumes,
 * one table each, queried by volume or by row (`content://media/<volume>/images/media[/id]`); a row opens as the
 * file its `_data` names.
 */
class TestMediaStore : ContentProvider() {

    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        // create(null) makes an in-memory database that lasts only as long as this provider
        // instance.
        db = SQLiteDatabase.create(null)
        for (volume in listOf("external", "internal")) {
            // The column names match the MediaStore keys the tests put, so ContentValues insert
            // without any mapping.
            db.execSQL(
                "CREATE TABLE $volume (_id INTEGER PRIMARY KEY AUTOINCREMENT, _display_name TEXT, _size INTEGER, " +
                    "width INTEGER, height INTEGER, date_added INTEGER, date_modified INTEGER, _data TEXT, " +
                    "orientation INTEGER, bucket_id TEXT, bucket_display_name TEXT, mime_type TEXT)"
            )
        }
        return true
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        val volume = uri.pathSegments[0]
        val id = uri.pathSegments.getOrNull(3)
        // A lookup by row id ignores the caller's selection, arguments and sort order.
        return if (id != null) db.query(volume, projection, "_id = ?", arrayOf(id), null, null, null)
        else db.query(volume, projection, selection, selectionArgs, null, null, sortOrder)
    }

    /**
     * Appends the new SQLite row id to the request URI, which gives the per-row URI that query and
     * openFile accept.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri =
        ContentUris.withAppendedId(uri, db.insert(uri.pathSegments[0], null, values))

    override fun getType(uri: Uri): String? = null

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        // A missing row and a null path both end in FileNotFoundException.
        val path = query(uri, arrayOf("_data"), null, null, null).use { if (it.moveToFirst()) it.getString(0) else null }
            ?: throw FileNotFoundException(uri.toString())
        return ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.MODE_READ_ONLY)
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0
}
