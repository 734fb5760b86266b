package app.location

/** A location fix as [LocationUpdater]'s `lock` holds it (the second of its `address to location` pair). */
typealias LocationFix = android.location.Location
