package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.pelterex.FaceEntity
import app.pelterex.PelteRexEntity

/**
 * The smart crop cache of PelteRexDatabase: one crop centre per image (`smart_crop`) and the faces found in it
 * (`face`). The queries are those of the first commit's dispatchers (SqlStatementRunner kinds 13-15, CropActionHandler
 * kinds 25-26); FaceDao_Impl runs them.
 */
@Dao
interface FaceDao {

    @Query("SELECT * FROM smart_crop WHERE uri = ?")
    suspend fun getPelteRex(uri: String): PelteRexEntity?

    @Query("SELECT * FROM face WHERE imageUri = ?")
    suspend fun getFaces(imageUri: String): List<FaceEntity>

    @Query("DELETE FROM face WHERE imageUri = ?")
    suspend fun deleteFaces(imageUri: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPelteRex(entity: PelteRexEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFaces(faces: List<FaceEntity>)
}
