/*
 * Maps the upscale API's DTOs to domain models one to one. The response mapper hands its two parts
 * to the two mappers below, which copy each field unchanged.
 */
package mapper

import app.flow2.UpscaleDataDto
import app.flow2.UpscaleResponseDto
import app.flow2.UpscaledImageDto
import app.upscale.UpscaleDataDomainModel
import app.upscale.UpscaleResponseDomainModel
import app.upscale.UpscaledImageDomainModel

/** The upscale answer as the app's domain model, field for field. */
fun UpscaleResponseDto.toDomainModel(): UpscaleResponseDomainModel =
    UpscaleResponseDomainModel(data.toDomainModel(), upscaled.toDomainModel())

/**
 * The arguments are positional, so reordering either class's parameters would swap values of the
 * same type.
 */
fun UpscaleDataDto.toDomainModel(): UpscaleDataDomainModel =
    UpscaleDataDomainModel(guardrailTriggersCount, modelProviderUsed, numberOfRetries, sizeOutput)

fun UpscaledImageDto.toDomainModel(): UpscaledImageDomainModel = UpscaledImageDomainModel(storageKey, url)
