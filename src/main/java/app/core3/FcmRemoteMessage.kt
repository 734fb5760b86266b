package app.core3

/** The FCM message as the CRM tracker's push handler names it: firebase-messaging's RemoteMessage. */
typealias FcmRemoteMessage = com.google.firebase.messaging.RemoteMessage
