package app.crop

/** How this launch stands to the installed version: a first install, an update, or the same version as before. */
enum class AppMode { INSTALL, UPDATE, CLASSIC }
