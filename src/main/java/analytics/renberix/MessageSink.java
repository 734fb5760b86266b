package analytics.renberix;

public interface MessageSink {
    // A screen enter and a product view, as AnalyticsEventLogger reports them to the CRM.
    void report(String screen);

    void trackProductViewed(String productId);

    // A CRM push that the push service hands on (its data carries the CRM's "_k" key).
    void handleFcmMessage(com.google.firebase.messaging.RemoteMessage remoteMessage, com.quarera.pelredor.features.fcm.FcmMessageService context);

    // Bit 2 of the mask means the tag was omitted and defaults to null.
    static void pushMessageDefault(MessageSink sink, String message, String tag, int mask) {
        String resolvedTag = (mask & 2) != 0 ? null : tag;
        ((DefaultMessageSink) sink).pushMessage(message, resolvedTag, null);
    }
}
