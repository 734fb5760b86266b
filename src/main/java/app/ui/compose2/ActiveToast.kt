package app.ui.compose2

/** A toast that ItemListStore holds: [internalId] is bumped on every upsert, [isSelected] marks it as leaving. */
data class ActiveToast(
    @JvmField val id: String,
    @JvmField val visuals: ToastVisuals,
    @JvmField val internalId: Int = 0,
    @JvmField val isSelected: Boolean = false,
)

/** ItemListStore's names for the toast payload and its kind. */
typealias ToastVisuals = PelreDorToastVisuals
typealias ToastStyle = ToastType
