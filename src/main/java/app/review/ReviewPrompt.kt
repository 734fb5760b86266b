package app.review

/** The review prompt that MainActivity resolves through `app.main.KoinServiceProvider` (index 1); declared nowhere in the first commit, no member called, no Koin definition yet. */
interface ReviewPrompt
