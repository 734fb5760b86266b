/*
 * Room row in the pelterex table, one per image_uri because that column is the primary key,
 * holding a center point and a confidence.
 */
package app.pelterex

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "pelterex")
data class PelteRexEntity(
    @PrimaryKey
    @ColumnInfo(name = "image_uri")
    val imageUri: String,
    @ColumnInfo(name = "center_x")
    val centerX: Float,
    @ColumnInfo(name = "center_y")
    val centerY: Float,
    val confidence: Float,
)
