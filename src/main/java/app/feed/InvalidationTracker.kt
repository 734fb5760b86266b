package app.feed

/** The home data's invalidation tracker that `app.startup.ServiceLocator` resolves (index 21); declared nowhere in the first commit, no member called, no Koin definition yet. */
interface InvalidationTracker
