package y6

/** Room's RoomDatabase under the name `app.coroutines.FlowStage` (kind 0) and the Room helpers give it. */
typealias u_2 = androidx.room.RoomDatabase
