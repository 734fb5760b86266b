/*
 * Declares the Room database for cart, upload, order, log, layer, feature and custom-design data.
 * Each area has one abstract accessor returning its DAO, and the concrete subclass supplies the
 * implementations.
 */
package com.quarera.services.localDatasource.db

import androidx.room.RoomDatabase
import app.cart.db.CartCustomDesignInfoDao
import app.cart.db.CartDesignDao
import app.cart.db.FeaturesDao
import app.cart.db.LayerPositionDao
import app.cart.db.LogDeleter
import app.cart.db.OrderLatestDao
import app.cart.db.UploadImageDao

abstract class AppDatabase: RoomDatabase() {

    abstract fun cartItemDao(): CartDesignDao

    abstract fun uploadImageDao(): UploadImageDao

    abstract fun orderStateDao(): LogDeleter

    abstract fun logDao(): OrderLatestDao

    abstract fun layerDao(): LayerPositionDao

    abstract fun featureDao(): FeaturesDao

    abstract fun cartCustomDesignDao(): CartCustomDesignInfoDao

}
