/*
 * Looks up the width and height pair for an image URI through the repository's context, making the
 * same getImageSize call whatever the flags value.
 */
package app.gallery2

import android.net.Uri
import app.image.getImageSize

internal class UriMapperFunction(
    private val repository: GalleryRepository,
    private val flags: Int
) : Function1<Uri, Pair<Int?, Int?>?> {


    override operator fun invoke(uri: Uri): Pair<Int?, Int?> {
        return when(flags){
            0-> repository.context.getImageSize(uri)
            else -> repository.context.getImageSize(uri)
        }



}



}
