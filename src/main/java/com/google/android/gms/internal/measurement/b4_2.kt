package com.google.android.gms.internal.measurement

import app.survey.SurveyDomainModel
import app.survey.SurveysDomainModel
import app.survey2.SurveysDto

/**
 * A merged holder of functions under an obfuscated name (not Play services code), written from its callers; its members:
 * - O(name, kind, typeParameters, builder) = kotlinx.serialization's buildSerialDescriptor (app.serialization.PolymorphicSerializer).
 * - r0(dto): the surveys answer as the domain model (app.network.ResponseMapper); a survey without html has no page
 *   to show and is left out.
 */
object b4_2 {
    @JvmStatic
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    fun O(
        name: String, kind: kotlinx.serialization.descriptors.SerialKind, typeParameters: Array<kotlinx.serialization.descriptors.SerialDescriptor>,
        builder: (kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder) -> Unit,
    ): kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.descriptors.buildSerialDescriptor(name, kind, *typeParameters) { builder(this) }

    @JvmStatic
    fun r0(dto: SurveysDto): SurveysDomainModel =
        SurveysDomainModel(dto.surveys.mapNotNullTo(ArrayList()) { s -> s.html?.let { SurveyDomainModel(s.id, it) } })
}
