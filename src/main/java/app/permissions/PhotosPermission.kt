package app.permissions

/** The photo (media) read permission as the launch state reports it: full, selected photos only, or none. */
enum class PhotosPermission { UNLIMITED, PARTIAL, DENIED }
