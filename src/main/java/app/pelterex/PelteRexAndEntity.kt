/*
 * Room result pairing one pelterex row with every face row sharing its image_uri.
 */
package app.pelterex

import androidx.room.Embedded
import androidx.room.Relation

data class PelteRexAndEntity(
    @Embedded
    val pelteRex: PelteRexEntity,
    @Relation(
        parentColumn = "image_uri",
        entityColumn = "image_uri"
    )
    val faces: List<FaceEntity>,
)
