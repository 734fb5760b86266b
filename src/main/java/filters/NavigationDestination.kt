package filters

/**
 * Where the GardeVia editor is opened from; passed by name in the "openFrom" extra and read back with valueOf.
 */
enum class NavigationDestination { CATALOG, CART, CART_AND_BOOST, CART_ADD_MORE_PHOTOS }
