/*
 * Finishes attribution handling once Adjust returns the advertising id. The attribution fields and
 * the id are packed into an AdjustAttributionInfo. That object and the AttributionDomainModel
 * passed in are each serialized to JSON with Moshi. Both strings go as input data to a one-time
 * AdjustInstallReferReporterWorker request, which is enqueued as unique work. Last, a preference
 * flag is set.
 */
package adjust

import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.workDataOf
import app.result.WorkEnvironment
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.OnAdidReadListener
import com.quarera.core.model.attribution.AttributionDomainModel
import com.quarera.services.attribution.adjust.AdjustAttributionInfo
import com.quarera.services.attribution.adjust.AdjustInstallReferReporterWorker
import com.squareup.moshi.Moshi

class AttributionSaver(
    private val adjustAttribution: AdjustAttribution,
    private val deps: AdjustTracker,
    private val attributionDomainModel: AttributionDomainModel,
) : OnAdidReadListener {
    override fun onAdidRead(adid: String?) {
        // The adid must be non-null here, because it is asserted with !! further down; every other
        // nullable field has a fallback.
        val attributionInfo = with(adjustAttribution) {
            // Missing text fields, and a missing cost amount, become empty strings rather than nulls.
            AdjustAttributionInfo(
                trackerToken ?: "",
                trackerName ?: "",
                trackerToken.toString(),
                network ?: "",
                campaign ?: "",
                adgroup ?: "",
                creative ?: "",
                clickLabel ?: "",
                adid!!,
                costType ?: "",
                costAmount?.toString() ?: "",
                costCurrency ?: "",
            )
        }

        // Serialization failures leave the corresponding entry empty
        val inputData = workDataOf(
            "attributionData" to runCatching {
                // A fresh Moshi instance is built for each adapter, so no adapter state is shared
                // between the two conversions.
                Moshi.Builder().build().adapter(AttributionDomainModel::class.java)
                    .toJson(attributionDomainModel)
            }.getOrNull(),
            "attributionInfoData" to runCatching {
                Moshi.Builder().build().adapter(AdjustAttributionInfo::class.java)
                    .toJson(attributionInfo)
            }.getOrNull()
        )

        // The request runs under the constraints from deps.settings. It is enqueued under a fixed
        // unique work name, which is a different string from the tag attached for lookup.
        OneTimeWorkRequestBuilder<AdjustInstallReferReporterWorker>()
            .setInputData(inputData)
            .setConstraints(deps.settings)
            .addTag("AdjustInstallReportWorker")
            .build()
            .also { request ->
                WorkEnvironment.getInstance(app = deps.application)
                    .enqueueUniqueWork("AdjustInstallRefererReportWorker", request)
                    .enqueue()
            }

        // Remember that the install was attributed via Adjust
        deps.preferences.put("attributedViaAdjust", true, Boolean::class)

    }


}
