package appupdate

/** Play's in-app update client (app-update's AppUpdateManager), under the name app.handlers.UpdateManager gives it. */
typealias UpdateClient = com.google.android.play.core.appupdate.AppUpdateManager
