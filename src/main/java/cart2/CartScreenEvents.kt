package cart2

/**
 * The cart events without an item, named by `CartViewModel.onEvent` (each logs its analytics event; [ItemsCleared]
 * clears the cart, [AddFinished] ends a duplicate or replace in progress); [RemovalConfirmed] comes before the removal
 * that an item's remove dialog confirms, [ContinueClicked] from `app.actions2.ConditionalToggleAction`.
 */
data object ItemsCleared : CartScreenEvent()
data object AddFinished : CartScreenEvent()
data object ClearCartTapped : CartScreenEvent()
data object AddNewProductsTapped : CartScreenEvent()
data object AddPhotosTapped : CartScreenEvent()
data object FeedbackTapped : CartScreenEvent()
data object LimitReached : CartScreenEvent()
data object ItemsLimitReached : CartScreenEvent()
data object DeleteUpscalableShown : CartScreenEvent()
data object DeleteUpscalableBoostTapped : CartScreenEvent()
data object DeleteUpscalableRemoveTapped : CartScreenEvent()
data object RemovalConfirmed : CartScreenEvent()
data object ContinueClicked : CartScreenEvent()
