/*
 * Holds a mutable, nullable API key and version pair with value equality, hashing as apiKey*31 +
 * version, where null counts as 0.
 */
package app.config

class KeyConfig {
    var apiKey: String? = null
    var version: String? = null

    override fun equals(other: Any?): Boolean =
        if (this === other) true else other is KeyConfig && apiKey == other.apiKey && version == other.version

    override fun hashCode(): Int =
        ((apiKey?.hashCode() ?: 0) * 31) + (version?.hashCode() ?: 0)

    override fun toString(): String =
        "KeyConfig(apiKey=$apiKey, version=$version)"
}
