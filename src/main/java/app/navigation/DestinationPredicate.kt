/*
 * Holds no state: any two instances of exactly this class are equal and share the hash of its
 * Kotlin class.
 */
package app.navigation

import kotlin.jvm.internal.Reflection

class DestinationPredicate {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        return true
    }

    override fun hashCode(): Int {
        return Reflection.getOrCreateKotlinClass(DestinationPredicate::class.java).hashCode()
    }
}
