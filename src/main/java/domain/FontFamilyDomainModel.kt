/*
 * Holds a named font family together with its mutable list of styles.
 */
package domain

data class FontFamilyDomainModel(
    val name: String,
    val styles: ArrayList<StyleDomainModel>
)
