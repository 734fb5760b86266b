package app.flow2

import api.client.ApiResult
import app.upscale.UpscaleRequestDomainModel
import app.upscale.UpscaleResponseDomainModel

/** The upscale endpoint (`POST v1/images/upscale`), which UpscaleApiClient calls. */
interface UpscaleService {
    suspend fun requestUpscale(request: UpscaleRequestDto): ApiResult<UpscaleResponseDto>
}

/** Upscales an uploaded image (by its storage key) with a model provider; UpscaleRepository implements it. */
interface UpscaleUseCase {
    suspend fun upscale(request: UpscaleRequestDomainModel): app.response.ApiResult<UpscaleResponseDomainModel>
}

/** UpscaleRepository's name for [UpscaleUseCase] (the decompiled interface name). */
typealias CartCallback = UpscaleUseCase
