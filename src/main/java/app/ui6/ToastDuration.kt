package app.ui6

/** How long a toast shows (ItemListStore.addMessage): material3's SnackbarDuration (Short, Long, Indefinite). */
typealias e5 = androidx.compose.material3.SnackbarDuration
