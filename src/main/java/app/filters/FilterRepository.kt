package app.filters

/**
 * The photo filters of the editor, as the cart, mini-catalog, size-selection and design view models are given them
 * (they pass it on and read nothing from it); the editor's crop-item loader casts it to its implementation
 * ([FilterRepositoryImpl]) for the filter list and the default filter.
 */
interface FilterRepository
