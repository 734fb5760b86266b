package app.media3

/** The image store (MediaRepository implements it); the CRM tracker is given it. */
interface ImageUploadRepository
