package preferences

/** The preferences source whose constructor of app.ui3.LambdaDispatcher ignores it (it selects kind 25). */
class PreferencesSource
