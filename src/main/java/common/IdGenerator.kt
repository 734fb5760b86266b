package common

import java.util.UUID

/** Ids of monitoring events. */
object IdGenerator {
    fun newId(): String = UUID.randomUUID().toString()

    fun generateId(): String = newId()
}
