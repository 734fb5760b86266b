// kotlinx.serialization.builtins under the name the order serializers call it by.
package ge

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

/**
 * kotlinx.serialization.builtins.BuiltinSerializersKt: `y(s)` is `s.nullable`. Also Room's DBUtil:
 * `I(db, isReadOnly, inTransaction, block)` is `performBlocking` (`app.coroutines.FlowStage` kind 0), and so is
 * `G(..)` (`app.imagecache.ImageCacheRepository`'s queries).
 */
object a_2 {
    @JvmStatic
    fun <R> I(db: androidx.room.RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (androidx.sqlite.SQLiteConnection) -> R): R =
        androidx.room.util.performBlocking(db, isReadOnly, inTransaction, block)

    @JvmStatic
    fun <R> G(db: androidx.room.RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (androidx.sqlite.SQLiteConnection) -> R): R =
        androidx.room.util.performBlocking(db, isReadOnly, inTransaction, block)

    @JvmStatic
    fun <T : Any> y(serializer: KSerializer<T>): KSerializer<T?> = serializer.nullable
}
