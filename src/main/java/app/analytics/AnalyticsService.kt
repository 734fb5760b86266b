package app.analytics

/** The analytics service that `app.startup.ServiceLocator` resolves (index 13); no first-commit file declares it or calls a member of it, and Koin holds no definition of it yet. */
interface AnalyticsService
