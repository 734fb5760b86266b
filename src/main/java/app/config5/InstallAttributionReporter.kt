/*
 * Turns Play install referrer strings into attribution models and queues them for upload. Each
 * parsing method splits the referrer on "&", picks out the parameters it needs and builds an
 * AttributionDomainModel. reportAttribution then stamps the market, and enqueueInstallReport
 * serializes the model with Moshi and hands it to a unique, network-constrained WorkManager job.
 * The "install_tracker" key gates two things: the failure report, checked in featureFlags, and
 * attaching the Adjust attribution listener, checked in Adjust's own preferences.
 */
package app.config5

import adjust.AdjustAttributionListener
import adjust.AdjustTracker
import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.quarera.core.model.attribution.AttributionDomainModel
import com.quarera.services.attribution.InstallRefererReportWorker
import com.squareup.moshi.Moshi
import java.util.regex.Pattern
import log.LoggerHolder
import storage.keyvalue.KeyValueStorage

internal class InstallAttributionReporter(
  context: Context,
  val featureFlags: KeyValueStorage,
  val adjustSetup: AdjustTracker,
) {

  val workManager: WorkManager

  val constraints: Constraints

  init {
    workManager = WorkManager.getInstance(context)
    // Built once here and shared by every request, so queued uploads wait until the device has a
    // connected network.
    constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
  }

  /**
   * Unlike reportAttribution, this passes true for the referer flag and forwards the error text.
   * Nothing is queued when featureFlags already holds "install_tracker".
   */
  fun reportInstallFailure(errorMessage: String) {
    val alreadyRegistered = featureFlags.contains("install_tracker")
    if (!alreadyRegistered) {
      LoggerHolder.d("InstallReferrer: !alreadyRegistered")
      // report google install attribution as default
      val attribution = AttributionDomainModel(
        networkName = "No Referrer",
        trackerName = "No Referrer",
        referrer = "",
      )
      LoggerHolder.d("reportInstall attribution failed: $attribution")
      attribution.market = "Google"
      enqueueInstallReport(attribution, true, errorMessage)
    }
  }

  fun reportGoogleOrganicSearch(referrer: String) {
    val splittedParameter = referrer.split("&")

    var term: String? = null

    // matches() must cover the whole parameter, so the lazy group still stretches to its end and
    // the test acts as a "utm_term=" prefix check. If several parameters match, the last one wins.
    // Example: "utm_source=google&utm_medium=organic&utm_term=shoes" gives term "shoes".
    splittedParameter.forEach { parameter ->
      val regex = "utm_term=(.*?)"
      val pattern = Pattern.compile(regex)
      val matcher = pattern.matcher(parameter)
      if (matcher.matches()) {
        term = parameter.replace("utm_term=", "")
      }
    }
    // With no utm_term parameter, term stays null and the tracker name becomes "Google Organic
    // Search::null".
    val googleOrganicSearch = AttributionDomainModel(
      networkName = "Google Organic Search",
      campaignName = term,
      trackerName = "Google Organic Search::$term",
      referrer = referrer,
    )
    reportAttribution(googleOrganicSearch)
  }

  fun reportGoogleUniversalAppCampaigns(referrer: String) {
    val splittedParameter = referrer.split("&")

    // Stays "Search" when there is no network parameter or its code is not d, g or s.
    var googleNetwork = "Search"
    var campaignId: String? = null

    splittedParameter.forEach { parameter ->
      run {
        fun regex(regex: String) = run {
          val pattern = Pattern.compile(regex)
          pattern.matcher(parameter)
        }

        val networkMatcher = regex("network=(.*?)")
        if (networkMatcher.matches()) {

          val currentNetwork = parameter.replace("network=", "")
          // d: display, g: search, s: youtube
          if (currentNetwork.isNotEmpty() && currentNetwork == "d") {
            googleNetwork = "Display"
          }
          if (currentNetwork.isNotEmpty() && currentNetwork == "g") {
            googleNetwork = "Search"
          }
          if (currentNetwork.isNotEmpty() && currentNetwork == "s") {
            googleNetwork = "YouTube"
          }
        }

        val campaignidMatcher = regex("campaignid=(.*?)")
        if (campaignidMatcher.matches()) {
          campaignId = parameter.replace("campaignid=", "")
        }
      }
    }

    // Example: "gclid=x&network=s&campaignid=123" yields campaign "YouTube (123)" and tracker
    // "Google Universal App Campaigns::YouTube::123". A missing campaignid appears as "null" in
    // both strings.
    val universalAppCampaigns =
        AttributionDomainModel(
          networkName = "Google Universal App Campaigns",
          campaignName = "$googleNetwork ($campaignId)",
          trackerName = "Google Universal App Campaigns::$googleNetwork::$campaignId",
          referrer = referrer,
        )

    reportAttribution(universalAppCampaigns)
  }

  fun reportPelreDor(referrer: String) {
    val splittedParameter = referrer.split("&")

    var campaignName: String? = null

    splittedParameter.forEach { parameter ->
      run {
        fun regex(regex: String) = run {
          val pattern = Pattern.compile(regex)
          pattern.matcher(parameter)
        }

        // Uses the same whole-parameter prefix match as the other parsers. The last utm_campaign
        // value wins, and with none the name stays null.
        val campaignMatcher = regex("utm_campaign=(.*?)")
        if (campaignMatcher.matches()) {
          campaignName = parameter.replace("utm_campaign=", "")
        }
      }
    }

    val pelreDorAttribution = AttributionDomainModel(
      networkName = "PelreDor",
      campaignName = campaignName,
      trackerName = "PelreDor::$campaignName",
      referrer = referrer,
    )
    reportAttribution(pelreDorAttribution)
  }

  companion object {

    /**
     * Serves as the fallback when the referrer is missing or unrecognized. The listener is
     * attached only while Adjust's preferences, not featureFlags, lack "install_tracker".
     */
    @JvmStatic
    fun registerAdjustListener(reporter: InstallAttributionReporter) {
      val alreadyRegistered = reporter
        .adjustSetup
        .preferences
        .contains("install_tracker")
      if (!alreadyRegistered) {
        reporter.adjustSetup.config.setOnAttributionChangedListener(
          AdjustAttributionListener(reporter.adjustSetup)
        )
      }
    }
  }

  /**
   * This is the common exit for successful parses. It sets market to "Google" on the caller's
   * object and queues the model with referer false and an empty error message.
   */
  fun reportAttribution(attribution: AttributionDomainModel) {
    LoggerHolder.d("reportInstall attribution: $attribution")
    attribution.market = "Google"
    enqueueInstallReport(attribution, false, "")
  }

  fun enqueueInstallReport(
    attribution: AttributionDomainModel,
    referer: Boolean,
    errorMessage: String
  ) {
    // A serialization failure is swallowed and leaves "attributionModel" null, but the work is
    // still queued with the error message and flag.
    val attributionAdapter = Moshi.Builder().build().adapter(AttributionDomainModel::class.java)
    val jsonAttribution = try {
      attributionAdapter.toJson(attribution)
    } catch (e: Throwable) {
      null
    }

    val data = workDataOf(
      "attributionModel" to jsonAttribution,
      "errorMessage" to errorMessage,
      "referer" to referer,
    )

    val installReportWorkRequest =
      OneTimeWorkRequest.Builder(InstallRefererReportWorker::class.java)
        .setInputData(data)
        .setConstraints(constraints)
        .addTag("InstallReportWorker")
        .build()

    // Because of KEEP under this fixed unique name, a request made while an earlier install report
    // is still queued or running is discarded instead of replacing it.
    workManager.run {
      beginUniqueWork("InstallRefererReportWorker", ExistingWorkPolicy.KEEP, installReportWorkRequest)
          .enqueue()
    }
  }
}
