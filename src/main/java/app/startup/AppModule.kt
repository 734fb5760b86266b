package app.startup

import org.koin.dsl.module

/**
 * The app's Koin definitions, loaded by AppInitializer action 0 at start. The first commit gathers them in app.core2.LambdaDispatcher kind 12 (the
 * app.modules.* modules); each definition joins here when its class is in the build.
 */
val appModule = module {
}
