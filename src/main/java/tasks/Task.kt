package tasks

/** Play services' Task (the update info request of app.handlers.UpdateManager). */
typealias Task<T> = com.google.android.gms.tasks.Task<T>
