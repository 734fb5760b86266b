package app.images

/**
 * The photo whose smart crop app.presets.PelteRexRepository computes (its continuations keep it as `L$0`), written
 * from its callers: the photo's uri, which keys the crop cache.
 */
data class ImageSource(val imageUri: String)
