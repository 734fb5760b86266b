package app.order2

import kotlinx.serialization.Serializable

@Serializable
data class TaxDetailDto(
    val amount: Double,
    val label: String,
    val code: String
) {
    /**
     * serializer() is the hand-written TaxDetailDtoSerializer; kotlinx's serializer<TaxDetailDto>()
     * finds it here.
     */
    companion object {
        fun serializer(): kotlinx.serialization.KSerializer<TaxDetailDto> = TaxDetailDtoSerializer
    }
}
