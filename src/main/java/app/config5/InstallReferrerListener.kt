/*
 * Receives the Play Install Referrer setup result and, on a fresh install, routes the referrer
 * string to the matching InstallAttributionReporter method. onInstallReferrerSetupFinished checks
 * the launch state first, then passes the fetched details to handleReferrerDetails on success.
 * Unsupported devices take the same path with null, while the other outcomes queue a failure
 * report. handleReferrerDetails classifies the referrer unless "install_tracker" is already
 * stored, falls back to the Adjust listener, then logs an analytics event with the raw referrer.
 */
package app.config5

import app.analytics3.AttributionEvents
import analytics.AttributionEventsImpl
import analytics.LaunchStateSource
import android.app.Application
import android.os.RemoteException
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.quarera.core.model.attribution.AttributionDomainModel
import app.crop.AppMode
import log.LoggerHolder
import reporting.logAndReport
import reporting.reportThrowable

internal class InstallReferrerListener(
  application: Application,
  val analytics: AttributionEvents,
  val launchStateSource: LaunchStateSource,
  val attributionReporter: InstallAttributionReporter
) :
    InstallReferrerStateListener {
  /**
   * Ended at the close of both handleReferrerDetails and onInstallReferrerSetupFinished, so the OK
   * path ends it twice.
   */
  val referrerClient =
    InstallReferrerClient.newBuilder(application.applicationContext)
        .build()

  /**
   * A null argument means no referrer is available, so attribution goes to Adjust. The analytics
   * event below is still logged, with an empty referrer.
   */
  fun handleReferrerDetails(referrerDetails: ReferrerDetails?) {
    val reporter = attributionReporter
    if (referrerDetails == null) {
      InstallAttributionReporter.registerAdjustListener(reporter)
    } else {
      val installReferrer: String = referrerDetails.installReferrer
      val alreadyRegistered = reporter
          .featureFlags
          .contains("install_tracker")

      LoggerHolder.d("InstallReferrer: attribute install")

      // When the key is already present, classification is skipped but the referrer still reaches
      // the analytics event below.
      if (!alreadyRegistered) {
        try {
          LoggerHolder.d("InstallReferrer: !alreadyRegistered: referrer: $installReferrer")
          // The first matching branch wins, so a referrer with both utm_source=PelreDor and
          // gclid counts as PelreDor. Organic needs an exact match, and the checks are
          // case-sensitive.
          when {
            installReferrer == "utm_source=google-play&utm_medium=organic" -> {
              // report google install attribution as google
              reporter.reportAttribution(
                AttributionDomainModel(
                  networkName = "Organic",
                  trackerName = "Organic",
                  referrer = installReferrer,
                )
              )
            }
            installReferrer.contains("utm_source=PelreDor", false) -> {
              // report app install attribution from PelreDor
              reporter.reportPelreDor(installReferrer)
            }
            installReferrer.contains("gclid", false) -> {
              // report google install attribution as google Universal App Campaign
              reporter.reportGoogleUniversalAppCampaigns(installReferrer)
            }
            installReferrer.contains(
                "utm_source=google&utm_medium=organic",
                false
            ) -> {
              // report google install attribution as google Organic Search
              reporter.reportGoogleOrganicSearch(installReferrer)
            }
            // Example: "clickid=abc123" gives campaign name "abc123". replace removes every
            // occurrence of "clickid=", not only the leading one.
            installReferrer.startsWith("clickid=", false) -> {
              // report impact install setup
              val clickId = installReferrer.replace("clickid=", "")
              reporter.reportAttribution(
                AttributionDomainModel(
                  networkName = "Impact",
                  campaignName = clickId,
                  trackerName = "Impact",
                  referrer = installReferrer,
                )
              )
            }
            else -> {
              // Referrers that match none of the patterns above are left for the Adjust
              // attribution listener.
              InstallAttributionReporter.registerAdjustListener(reporter)
            }
          }
        } catch (e: Throwable) {
          // Any throwable from parsing or enqueueing is logged and reported, then turned into a
          // failure upload carrying the exception message.
          logAndReport("InstallReferrer: report install failed :${e.message}", true)
          reporter.reportInstallFailure("report install failed :${e.message}")
        }
      }
    }

    val installReferrer = referrerDetails?.installReferrer
    (analytics as AttributionEventsImpl).eventLogger.logEvent(
        "app_attribution_install_referrer",
        mapOf("referrer" to (installReferrer ?: ""))
    )
    referrerClient.endConnection()
  }

  override fun onInstallReferrerSetupFinished(responseCode: Int) {
    // Only a launch resolved as AppMode.INSTALL is attributed. Any other mode skips straight to
    // closing the connection.
    val launchStateData = launchStateSource.installStateResolver.resolveInstallState()
    LoggerHolder.d("launchStateData : $launchStateData")
    if (launchStateData == AppMode.INSTALL) {
      val reporter = attributionReporter

      when (responseCode) {
        InstallReferrerClient.InstallReferrerResponse.OK -> {
          try {
            LoggerHolder.i("InstallReferrer connected")
            // Reading the details can throw RemoteException, which is caught below and queued as a
            // failure report.
            val response = referrerClient.installReferrer
            handleReferrerDetails(response)
          } catch (e: RemoteException) {
            e.printStackTrace()
            e.reportThrowable()
            reporter.reportInstallFailure("install referrer remote exception thrown: ${e.message}")
          }
        }
        InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
          LoggerHolder.e("InstallReferrer: Feature not supported")

          // An unsupported device is treated like a missing referrer, which hands attribution to
          // Adjust.
          handleReferrerDetails(null)
        }
        InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
          LoggerHolder.e("InstallReferrer: Unable to connect to the service")
          reporter.reportInstallFailure("install referrer service unavailable")
        }
        else -> {
          LoggerHolder.e("InstallReferrer: responseCode not found.")
          reporter.reportInstallFailure("install referrer response code not found: $responseCode")
        }
      }
    }
    // Runs for every response code and launch state, including the paths that never reach
    // handleReferrerDetails.
    referrerClient.endConnection()
  }

  override fun onInstallReferrerServiceDisconnected() {
    // No-op.
  }
}
