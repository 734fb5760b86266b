/*
 * Holds a homepage id and its list of category homepages, marked @Serializable without a custom
 * serializer.
 */
package catalog

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * DTO representing a homepage.
 */
@Serializable
data class HomepageDto(
    @SerialName("id") val id: String,
    @SerialName("categoryHomepages") val categoryHomepages: List<CategoryHomepageDto>,
) {
    companion object {
        @JvmField
        val lazySerializers = arrayOf<Lazy<KSerializer<*>>>(
            lazy(LazyThreadSafetyMode.PUBLICATION) { String.serializer() },
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(CategoryHomepageDtoSerializer) },
        )
    }
}
