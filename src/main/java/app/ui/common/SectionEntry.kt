package app.ui.common

/** The service that `app.startup.ServiceLocator` resolves for any index above 21; declared nowhere in the first commit, no member called, no Koin definition yet. */
interface SectionEntry
