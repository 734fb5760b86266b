package app.subscribe

/** The marketing subscription service (SubscribeUseCase implements it); the CRM tracker is given it. */
interface SubscribeService
