package app.cart.db

import androidx.room.RoomDatabase

/** The AppDatabase DAOs that no caller reads yet: each holds its database, as Room's compiler writes them. */
class FeaturesDao_Impl(private val database: RoomDatabase) : FeaturesDao

class CartCustomDesignInfoDao_Impl(private val database: RoomDatabase) : CartCustomDesignInfoDao

class UploadImageDao_Impl(private val database: RoomDatabase) : UploadImageDao

class OrderLatestDao_Impl(private val database: RoomDatabase) : OrderLatestDao

class LayerPositionDao_Impl(private val database: RoomDatabase) : LayerPositionDao
