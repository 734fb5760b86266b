package welcome

/**
 * The welcome graph's start destination (ScreensKt.WelcomeNavHost): the onboarding step app.onboarding.OnBoarding, by
 * its route name as the graph (welcomegraph.GraphBuilderLambda) registers it.
 */
val WelcomeRoute: Any get() = app.onboarding.OnBoarding.INSTANCE.toString()
