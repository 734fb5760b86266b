package datasource

import app.cart.db.UploadImageDao

/** The local photo store that app.media3.MediaRepository reads and writes: the upload records' [dao] (AppDatabase.uploadImageDao). */
class MediaSource(val dao: UploadImageDao)
