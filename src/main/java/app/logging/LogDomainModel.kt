/*
 * Holds one logged event with value semantics, where equality, hashing and the text form all cover
 * the same five fields.
 */
package app.logging

class LogDomainModel(
    val id: String,
    val event: String,
    val timestamp: Long,
    val value: Map<*, *>,
    val appVersion: Int
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LogDomainModel) return false
        if (id != other.id) return false
        if (event != other.event) return false
        if (timestamp != other.timestamp) return false
        // Maps compare by their entries, so two models whose maps have equal content but different
        // classes are still equal.
        if (value != other.value) return false
        if (appVersion != other.appVersion) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the fields in the same order that equals checks them, multiplying by 31 at each
        // step.
        var result = id.hashCode()
        result = 31 * result + event.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + appVersion.hashCode()
        return result
    }

    override fun toString(): String { return "LogDomainModel(id=$id, event=$event, timestamp=$timestamp, value=$value, appVersion=$appVersion)" }



}
