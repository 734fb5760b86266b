package app.handlers

/** The in-app update of the main host, as app.handlers.UpdateManager offers it (update.InAppUpdateManager's counterpart). */
interface UpdateController
