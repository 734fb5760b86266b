package app.cropper

/**
 * The GardeVia screen's own view (the filters and the crop of one item at a time), as against the contact sheet's
 * [PlancheToggle]; [GardeViaSuccessState.viewType] starts with it.
 */
object FiltersCropViewType : PlancheActionBase()

/** A colour filter the effects panel offers ([GardeViaSuccessState.availableFilters]): the filter types. */
typealias EffectFilter = filters.FilterType
