package notifications

import com.google.firebase.messaging.RemoteMessage

/** Whether an FCM message is the CRM's (Renberix): its data carries the CRM's "_k" key with a value. */
object CartCallback {
    fun accepts(message: RemoteMessage): Boolean = !message.data["_k"].isNullOrEmpty()
}
