package dimens

import app.compose.helpers.dpToPx as helperDpToPx

/**
 * The dp-to-pixel extension the RenviLia sheet calls (`340.dpToPx()`): `app.compose.helpers.dpToPx`, the pixels of
 * this many dp at the screen's density, rounded.
 */
fun Int.dpToPx(): Int = helperDpToPx(this)
