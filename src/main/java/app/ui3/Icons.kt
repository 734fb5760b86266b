/*
 * Groups seventeen icon values of type c_2 under fixed names in one immutable data class, so the
 * set can be passed and compared as a unit.
 */
package app.ui3

import u2.c_2

data class Icons(
    val close: c_2,
    val checkCircle: c_2,
    val schedule: c_2,
    val chevronForward: c_2,
    val gridView: c_2,
    val photo: c_2,
    val moreVert: c_2,
    val warning: c_2,
    val remove: c_2,
    val add: c_2,
    val removeCart: c_2,
    val changeProduct: c_2,
    val edit: c_2,
    val duplicate: c_2,
    val cartRemove: c_2,
    val help: c_2,
    val delete: c_2
)
