package designresources

import android.content.Context

/** What the designer's pages are built with: the context their layer views are made in. */
class DesignResources(val context: Context)
