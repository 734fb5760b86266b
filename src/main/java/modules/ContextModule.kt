package modules

import android.content.Context

/** The context of Play's in-app update component (app.handlers.UpdateManager passes the application context). */
class ContextModule(val context: Context, val unused: Boolean)
