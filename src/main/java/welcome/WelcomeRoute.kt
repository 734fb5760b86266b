package welcome

/** The welcome graph's start destination (ScreensKt.WelcomeNavHost): the onboarding step app.onboarding.OnBoarding. */
val WelcomeRoute: Any get() = app.onboarding.OnBoarding.INSTANCE
