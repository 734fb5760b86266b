// Stands in for Play services' App Set ID API (com.google.android.gms:play-services-appset, not served here): the
// id is a random UUID made on first use and kept in the app's SharedPreferences, scoped to the app.
package com.google.android.gms.appset

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

/** AppSet: gives the app's [AppSetIdClient]. */
object AppSet {
    @JvmStatic
    fun getClient(context: Context): AppSetIdClient = AppSetIdClient(context.applicationContext)
}

/** AppSetIdClient: answers the app set id at once. */
class AppSetIdClient internal constructor(private val context: Context) {
    val appSetIdInfo: Task<AppSetIdInfo>
        get() {
            val prefs = context.getSharedPreferences("appset_standin", Context.MODE_PRIVATE)
            val id = prefs.getString("id", null) ?: UUID.randomUUID().toString().also { prefs.edit().putString("id", it).apply() }
            return Tasks.forResult(AppSetIdInfo(id, AppSetIdInfo.SCOPE_APP))
        }
}

/** AppSetIdInfo: the id and its scope. */
class AppSetIdInfo(val id: String, val scope: Int) {
    companion object {
        const val SCOPE_APP = 1
        const val SCOPE_DEVELOPER = 2
    }
}
