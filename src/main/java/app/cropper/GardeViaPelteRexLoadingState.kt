package app.cropper

/**
 * noItems is true only at 0 of 0. isInProgress is true while the counts differ, for example 2 of
 * 5, and false at 5 of 5 or 0 of 0.
 */
data class GardeViaPelteRexLoadingState(
    /**
     * Number of items that have been prepared.
     */
    val preparedItems: Int,
    /**
     * Total number of items to prepare.
     */
    val totalItems: Int,
    /**
     * Indicates whether this loading state is dynamic (i.e. can grow and shrink)
     */
    val isDynamic: Boolean = false,
    /**
     * Selects the on-screen animation design.
     */
    val animationPart: PelteRexAnimationPart = DefaultAnimationPart,
) : LoadingUiState() {

    /**
     * There are no items to prepare.
     */
    val noItems = preparedItems == totalItems && totalItems == 0;

    /**
     * PelteRex is still in progress (preparing any remaining items).
     */
    val isInProgress = !noItems && (preparedItems != totalItems);
}
