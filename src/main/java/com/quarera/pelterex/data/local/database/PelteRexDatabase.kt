/*
 * Declares the database type whose one member hands out the FaceDao.
 */
package com.quarera.pelterex.data.local.database

import dao.FaceDao
import app.compose.helpers.u_2

abstract class PelteRexDatabase : u_2() {

    abstract fun faceDao(): FaceDao
}
