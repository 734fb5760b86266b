// Stands in for the app's Renberix CRM tracker (analytics.renberix.RenberixTracker, still pending: it waits for the
// push service, UiHelpers and the app's helpers) where AnalyticsEventLogger reports to it. The real tracker sends
// only while the remote config's crmServiceEnabled is on, which the Remote Config stand-in never sets, so this one
// sends nothing.
package analytics.renberix

/** Screen enters and product views for the CRM: none is sent. */
class CrmSink : MessageSink {
    override fun report(screen: String) = Unit

    override fun trackProductViewed(productId: String) = Unit
}
