package identity

import java.util.UUID

/** Makes the ids of new orders. */
class IdProvider {
    fun getId(): String = UUID.randomUUID().toString()
}
