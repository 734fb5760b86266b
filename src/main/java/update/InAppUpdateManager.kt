package update

/** The Play in-app update, offered by the main host (InAppUpdateManagerImpl). */
interface InAppUpdateManager
