package analytics.renberix;

public interface MessageSink {
    // A screen enter and a product view, as AnalyticsEventLogger reports them to the CRM.
    void report(String screen);

    void trackProductViewed(String productId);

    // Bit 2 of the mask means the tag was omitted and defaults to null.
    static void pushMessageDefault(MessageSink sink, String message, String tag, int mask) {
        String resolvedTag = (mask & 2) != 0 ? null : tag;
        ((DefaultMessageSink) sink).pushMessage(message, resolvedTag, null);
    }
}
