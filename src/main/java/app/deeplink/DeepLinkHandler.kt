package app.deeplink

/** The deep-link handler that MainActivity resolves through `app.main.KoinServiceProvider` (index 0); declared nowhere in the first commit, no member called, no Koin definition yet. */
interface DeepLinkHandler
