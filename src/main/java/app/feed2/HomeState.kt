package app.feed2

/** The home feed's state (HomeFeedViewModel.sectionsFlow): [Loading] until the feed is built, then [Success]. */
sealed class HomeState

/** The feed is being built from the remote configuration and the catalog. */
data object Loading : HomeState()
