@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

// kotlinx.serialization.builtins under the name the order serializers call it by.
package ge

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

/**
 * kotlinx.serialization.builtins.BuiltinSerializersKt: `y(s)` is `s.nullable`. Also Room's DBUtil:
 * `I(db, isReadOnly, inTransaction, block)` is `performBlocking` (`app.coroutines.FlowStage` kind 0), and so is
 * `G(..)` (`app.imagecache.ImageCacheRepository`'s queries).
 * Also the theme's getters (the design tokens of package fk, read from their locals): `t(composer)` the colours,
 * `C(composer)` the spacings, `A(composer)` the shapes, `D(composer)` the text styles (`ge.a_2.C(impl).h`).
 */
object a_2 {
    @JvmStatic fun t(composer: androidx.compose.runtime.Composer): fk.e_2 = composer.consume(fk.f_2.a)

    @JvmStatic fun C(composer: androidx.compose.runtime.Composer): fk.p_2 = composer.consume(fk.q_2.a)

    @JvmStatic fun A(composer: androidx.compose.runtime.Composer): fk.n = composer.consume(fk.o.a)

    @JvmStatic fun D(composer: androidx.compose.runtime.Composer): fk.s = composer.consume(fk.t_2.a)

    @JvmStatic
    fun <R> I(db: androidx.room.RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (androidx.sqlite.SQLiteConnection) -> R): R =
        androidx.room.util.performBlocking(db, isReadOnly, inTransaction, block)

    @JvmStatic
    fun <R> G(db: androidx.room.RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (androidx.sqlite.SQLiteConnection) -> R): R =
        androidx.room.util.performBlocking(db, isReadOnly, inTransaction, block)

    @JvmStatic
    fun <T : Any> y(serializer: KSerializer<T>): KSerializer<T?> = serializer.nullable
}
