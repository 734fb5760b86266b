package p9

/**
 * The two delegates a maps SDK initialiser (common.AppUtils.initialize) gets from its renderer's creator (rc.d_2.T and
 * V) and keeps in AppUtils.mapsDelegate and AppUtils.renderDelegate; written from those callers, no member is called.
 * - d_2: the camera update factory's delegate; c_2: the bitmap descriptor factory's delegate.
 */
interface d_2

interface c_2
