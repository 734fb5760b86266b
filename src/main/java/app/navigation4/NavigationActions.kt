package app.navigation4

/** What the screens hold NavigationHelper as (its openers: catalog, custom products, designer, GardeVia, help). */
interface NavigationActions
