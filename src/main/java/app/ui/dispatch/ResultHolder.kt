package app.ui.dispatch

import org.json.JSONArray

/**
 * The cart design tables' id lists (`cartDesignPageIds`, `layers`) in one text column, as EntityUpdateAdapter
 * (flags 2 and 3) binds them: a JSON array, as migration 28 and CartDesignDao_Impl write them.
 */
object ResultHolder {
    fun encodeList(ids: List<String>): String = JSONArray(ids).toString()
}
