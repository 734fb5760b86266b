package app.firebase

/**
 * The app's remote configuration source (FirebaseConfigSource), as Koin gives it out; its users cast it to
 * FirebaseConfigSource for the config itself.
 */
interface ConfigSource
