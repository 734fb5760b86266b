// Stands in for the Renberix CRM SDK's push display (push.NotificationDisplayer), which RenberixTracker hands the
// CRM's FCM messages to: it posts the message's title and body as a notification on the message's channel.
package push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage

/** Shows one CRM push message as a notification. */
class NotificationDisplayer(private val message: RemoteMessage) {
    fun show(context: Context) {
        val data = message.data
        val channelId = data["channel_id"] ?: "renberix_default"
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val importance = data["channel_importance"]?.toIntOrNull() ?: NotificationManager.IMPORTANCE_DEFAULT
        manager.createNotificationChannel(NotificationChannel(channelId, data["channel_name"] ?: "Notifications", importance))
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(data["title"])
            .setContentText(data["body"])
            .setAutoCancel(true)
            .build()
        manager.notify((data["_k"] ?: message.messageId ?: "").hashCode(), notification)
    }
}
