package app.upload2

/** The order analytics gateway that `app.startup.ServiceLocator` resolves (index 5); declared nowhere in the first commit, no member called by the files in the build, no Koin definition yet. */
interface OrderAnalyticsGateway
