package app.network2

/** The cart items' repository that `app.startup.ServiceLocator` resolves (index 17); declared nowhere in the first commit, no member called by the files in the build, no Koin definition yet. */
interface CartItemsRepository
