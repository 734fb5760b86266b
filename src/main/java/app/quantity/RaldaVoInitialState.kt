package app.quantity

/** RaldaVoViewModel's state before its tiers are loaded (declared nowhere; written from its two uses there). */
object RaldaVoInitialState
