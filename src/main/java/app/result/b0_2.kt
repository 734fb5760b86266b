package app.result

/** The same merged holder of library statics as a8.b0_2 (u: Room's getColumnIndexOrThrow, J: throwOnFailure). */
typealias b0_2 = a8.b0_2
