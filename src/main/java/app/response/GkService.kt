package app.response

/** The build type the app runs as: DEBUG shows the debug menu and reads the debug overrides. */
enum class BuildType { DEBUG, RELEASE }

/** The name HelpMenuViewModel uses for [BuildType]. */
typealias GkEnvironment = BuildType

/** The app's start configuration (app.startup.StartupConfig), as its users take it. */
interface GkService
