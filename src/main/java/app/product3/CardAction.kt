package app.product3

/** The two actions of the card mini-catalog's offer sheet (CardActionHandler): each hides the sheet. */
sealed interface CardAction

data object CardActionPrimary : CardAction

data object CardActionSecondary : CardAction
